/*
 * Gson-mapped pair of Double amounts; the second is read from the all-lowercase key
 * transportprice, so a camel-case key would not match.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

public class EstimatedTotalModel {

    private static final String keyTotal = "total";
    private static final String keyTransportPrice = "transportprice";

    @SerializedName("total")
    public Double Total;

    @SerializedName("transportprice")
    public Double TransportPrice;
}
