package com.bratedex.titanup.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bratedex.titanup.Activities.SplashActivity;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.Listeners.Notifiers.RefreshNotifier;
import com.bratedex.titanup.Modules.Input.RegisterDeviceInput;
import com.bratedex.titanup.Modules.PushNotificationModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.FirebaseTokenNotificationUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Receives the push token and the push messages. A message is shown as a system notification
 * that opens the splash screen with the message's data, and open screens are
 * told to refresh.
 */
public class PushNotificationService extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "push_notifications";

    /**
     * The new token is saved first, so the registration request already carries it in its
     * device-token header; the token it replaces is sent in the body.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        String oldToken = FirebaseTokenNotificationUtil.getFirebaseFromSharedPref();
        FirebaseTokenNotificationUtil.saveFirebaseTokenToSharedPref(token);
        if (AuthenticationUtil.isUserLogged()) {
            AccountService.registerDevice(new RegisterDeviceInput(oldToken), new IResponseCallback() {
                @Override
                public void onSuccess(Object result) {
                }

                @Override
                public void onError(CustomError error) {
                }
            });
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // The message's data become the splash screen's extras, which PushNotificationModel reads.
        Intent intent = new Intent(this, SplashActivity.class);
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        showNotification(intent, PushNotificationModel.getPushNotificationModel(intent));
        // Subscribers run on the main thread, so posting from this worker thread is fine.
        EventBus.getDefault().post(new RefreshNotifier());
        // No context: a background service must not open error dialogs.
        NotificationUtil.resetUnreadNotificationsCount(null);
    }

    private void showNotification(Intent intent, PushNotificationModel pushNotificationModel) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.notifications), NotificationManager.IMPORTANCE_HIGH));
        }

        // Each notification gets its own id and request code, so each one opens its own order.
        int notificationId = (int) System.currentTimeMillis();
        // A fresh task, so the splash starts a single main screen for the order.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(pushNotificationModel.title)
                .setContentText(pushNotificationModel.message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(pushNotificationModel.message))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        notificationManager.notify(notificationId, builder.build());
    }
}
