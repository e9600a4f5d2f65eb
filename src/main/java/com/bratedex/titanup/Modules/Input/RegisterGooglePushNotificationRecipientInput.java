/*
 * Device name and push token to register for push notifications.
 */
package com.bratedex.titanup.Modules.Input;

public class RegisterGooglePushNotificationRecipientInput {
    public String device;
    public String token;
}
