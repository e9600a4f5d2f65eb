/*
 * Gson-mapped partner list response, pairing the partners array with a total that is read from its
 * own key rather than counted from the list.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PartnersResponseModel implements Serializable {
    private static final String keyPartners = "partners";
    private static final String keyTotal = "total";

    @SerializedName(keyPartners)
    public ArrayList<PartnerModel> Partners;
    @SerializedName(keyTotal)
    public Integer Total;
}
