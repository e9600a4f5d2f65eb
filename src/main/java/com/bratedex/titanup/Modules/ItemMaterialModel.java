/*
 * Gson-mapped row pairing a partner and an article with a date, a quantity, amounts and tax, plus
 * driver, vehicle, address and disposition text. ItemReportModel groups these rows as its
 * children. getDriverAndVehicle folds the driver and vehicle strings into one label and falls back
 * to a slash when both are missing.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

public class ItemMaterialModel {

    private static final String keyPartnerId = "partnerId";
    private static final String keyPartnerName = "partnerName";
    private static final String keyArticleId = "articleId";
    private static final String keyArticleName = "articleName";
    private static final String keyDate = "date";
    private static final String keyQuantity = "quantity";
    private static final String keyDriverName = "driverName";
    private static final String keyAmount = "amount";
    private static final String keyProofOfDelivery = "proofOfDelivery";
    private static final String keyVehicle = "vehicle";
    private static final String keyAddress = "address";
    private static final String keyAmountNoTax = "amountNoTax";
    private static final String keyTax = "tax";
    private static final String keyDisposition = "disposition";

    @SerializedName("partnerId")
    public Integer PartnerId;

    @SerializedName("partnerName")
    public String PartnerName;

    @SerializedName("articleId")
    public Integer ArticleId;

    @SerializedName("articleName")
    public String ArticleName;

    @SerializedName("date")
    public String Date;

    @SerializedName("quantity")
    public Double Quantity;

    @SerializedName("driverName")
    public String DriverName;

    @SerializedName("amount")
    public Double Amount;

    /**
     * Held as a boxed Integer and never interpreted in this class.
     */
    @SerializedName("proofOfDelivery")
    public Integer ProofOfDelivery;

    @SerializedName("vehicle")
    public String Vehicle;

    @SerializedName("address")
    public String Address;

    /**
     * No relation between AmountNoTax, Tax and Amount is computed or enforced here.
     */
    @SerializedName("amountNoTax")
    public Double AmountNoTax;

    @SerializedName("tax")
    public Double Tax;

    @SerializedName("disposition")
    public String Disposition;

    /**
     * Checks only for null, so empty strings count as present. For example, driver D with vehicle
     * V gives "D - V", while a null driver with vehicle V gives just "V".
     */
    public String getDriverAndVehicle(){
        // possible cases
        // 1. DriverName != null && Vehicle != null : display Driver - Vehicle
        // 2. DriverName != null && Vehicle == null : display Driver
        // 3. DriverName == null && Vehicle != null : display Vehicle
        // 4. DriverName == null && Vehicle == null : display /

        if(DriverName != null && Vehicle != null) return String.format("%s - %s", DriverName, Vehicle);
        if(DriverName != null) return  DriverName;
        if(Vehicle != null) return Vehicle;
        return "/";
    }
}
