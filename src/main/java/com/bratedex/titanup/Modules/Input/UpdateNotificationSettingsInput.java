/*
 * Enabled and silent notification flags, boxed so either can be null, with their JSON names fixed
 * through Gson's SerializedName.
 */
package com.bratedex.titanup.Modules.Input;

import com.google.gson.annotations.SerializedName;

public class UpdateNotificationSettingsInput {
    private static final String keyEnabled = "Enabled";
    private static final String keySilent = "Silent";

    @SerializedName(keyEnabled)
    public Boolean Enabled;

    @SerializedName(keySilent)
    public Boolean Silent;
}
