package com.bratedex.titanup;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's Toast.makeText returns a toast without a view, as Android 11 and later do for apps
 * that target them. This app targets API 29, where a device's text toast carries its view, and the
 * app reads it (Util.createToastMessage). This shadow gives the toast that view and otherwise keeps
 * Robolectric's toast records (ShadowToast.getTextOfLatestToast). Named in robolectric.properties.
 */
@Implements(Toast.class)
public class DeviceToastShadow extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getString(resId), duration);
    }

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        TextView view = new TextView(context);
        view.setText(text);
        toast.setView(view);
        return toast;
    }
}
