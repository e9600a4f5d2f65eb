package com.bratedex.titanup.ErrorHandling;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of ErrorModel's "errors" list: the field key and its messages.
 */
public class ErrorCompactModel implements Serializable {

    @SerializedName("key")
    public String Key;

    @SerializedName("errors")
    public ArrayList<String> Errors;
}
