/*
 * Drives the client's notifications screen through Robolectric against the server the AppTest
 * helpers reach. The steps are logging in, switching the bottom navigation to notifications,
 * tapping rows and feeding pushes straight into PushNotificationService. openNotifications is the
 * shared way in: it waits for a non-empty list and gives the RecyclerView a fixed 1080 by 1920
 * layout so row holders exist for taps. receivePush builds a data-only message whose title and
 * message are fixed and whose type and parameter come from the caller. The badge test relies on
 * the server holding two unread notifications for the client at login.
 */
package com.bratedex.titanup.Fragments;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bratedex.titanup.Activities.BaseActivity;
import com.bratedex.titanup.Activities.SplashActivity;
import com.bratedex.titanup.AppTest;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.PushNotificationService;
import com.bratedex.titanup.Utilities.TitanApp;
import com.google.android.material.badge.BadgeDrawable;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class NotificationsTest extends AppTest {

    /** The client's notifications, newest first; each row opens the order it refers to. */
    @Test
    public void listNotificationsAndOpenTheirOrders() {
        BaseActivity base = login("client");
        RecyclerView rv = openNotifications(base);
        // Position 0 is the newest notification; its holder exists only because openNotifications
        // laid the list out.
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Sales order 5", text(first, R.id.tvNotificationTitle));
        assertEquals("Sales order 5 for Vardar Beton DOOEL: created.", text(first, R.id.tvNotificationMessage));

        first.performClick();
        // Both the fragment type and the shown order number are checked, so a details screen still
        // loading, or showing another order, does not satisfy the wait.
        waitUntil(() -> top(base) instanceof SalesOrderDetailsFragment
                && text(top(base).getView(), R.id.tvOrderId).equals("Sales order #5"));
        base.onBackPressed();
        waitUntil(() -> top(base) instanceof NotificationsFragment);
        // The same RecyclerView obtained before the back press is used again, and its second row
        // refers to a load order, so the other details fragment must open.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> top(base) instanceof OrderDetailsFragment
                && text(top(base).getView(), R.id.tvOrderId).equals("Load order #5005"));
    }

    /**
     * The badge shows the unread count after login, grows when a push arrives for a new
     * notification, and is gone once the list has been seen (the server then holds none unread).
     */
    @Test
    public void unreadBadgeFollowsTheServer() {
        BaseActivity base = login("client");
        BadgeDrawable badge = base.navigation.getOrCreateBadge(R.id.navigation_notifications);
        // Two unread notifications are expected for the client straight after login, before
        // anything is created.
        waitUntil(() -> badge.isVisible() && badge.getNumber() == 2);

        // staff makes a load order of the client's sales order #5: two notifications (the load order, the sales order's status)
        assertEquals(200, status("POST", "api/loadorders", tokenOf("admin"), "{\"salesOrderId\":5,\"details\":[{\"articleId\":1,\"quantity\":10}]}"));
        receivePush("2", "5");
        // 4 is the 2 unread at login plus the 2 the new load order produced; the push data holds
        // no count, so the new number has to come from the server.
        waitUntil(() -> badge.isVisible() && badge.getNumber() == 4);

        openNotifications(base);
        // Checked at once with no wait, so the badge must already be hidden when openNotifications
        // returns with a loaded list.
        assertFalse(badge.isVisible());
    }

    /** A push shows a notification; tapping it starts the app at the order it names. */
    @Test
    public void pushNotificationOpensItsOrder() {
        BaseActivity base = login("client");
        // With the main screen finished, the notification's tap has to bring the app up again
        // through its own intent.
        base.finish();

        receivePush("2", "5");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, and its title comes from the push data's "title"
        // entry.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Load order 5005", shadowOf(notification).getContentTitle().toString());

        // The intent saved in the notification's PendingIntent is what a tap would deliver; it
        // becomes SplashActivity's starting intent.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        // Advancing the main looper clock by 600 ms lets work the splash screen posted with a
        // delay run before the next screen is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        BaseActivity opened = follow(splash, BaseActivity.class);
        waitUntil(() -> top(opened) instanceof OrderDetailsFragment
                && text(top(opened).getView(), R.id.tvOrderId).equals("Load order #5005"));
    }

    /** A failed reload shows the error and stops the list's spinner, so the user can pull again. */
    @Test
    public void failedReloadStopsTheSpinner() {
        BaseActivity base = login("client");
        RecyclerView rv = openNotifications(base);
        NotificationsFragment list = (NotificationsFragment) top(base);
        // Pointing the global base address at a local port where nothing is expected to listen
        // makes the next request fail.
        TitanApp.globalEnvironment.globalURL = "http://127.0.0.1:1/";
        // load is called directly rather than through a pull gesture, so the spinner state checked
        // below comes only from the failed request.
        list.load();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Read only after the error dialog is showing, so the failure path has already run when
        // the spinner is checked.
        assertFalse(((SwipeRefreshLayout) list.getView().findViewById(R.id.notificationsRefreshLayout)).isRefreshing());
        // the rows still shown, on a short screen, can be scrolled to their end
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // At 100 pixels tall most rows lie below the screen; the test passes as long as scrolling
        // far past the end throws nothing.
        rv.layout(0, 0, 1080, 100);
        rv.scrollBy(0, 100000);
    }

    private RecyclerView openNotifications(BaseActivity base) {
        // Waiting for idle first keeps the home screen's own requests from overlapping the switch
        // to notifications.
        waitUntil(() -> idle(base));
        base.navigation.setSelectedItemId(R.id.navigation_notifications);
        waitUntil(() -> top(base) instanceof NotificationsFragment && top(base).getView() != null
                && ((RecyclerView) top(base).getView().findViewById(R.id.rvNotifications)).getAdapter().getItemCount() > 0);
        // Exact 1080 by 1920 measure and layout make the list bind holders for the rows that fit,
        // which findViewHolderForAdapterPosition needs; rows past that height have none.
        RecyclerView rv = top(base).getView().findViewById(R.id.rvNotifications);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * Title and message are the same for every call, so only type and parameter vary what the push
     * refers to, and the push test's expected content title is this fixed title.
     */
    private void receivePush(String type, String parameter) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Load order 5005");
        data.put("message", "Load order 5005: load start.");
        data.put("type", type);
        data.put("parameter", parameter);
        // The service is created by Robolectric and onMessageReceived is called directly, so no
        // real messaging delivery is involved.
        Robolectric.setupService(PushNotificationService.class)
                .onMessageReceived(new RemoteMessage.Builder("app@fcm").setData(data).build());
    }
}
