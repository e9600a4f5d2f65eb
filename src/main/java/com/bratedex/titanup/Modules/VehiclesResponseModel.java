/*
 * Gson-mapped page of vehicles: the JSON keys total and vehicles fill Total and the Vehicles list,
 * so renaming the fields leaves parsing intact.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VehiclesResponseModel implements Serializable {
    private static final String keyTotal = "total";
    private static final String keyVehicles = "vehicles";

    @SerializedName(keyTotal)
    public Integer Total;

    @SerializedName(keyVehicles)
    public ArrayList<VehicleModel> Vehicles;
}
