/*
 * Gson-mapped line of a financial card, with the same date range and partner fields as
 * FinancialCardResponseModel. It adds one document's date, number and delayed payment date, plus
 * two Double amounts. All dates are kept as raw strings.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

public class ItemFinancialModel {

    private static final String keyDateFrom = "dateFrom";
    private static final String keyDateTo = "dateTo";
    private static final String keyPartnerId = "partnerId";
    private static final String keyPartnerName = "partnerName";
    private static final String keyDocumentDate = "documentDate";
    private static final String keyDocumentNumber = "documentNumber";
    private static final String keyDelayedPaymentDate = "delayedPaymentDate";
    private static final String keyOwedAmount = "owedAmount";
    private static final String keyRequestedAmount = "requestedAmount";

    @SerializedName("dateFrom")
    public String DateFrom;

    @SerializedName("dateTo")
    public String DateTo;

    @SerializedName("partnerId")
    public Integer PartnerId;

    @SerializedName("partnerName")
    public String PartnerName;

    @SerializedName("documentDate")
    public String DocumentDate;

    /**
     * Integer, so Gson turns a numeric string with leading zeros into a plain number and fails on
     * letters.
     */
    @SerializedName("documentNumber")
    public Integer DocumentNumber;

    @SerializedName("delayedPaymentDate")
    public String DelayedPaymentDate;

    /**
     * Boxed Doubles; null when owedAmount or requestedAmount is missing.
     */
    @SerializedName("owedAmount")
    public Double OwedAmount;

    @SerializedName("requestedAmount")
    public Double RequestedAmount;
}
