package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of notifications. Total is the count of all notifications, not of this page.
 */
public class NotificationsResponseModel implements Serializable {
    private static final String keyNotifications = "notifications";
    private static final String keyTotal = "total";

    @SerializedName(keyNotifications)
    public ArrayList<NotificationModel> Notifications;
    @SerializedName(keyTotal)
    public Integer Total;
}
