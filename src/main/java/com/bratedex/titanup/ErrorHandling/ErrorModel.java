/*
 * Holds an error body as read by Gson: an "errors" list of ErrorCompactModel entries and a
 * "Message" string. ToHashMap groups the entries' messages by lower-cased key for CustomError.
 */
package com.bratedex.titanup.ErrorHandling;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ErrorModel implements Serializable {

    @SerializedName("errors")
    public ArrayList<ErrorCompactModel> Errors;

    @SerializedName("Message")
    public String Message;

    public ErrorModel() {

    }

    public HashMap<String, ArrayList<String>> ToHashMap() {
        HashMap<String, ArrayList<String>> hashMap = new HashMap<>();

        // Errors and each entry's Errors list must be non-null. CustomError calls this only after
        // checking that Errors is set.
        for (ErrorCompactModel error : this.Errors) {
            // Keys are stored in lower case so they match the views' tags
            String key = error.Key != null ? error.Key.toLowerCase() : null;
            // Entries that share a key, including after lower-casing, are merged into one list,
            // and a null Key stays a null map key.
            if (hashMap.containsKey(key)) {
                for (String _error : error.Errors) {
                    hashMap.get(key).add(_error + "\n");
                }
            } else {
                ArrayList<String> _errors = new ArrayList<>();
                for (String _error : error.Errors) {
                    _errors.add(_error + "\n");
                }

                hashMap.put(key, _errors);
            }
        }

        return hashMap;
    }
}
