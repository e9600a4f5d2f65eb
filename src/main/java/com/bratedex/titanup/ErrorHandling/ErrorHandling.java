/*
 * Reacts to a CustomError by its errorCode: 400 and 409 show its messages in a dialog, 401 clears
 * the stored authentication, 666 shows NoNetworkView, and 500 or any other code shows a no-service
 * notice. With isGlobal, that notice is a NoServiceView with retry; otherwise it is a plain error
 * dialog. Without isGlobal, field errors whose key matches a ValidateView's tag are first shown on
 * that view. createMessage joins whatever remains in errorHashmap into one text.
 */
package com.bratedex.titanup.ErrorHandling;

import android.content.Context;

import com.bratedex.titanup.Activities.Dialogs.NoNetworkView;
import com.bratedex.titanup.Activities.Dialogs.NoServiceView;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.Util;
import com.bratedex.titanup.Utilities.ValidateView.ValidateView;

import java.util.ArrayList;
import java.util.Map;

public class ErrorHandling {
    private static final String empty_string = "";

    /**
     * Passes no views, so no field errors are shown on views and all of them stay in the map for
     * the dialog.
     */
    public static void handlingError(Context context, CustomError customError, boolean isGlobal, INoNetworkListener retryListener) {
        handlingError(context, customError, null, isGlobal, retryListener);
    }

    public static void handlingError(Context context, CustomError customError, ArrayList<ValidateView> validateViews, boolean isGlobal, INoNetworkListener retryListener) {
        if (isGlobal) {
            switch (customError.errorCode) {
                case 400: {
                    createMessage(context, customError);
                    break;
                }
                case 401: {
                    AuthenticationUtil.clearAuthenticationParameters(context);
                    break;
                }
                case 409: {
                    createMessage(context, customError);
                    break;
                }
                case 500: {
                    new NoServiceView(context, retryListener).show();
                    break;
                }
                case 666: {
                    new NoNetworkView(context, retryListener).show();
                    break;
                }
                // 9999 is the code set by CustomError's one-argument constructor, and it is
                // handled like any unlisted code.
                case 9999:
                default: {
                    new NoServiceView(context, retryListener).show();
                    break;
                }
            }
        } else {
            if (validateViews != null && customError.errorHashmap != null) {
                // Errors shown on a matching field are not repeated in the dialog
                for (ValidateView validateView : validateViews) {
                    if (validateView.getTag() != null) {
                        // The tag must be a String. It is lower-cased to match the keys
                        // ErrorModel.ToHashMap stores, so a tag "Email" matches the key "email".
                        String tagName = ((String) validateView.getTag()).toLowerCase();
                        if (customError.errorHashmap.containsKey(tagName)) {
                            validateView.validate(customError.errorHashmap.get(tagName));
                            customError.errorHashmap.remove(tagName);
                        }
                    }
                }
            }
            // For 400 or 409, if every field error was shown on a view, the map is now empty and
            // createMessage shows nothing.
            switch (customError.errorCode) {
                case 400: {
                    createMessage(context, customError);
                    break;
                }
                case 401: {
                    AuthenticationUtil.clearAuthenticationParameters(context);
                    break;
                }
                case 409: {
                    createMessage(context, customError);
                    break;
                }
                case 500: {
                    Util.startErrorDialog(context.getString(R.string.no_service), context);
                    break;
                }
                case 666: {
                    new NoNetworkView(context, retryListener).show();
                    break;
                }
                case 9999:
                default: {
                    Util.startErrorDialog(context.getString(R.string.no_service), context);
                    break;
                }
            }
        }
    }

    private static void createMessage(Context context, CustomError customError) {
        // A null or empty map shows nothing, even when message is set.
        if (customError.errorHashmap != null && customError.errorHashmap.size() != 0) {
            String message = empty_string;
            // Entries come in HashMap order, so the keys appear in no fixed order in the text.
            for (Map.Entry<String, ArrayList<String>> entry : customError.errorHashmap.entrySet()) {
                StringBuilder errors = new StringBuilder();
                for (String error : entry.getValue()) {
                    // Each error already ends with the newline ToHashMap added, so errors a and b
                    // under one key give a, newline, newline, b, newline, newline.
                    errors.append(String.format("%s\n", error));
                }
                message += errors.toString();
            }
            // A top-level message wins over the joined list. CustomError sets it only when the
            // body had no errors list, and in that case the map holds the raw body.
            if (customError.message != null) {
                Util.startErrorDialog(customError.message, context);
            } else {
                Util.startErrorDialog(message, context);
            }
        }
    }
}
