/*
 * Gson-mapped filter options for sales orders: statuses and transport types as key-value pair
 * lists, and a list of years. Unlike most models here, it is not Serializable.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SalesOrdersResponse {
    private static final String keyStatuses  = "statuses";
    private static final String keyTransportTypes = "transportTypes";
    private static final String keyYears  = "years";

    @SerializedName(keyStatuses)
    public ArrayList<KeyValueModel> Statuses;
    @SerializedName(keyTransportTypes)
    public ArrayList<KeyValueModel> TransportTypes;
    @SerializedName(keyYears)
    public ArrayList<Integer> Years;
}
