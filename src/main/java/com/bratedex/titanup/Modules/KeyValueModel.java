/*
 * Pairs a value with a key held either as the Integer Key, which Gson fills from "key", or as the
 * String KeyT, depending on which constructor runs.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KeyValueModel implements Serializable {

    private static final String keyKey = "key";
    private static final String keyValue = "value";

    @SerializedName(keyKey)
    public Integer Key;

    @SerializedName(keyValue)
    public String Value;

    /**
     * KeyT has no SerializedName, so Gson maps it by its own field name; a JSON "key" always goes
     * to Key instead.
     */
    public String KeyT;

    public KeyValueModel(String key, String value) {
        this.KeyT = key;
        this.Value = value;
    }

    public KeyValueModel(Integer key, String value) {
        this.Key = key;
        this.Value = value;
    }

}
