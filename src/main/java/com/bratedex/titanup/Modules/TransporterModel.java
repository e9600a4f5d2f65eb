/*
 * Gson-mapped transporter reduced to its numeric id and name, each null when its key is absent.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransporterModel implements Serializable {
    private static final String keyId  = "id";
    private static final String keyName = "name";

    @SerializedName(keyId)
    public Integer Id;
    @SerializedName(keyName)
    public String Name;
}
