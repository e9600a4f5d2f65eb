/*
 * Gson-mapped order status row linking a load order, partner and article with a quantity, a date,
 * and entry, exit and measure times. Status comes both as text and as a numeric id. Every field is
 * boxed or a String, so a missing key leaves it null, and the class has no behaviour.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

public class ItemOrderStatusModel {
    private static final String keyLoadOrderId = "loadOrderId";
    private static final String keyPartnerId = "partnerId";
    private static final String keyPartnerName = "partnerName";
    private static final String keyArticleId = "articleId";
    private static final String keyArticleName = "articleName";
    private static final String keyQuantity = "quantity";
    private static final String keyDate = "date";
    private static final String keyEntryTime = "entryTime";
    private static final String keyExitTime = "exitTime";
    private static final String keyMeasureTime = "measureTime";
    private static final String keyStatus = "status";
    private static final String keyStatusId = "statusId";
    private static final String keyVehicleCode = "vehicleCode";

    @SerializedName("loadOrderId")
    public Integer LoadOrderId;

    @SerializedName("partnerId")
    public Integer PartnerId;

    @SerializedName("partnerName")
    public String PartnerName;

    @SerializedName("articleId")
    public Integer ArticleId;

    @SerializedName("articleName")
    public String ArticleName;

    @SerializedName("quantity")
    public Double Quantity;

    @SerializedName("date")
    public String Date;

    /**
     * The three time fields are raw strings; no parsing or ordering between them happens here.
     */
    @SerializedName("entryTime")
    public String EntryTime;

    @SerializedName("exitTime")
    public String ExitTime;

    @SerializedName("measureTime")
    public String MeasureTime;

    @SerializedName("status")
    public String Status;

    /**
     * Kept alongside Status; nothing here keeps the two consistent.
     */
    @SerializedName("statusId")
    public Integer StatusId;

    @SerializedName("vehicleCode")
    public String VehicleCode;
}
