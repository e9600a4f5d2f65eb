/*
 * Holds the filter choices the API returns for load order lists: the available years, plus
 * statuses and transport types as KeyValueModel pairs.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoadOrdersResponse {
    private static final String keyYears = "years";

    @SerializedName(keyYears)
    public ArrayList<Integer> Years;


    private static final String keyStatuses = "statuses";

    /**
     * Each entry's JSON "key" goes into the Integer Key field, and KeyT is left null.
     */
    @SerializedName(keyStatuses)
    public ArrayList<KeyValueModel> Statuses;


    private static final String keyTransportTypes = "transportTypes";

    @SerializedName(keyTransportTypes)
    public ArrayList<KeyValueModel> TransportTypes;
}
