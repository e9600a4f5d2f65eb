package com.bratedex.titanup.Utilities.Enums;

/**
 * Object type of a notification: the order it refers to is a sales order or a load order.
 */
public enum NotificationTypeEnum {
    SaleOrderNotificationType(1),
    LoadOrderNotificationType(2);

    public final Integer value;

    NotificationTypeEnum(Integer value) {
        this.value = value;
    }
}
