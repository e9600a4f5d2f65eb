/*
 * Gson-mapped place with a numeric id, a code string and a display title, each read from its
 * constant's JSON key. Any absent key leaves its field null.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlaceModel implements Serializable {
    private static final String keyCode = "code";
    private static final String keyId = "id";
    private static final String keyTitle = "title";

    @SerializedName(keyCode)
    public String Code;
    @SerializedName(keyId)
    public Integer Id;
    @SerializedName(keyTitle)
    public String Title;
}
