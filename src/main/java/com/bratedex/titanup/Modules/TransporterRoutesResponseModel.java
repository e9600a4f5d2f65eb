/*
 * Gson-mapped response holding a total and the transport routes under the transporterRoutes key.
 * The total is read as given, not counted from the list.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TransporterRoutesResponseModel {
    private static final String keyTotal = "total";
    private static final String keyTransporterRoutes  = "transporterRoutes";

    @SerializedName(keyTotal)
    public Integer Total;

    @SerializedName(keyTransporterRoutes)
    public ArrayList<TransportRouteModel> TransporterRoutes;
}
