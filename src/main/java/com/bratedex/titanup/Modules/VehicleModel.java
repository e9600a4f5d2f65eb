/*
 * Gson-mapped vehicle with code, title, type id and text, owning partner id and weight, plus a
 * label that combines code and weight.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleModel implements Serializable {
    private static final String keyCode = "code";
    private static final String keyExternalId = "externalId";
    private static final String keyId  = "id";
    private static final String keyPartnerId = "partnerId";
    private static final String keyTitle = "title";
    private static final String keyTypeId = "typeId";
    private static final String keyTypeText = "typeText";
    private static final String keyWeight = "weight";

    @SerializedName(keyCode)
    public String Code;
    @SerializedName(keyExternalId)
    public Integer ExternalId;
    @SerializedName(keyId)
    public Integer Id;
    @SerializedName(keyPartnerId)
    public Integer PartnerId;
    @SerializedName(keyTitle)
    public String Title;
    @SerializedName(keyTypeId)
    public Integer TypeId;
    @SerializedName(keyTypeText)
    public String TypeText;
    @SerializedName(keyWeight)
    public Double Weight;

    public String getCodeAndWeight() {
        // Weight is shown with two decimals and a "t" suffix: Code "TR-01" and Weight 12.5 give
        // "TR-01 - 12.50 t". A null Weight prints "null".
        return String.format("%s - %.2f t", Code, Weight);
    }
}
