/*
 * Gson-mapped response holding usage records and a total count from the JSON.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ClientUsageResponseModel implements Serializable {

    private static final String keyRecords = "records";
    private static final String keyTotal = "total";

    @SerializedName("records")
    public ArrayList<ItemClientUsageModel> Records;

    @SerializedName("total")
    public Integer Total;

    /**
     * True while fewer records are held than total, e.g. 20 of 35; a null Records or Total makes
     * this throw on dereference or unboxing.
     */
    public boolean hasMoreItems(){
        return Records.size() < Total;
    }
}
