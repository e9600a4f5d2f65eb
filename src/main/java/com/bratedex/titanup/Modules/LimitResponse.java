/*
 * Maps the API's limit reply, whose balances, pending totals, credit and validation messages sit
 * in the inner Limit object under "limit". Gson fills the public fields from JSON. The getters
 * hand the raw date strings to Util.formatDateDMY for display, and formatedValidationMessages
 * joins the messages into one block of text.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;
import com.bratedex.titanup.Utilities.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class LimitResponse implements Serializable {

    private static final String keyLimit = "limit";

    @SerializedName(keyLimit)
    public Limit limit;

    /**
     * Gson fills these fields directly, so the getters below do not take part in deserialization.
     */
    public class Limit implements Serializable {
        private static final String keyWarranty = "warranty";
        private static final String keyWarrantyType = "warrantyType";
        private static final String keyWarrantyExpirationDate = "warrantyExpirationDate";
        private static final String keyWarrantyExpired = "warrantyExpired";
        private static final String keyCurrentBalance = "currentBalance";
        private static final String keyPendingOrderTotal = "pendingOrderTotal";
        private static final String keyPendingSalesOrderTotal = "pendingSalesOrderTotal";
        private static final String keyPendingLoadOrderTotal = "pendingLoadOrderTotal";
        private static final String keyPendingPaymentTotal = "pendingPaymentTotal";
        private static final String keyPendingProofTotal = "pendingProofTotal";
        private static final String keyAvailableFunds = "availableFunds";
        private static final String keyAvailableFundsWithoutCredit = "availableFundsWithoutCredit";
        private static final String keyApprovedCredit = "approvedCredit";
        private static final String keyNextDate = "nextDate";
        private static final String keyPayments = "payments";
        private static final String keyDueAmount = "dueAmount";
        private static final String keyValidationMessages = "validationMessages";
        private static final String keyReferentDate = "referentDate";
        private static final String keyRequestedAmount = "requestedAmount";
        private static final String keyBonus = "bonus";
        private static final String keyTodayDate = "today";


        @SerializedName(keyWarranty)
        public Double Warranty;

        @SerializedName(keyWarrantyType)
        public Integer WarrantyType;

        @SerializedName(keyWarrantyExpirationDate)
        public String WarrantyExpirationDate;

        /**
         * This is a primitive boolean, so it reads false when the key is absent, unlike the boxed
         * fields around it, which stay null.
         */
        @SerializedName(keyWarrantyExpired)
        public boolean WarrantyExpired;

        @SerializedName(keyCurrentBalance)
        public Double CurrentBalance;

        @SerializedName(keyPendingOrderTotal)
        public Double PendingOrderTotal;

        /**
         * The pending totals mix Float and Double types, so code that sums them with
         * CurrentBalance or AvailableFunds has to widen the Float values first.
         */
        @SerializedName(keyPendingSalesOrderTotal)
        public Float PendingSalesOrderTotal;

        @SerializedName(keyPendingLoadOrderTotal)
        public Float PendingLoadOrderTotal;

        @SerializedName(keyPendingPaymentTotal)
        public Float PendingPaymentTotal;

        @SerializedName(keyPendingProofTotal)
        public Float PendingProofTotal;

        @SerializedName(keyAvailableFunds)
        public Double AvailableFunds;

        @SerializedName(keyAvailableFundsWithoutCredit)
        public Float AvailableFundsWithoutCredit;

        @SerializedName(keyApprovedCredit)
        public Double ApprovedCredit;

        @SerializedName(keyNextDate)
        public String NextDate;

        @SerializedName(keyPayments)
        public Double Payments;

        @SerializedName(keyDueAmount)
        public Double DueAmount;

        /**
         * May be null or empty; formatedValidationMessages handles both cases by returning an
         * empty string.
         */
        @SerializedName(keyValidationMessages)
        public ArrayList<String> ValidationMessages;

        @SerializedName(keyReferentDate)
        public String ReferentDate;

        @SerializedName(keyRequestedAmount)
        public Float RequestedAmount;

        @SerializedName(keyBonus)
        public Float Bonus;

        @SerializedName(keyTodayDate)
        public String Today;


        /**
         * Each message is prefixed with "- " and followed by a newline, and the trailing newline
         * is trimmed off. For example, ["A", "B"] gives "- A\n- B". A null or empty list returns
         * "".
         */
        public String formatedValidationMessages(){
            if (ValidationMessages != null && ValidationMessages.size() > 0){
                StringBuilder stringBuilder = new StringBuilder();
                for (String message : ValidationMessages) {
                    stringBuilder.append(String.format("- %s\n", message));
                }

                return stringBuilder.toString().trim();
            }

            return "";
        }

        /**
         * The getters pass the stored string unchanged to Util.formatDateDMY, and the public field
         * keeps the unformatted value.
         */
        public String getReferentDate(){
            return Util.formatDateDMY(ReferentDate);
        }

        public String getNextDate(){
            return Util.formatDateDMY(NextDate);
        }
        public String getTodayDate(){
            return Util.formatDateDMY(Today);
        }

        public String getWarrantyExpirationDate(){
            return Util.formatDateDMY(WarrantyExpirationDate);
        }
    }


}
