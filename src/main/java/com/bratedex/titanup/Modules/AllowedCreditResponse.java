/*
 * Gson-mapped holder for two nullable Float amounts; each field stays null when its key is absent
 * from the JSON.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

public class AllowedCreditResponse {
    private static final String keyAllowedCredit = "allowedCredit";
    private static final String keyAlreadyApproved = "alreadyApproved";

    @SerializedName("allowedCredit")
    public Float AllowedCredit;

    @SerializedName("alreadyApproved")
    public Float AlreadyApproved;
}
