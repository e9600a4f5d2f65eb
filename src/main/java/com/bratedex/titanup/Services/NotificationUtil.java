/*
 * Refreshes the unread notification count by asking CommonService for it. The number is then
 * posted on the default EventBus as a NewNotificationNotifier for any registered subscribers.
 */
package com.bratedex.titanup.Services;

import android.content.Context;

import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Listeners.Notifiers.NewNotificationNotifier;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;

import org.greenrobot.eventbus.EventBus;

public class NotificationUtil {

    public static void resetUnreadNotificationsCount (Context context){
        CommonService.getUnreadNotifications( new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // The cast relies on CommonService.getUnreadNotifications being typed
                // Call<Integer>; context is not used on this path.
                EventBus.getDefault().post(new NewNotificationNotifier((Integer) response));
            }

            @Override
            public void onError(CustomError error) {
                // With a null context the error is dropped silently. Otherwise the refresh action
                // restarts the whole fetch, so each click issues a fresh request.
                if (context != null) {
                    ErrorHandling.handlingError(context, error, false, new INoNetworkListener() {
                        @Override
                        public void onClickRefresh() {
                            resetUnreadNotificationsCount(context);
                        }
                    });
                }
            }
        });
    }
}
