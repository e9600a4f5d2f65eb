/*
 * Gson-mapped route list response, pairing the routes with a total read from its own key rather
 * than counted from the list.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RoutesResponseModel implements Serializable {
    private static final String keyRoutes = "routes";
    private static final String keyTotal = "total";

    @SerializedName(keyRoutes)
    public ArrayList<RouteModel> Routes;
    @SerializedName(keyTotal)
    public Integer Total;
}
