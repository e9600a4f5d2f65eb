/*
 * Gson-mapped business partner, with each public field bound to the JSON key held in its private
 * constant through @SerializedName. Nested values reuse other models: an email list, and key-value
 * pairs for the partner type and transporter status. The one method builds a display label from
 * the external id and the name.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PartnerModel implements Serializable {
    /**
     * Gson skips static fields by default, so these key constants carry no data of their own. Each
     * value must match the JSON spelling exactly, since key matching is case-sensitive.
     */
    private static final String keyAddress = "address";
    private static final String keyContractDate = "contractDate";
    private static final String keyDailyLimit = "dailyLimit";
    private static final String keyDomestic = "domestic";
    private static final String keyEmails = "emails";
    private static final String keyExternalId = "externalId";
    private static final String keyFax = "fax";
    private static final String keyFinancialControlIndicator = "financialControlIndicator";
    private static final String keyId = "id";
    private static final String keyIsTrader = "isTrader";
    private static final String keyName = "name";
    private static final String keyNameAlt = "nameAlt";
    private static final String keyPhone = "phone";
    private static final String keyPlace = "place";
    private static final String keyPostalCode = "postalCode";
    private static final String keyTaxNumber = "taxNumber";
    private static final String keyTransporterStatus = "transporterStatus";
    private static final String keyType = "type";

    @SerializedName(keyAddress)
    public String Address;
    @SerializedName(keyContractDate)
    public String ContractDate;
    /**
     * Boxed Double, Boolean and Integer fields stay null when the JSON lacks their key, so
     * unboxing them needs a null check first.
     */
    @SerializedName(keyDailyLimit)
    public Double DailyLimit;
    @SerializedName(keyDomestic)
    public Boolean Domestic;
    @SerializedName(keyEmails)
    public ArrayList<EmailModel> Emails;
    @SerializedName(keyExternalId)
    public Integer ExternalId;
    @SerializedName(keyFax)
    public String Fax;
    @SerializedName(keyFinancialControlIndicator)
    public Integer FinancialControlIndicator;
    @SerializedName(keyId)
    public Integer Id;
    @SerializedName(keyIsTrader)
    public Boolean IsTrader;
    @SerializedName(keyName)
    public String Name;
    @SerializedName(keyNameAlt)
    public String NameAlt;
    @SerializedName(keyPhone)
    public String Phone;
    @SerializedName(keyPlace)
    public String Place;
    /**
     * Held as an Integer, so a leading zero in the received value is not kept.
     */
    @SerializedName(keyPostalCode)
    public Integer PostalCode;
    @SerializedName(keyTaxNumber)
    public String TaxNumber;
    @SerializedName(keyTransporterStatus)
    public KeyValueModel TransporterStatus;
    @SerializedName(keyType)
    public KeyValueModel Type;

    public String getNameAndId() {
        // A null ExternalId prints as "null" under %d. For example, ExternalId 1045 and Name
        // "Central Depot" give "1045 - Central Depot".
        return String.format("%d - %s", ExternalId, Name);
    }
}
