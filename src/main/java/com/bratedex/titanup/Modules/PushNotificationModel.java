/*
 * Rebuilds a push notification's data from an Android Intent. getPushNotificationModel first looks
 * for a whole serialized model among the extras, otherwise assembles one from separate string
 * extras, and returns null when neither is present.
 */
package com.bratedex.titanup.Modules;

import android.content.Intent;

import java.io.Serializable;

public class PushNotificationModel implements Serializable {
    private static final String TITLE_KEY = "title";
    private static final String MESSAGE_KEY = "message";
    private static final String SOUND_KEY = "sound";
    private static final String PARAMETER_KEY = "parameter";
    private static final String TYPE_KEY = "type";

    private static final String keyNotificationModel = "PushNotificationModel";

    public String title;
    public String message;
    public String sound;
    public String parameter;
    /**
     * Filled from the type extra by integer parsing; the factory never sets id, which stays 0 on
     * that path.
     */
    public int notificationType;
    public int id;

    /**
     * Integer.parseInt throws NumberFormatException if parameter is null or not a decimal integer;
     * for example, "17" gives 17.
     */
    public int getParameter() { return Integer.parseInt(parameter);}

    public static PushNotificationModel getPushNotificationModel(Intent intent) {
        // A ready serialized model takes priority over the individual extras.
        if(intent.hasExtra(keyNotificationModel))
            return (PushNotificationModel) intent.getExtras().getSerializable(keyNotificationModel);
        else if(intent.hasExtra(TITLE_KEY))
        {
            PushNotificationModel notificationModel = new PushNotificationModel();
            notificationModel.title = intent.getStringExtra(TITLE_KEY);
            notificationModel.message = intent.getStringExtra(MESSAGE_KEY);
            notificationModel.sound = intent.getStringExtra(SOUND_KEY);
            notificationModel.parameter = intent.getStringExtra(PARAMETER_KEY);
            // The type extra must be present and numeric, or parseInt throws and no model is
            // returned.
            notificationModel.notificationType = Integer.parseInt(intent.getStringExtra(TYPE_KEY));

            return notificationModel;
        }

        return null;
    }
}
