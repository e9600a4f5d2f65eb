package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One notification of the notifications list. ObjectType tells whether ObjectId is a sales order
 * or a load order (see NotificationTypeEnum).
 */
public class NotificationModel implements Serializable {
    private static final String keyObjectType = "objectType";
    private static final String keyObjectId = "objectId";
    private static final String keyCreatedOn = "createdOn";
    private static final String keyTitle = "title";
    private static final String keyMessage = "message";

    @SerializedName(keyObjectType)
    public Integer ObjectType;

    @SerializedName(keyObjectId)
    public Integer ObjectId;

    @SerializedName(keyCreatedOn)
    public String CreatedOn;

    @SerializedName(keyTitle)
    public String Title;

    @SerializedName(keyMessage)
    public String Message;
}
