/*
 * Gson-mapped financial card holding a date range, partner identity, debit and credit totals, and
 * the ItemFinancialModel rows that make up the card. Dates stay as raw strings, since nothing here
 * parses them.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FinancialCardResponseModel implements Serializable {

    private static final String keyDateFrom = "dateFrom";
    private static final String keyDateTo = "dateTo";
    private static final String keyPartnerId = "partnerId";
    private static final String keyPartnerName = "partnerName";
    private static final String keyTotalDebit = "totalDebit";
    private static final String keyTotalCredit = "totalCredit";
    private static final String keyItems = "items";

    @SerializedName("dateFrom")
    public String DateFrom;

    @SerializedName("dateTo")
    public String DateTo;

    @SerializedName("partnerId")
    public Integer PartnerId;

    @SerializedName("partnerName")
    public String PartnerName;

    /**
     * Integer, whereas item amounts are Double; Gson rejects a fractional totalDebit or
     * totalCredit value.
     */
    @SerializedName("totalDebit")
    public Integer TotalDebit;

    @SerializedName("totalCredit")
    public Integer TotalCredit;

    @SerializedName("items")
    public ArrayList<ItemFinancialModel> Items;
}
