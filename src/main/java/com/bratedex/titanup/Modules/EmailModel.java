/*
 * Gson-mapped email entry linking an address string to a partner id; it does not implement
 * Serializable.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

public class EmailModel {
    private static final String keyId = "id";
    private static final String keyEmail = "email";
    private static final String keyPartnerId = "partnerId";

    @SerializedName("id")
    public Integer Id;

    @SerializedName("email")
    public String Email;

    @SerializedName("partnerId")
    public Integer PartnerId;
}
