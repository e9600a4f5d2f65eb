/*
 * Turns an error body and code into an exception that ErrorHandling reads. Field errors from a
 * JSON body go into errorHashmap, and a top-level Message goes into message. The one-argument
 * constructor sets the code to 9999 and leaves message and errorHashmap null.
 */
package com.bratedex.titanup.ErrorHandling;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomError extends Exception {
    public String message;
    public HashMap<String, ArrayList<String>> errorHashmap;
    public int errorCode;

    public CustomError(String body, int errorCode) {
        this.errorCode = errorCode;
        // Only a JSON object counts as valid here. A body with an "errors" list returns early with
        // just the map filled, so message stays null.
        if (isValidJSON(body)) {
            Gson gson = new Gson();
            ErrorModel model = gson.fromJson(body, ErrorModel.class);
            if (model.Errors != null) {
                errorHashmap = model.ToHashMap();
                return;
            }
            if (model.Message != null) {
                message = model.Message;
            }
        }
        // Without a list of field errors the whole body is kept under an empty key
        errorHashmap = new HashMap<String, ArrayList<String>>() {{
            put("", new ArrayList<String>() {{
                add(body);
            }});
        }};
    }

    public CustomError(String be) {
        errorCode = 9999;
        ArrayList<String> errors = new ArrayList<>();
        errors.add(be);
    }

    public static boolean isValidJSON(final String json) {
        try {
            new JSONObject(json);
        } catch (JSONException e) {
            return false;
        }
        return true;
    }
}
