/*
 * Carries one unread count; the constructor overwrites the zero default, even with null.
 */
package com.bratedex.titanup.Listeners.Notifiers;

public class NewNotificationNotifier {
    public Integer unreadNotifications = 0;

    public NewNotificationNotifier(Integer unreadNotif){
        this.unreadNotifications = unreadNotif;
    }
}
