/*
 * Holds a latitude and longitude pair read from "latitude" and "longitude"; LoadOrderModel carries
 * one as MetadataObject.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MetadataModel implements Serializable {

    private static final String keyLatitude = "latitude";
    private static final String keyLongitude = "longitude";

    @SerializedName(keyLatitude)
    public Double Latitude;

    @SerializedName(keyLongitude)
    public Double Longitude;
}
