/*
 * Gson-mapped response carrying a list of DriverModel records and an Integer total; both stay null
 * when their keys are missing.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DriversResponseModel implements Serializable {

    private static final String keyDrivers = "drivers";
    private static final String keyTotal = "total";

    @SerializedName("drivers")
    public ArrayList<DriverModel> Drivers;

    @SerializedName("total")
    public Integer Total;
}
