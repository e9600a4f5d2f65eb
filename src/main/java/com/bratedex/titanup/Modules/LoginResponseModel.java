/*
 * Maps the login reply: an Expires integer and the UserLoginModel of the signed-in user, read from
 * the "expires" and "user" keys.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginResponseModel implements Serializable {

    private static final String keyExpires = "expires";
    private static final String keyUser = "user";



    @SerializedName(keyExpires)
    public Integer Expires;

    @SerializedName(keyUser)
    public UserLoginModel User;
}
