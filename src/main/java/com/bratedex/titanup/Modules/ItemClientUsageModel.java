/*
 * Gson-mapped usage row for one client: a total order count broken down by channel, with each
 * channel giving a count and a matching percentage. Counts are boxed Integers and percentages are
 * Strings, and the class does no arithmetic on either. Each field is null when its key is absent.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemClientUsageModel implements Serializable {

    private static final String keyExternalId = "externalId";
    private static final String keyName = "name";
    private static final String keyTotalOrders = "totalOrders";
    private static final String keyWebOrders = "webOrders";
    private static final String keyWebOrdersPercentage = "webOrdersPercentage";
    private static final String keyExternalOrders = "externalOrders";
    private static final String keyExternalOrdersPercentage = "externalOrdersPercentage";
    private static final String keyMobileOrders = "mobileOrders";
    private static final String keyMobileOrdersPercentage = "mobileOrdersPercentage";
    private static final String keyAppleMobileOrders = "appleMobileOrders";
    private static final String keyAppleMobileOrdersPercentage = "appleMobileOrdersPercentage";
    private static final String keyGoogleMobileOrders = "googleMobileOrders";
    private static final String keyGoogleMobileOrdersPercentage = "googleMobileOrdersPercentage";

    @SerializedName("externalId")
    public Integer ExternalId;

    @SerializedName("name")
    public String Name;

    /**
     * Holds only the received value; nothing here checks that the channel counts add up to it.
     */
    @SerializedName("totalOrders")
    public Integer TotalOrders;

    @SerializedName("webOrders")
    public Integer WebOrders;

    /**
     * Kept as the text the JSON carries; Gson also accepts a JSON number here and stores it in
     * text form.
     */
    @SerializedName("webOrdersPercentage")
    public String WebOrdersPercentage;

    @SerializedName("externalOrders")
    public Integer ExternalOrders;

    @SerializedName("externalOrdersPercentage")
    public String ExternalOrdersPercentage;

    @SerializedName("mobileOrders")
    public Integer MobileOrders;

    @SerializedName("mobileOrdersPercentage")
    public String MobileOrdersPercentage;

    /**
     * The Apple and Google mobile figures sit beside the general mobile ones; no relation to
     * MobileOrders is computed here.
     */
    @SerializedName("appleMobileOrders")
    public Integer AppleMobileOrders;

    @SerializedName("appleMobileOrdersPercentage")
    public String AppleMobileOrdersPercentage;

    @SerializedName("googleMobileOrders")
    public Integer GoogleMobileOrders;

    @SerializedName("googleMobileOrdersPercentage")
    public String GoogleMobileOrdersPercentage;
}
