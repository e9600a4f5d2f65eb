/*
 * Hosts the main screen: onCreate inflates the layout and wires the bottom navigation, then, only
 * on a first creation, loads the home fragment and opens any order carried by the launching
 * intent. Each tab selection builds a fragment and passes it to loadFragment, and the more tab
 * chooses by whether the user is a client. Between onStart and onStop the activity listens on the
 * default EventBus, and each NewNotificationNotifier sets the unread badge of the notifications
 * tab.
 */
package com.bratedex.titanup.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bratedex.titanup.Fragments.AdminFragment;
import com.bratedex.titanup.Fragments.HomeFragment;
import com.bratedex.titanup.Fragments.NotificationsFragment;
import com.bratedex.titanup.Fragments.OrderDetailsFragment;
import com.bratedex.titanup.Fragments.OrdersFragments.OrdersFragment;
import com.bratedex.titanup.Fragments.ProfileFragment;
import com.bratedex.titanup.Fragments.ReportsFragment;
import com.bratedex.titanup.Fragments.SalesOrderDetailsFragment;
import com.bratedex.titanup.Listeners.Notifiers.NewNotificationNotifier;
import com.bratedex.titanup.Modules.LoadOrderModel;
import com.bratedex.titanup.Modules.OrderModel;
import com.bratedex.titanup.Modules.PushNotificationModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.NotificationUtil;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.Enums.NotificationTypeEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Main screen after login: a bottom navigation whose tabs swap the root fragment in
 * frame_container. Opens the order of a tapped push notification and shows the unread badge.
 */
public class BaseActivity extends ParentActivity {

    //region Attach context to wrap
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump before anything is inflated, so its inflation
        // interceptors apply to every view of this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);
        // On a re-creation (such as the one after a language change) the fragments and the
        // selected tab are restored as they were.
        if (savedInstanceState == null) {
            loadFragment(new HomeFragment());
            // Runs after the home fragment is loaded, so the order details land over home;
            // skipping it on a re-creation keeps the same notification from opening twice.
            openPushNotification();
        }
        // Runs on every creation, restored or not, and passes this activity as the context, where
        // the push service passes null.
        NotificationUtil.resetUnreadNotificationsCount(this);
    }

    //region Tabs
    private BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            int id = item.getItemId();
            Fragment fragment;
            if (id == R.id.navigation_orders) {
                fragment = new OrdersFragment();
            } else if (id == R.id.navigation_notifications) {
                fragment = new NotificationsFragment();
            } else if (id == R.id.navigation_more) {
                // A client's "more" is the reports grid; everyone else gets the admin sections.
                fragment = AuthenticationUtil.getUser().isClient() ? new ReportsFragment() : new AdminFragment();
            } else if (id == R.id.navigation_profile) {
                fragment = new ProfileFragment();
            } else {
                fragment = new HomeFragment();
            }
            loadFragment(fragment);
            // Returning true lets the navigation view mark the tapped item as selected; false
            // would leave the highlight where it was.
            return true;
        }
    };
    //endregion

    //region Push notification
    /**
     * Opens the order a tapped notification refers to, over the home tab, the way the
     * notifications list does.
     */
    private void openPushNotification() {
        PushNotificationModel pushNotificationModel = PushNotificationModel.getPushNotificationModel(getIntent());
        if (pushNotificationModel == null) {
            return;
        }
        // Type 1 (sales order) opens the sales order details; any other type, load orders
        // included, opens the load order details.
        if (pushNotificationModel.notificationType == NotificationTypeEnum.SaleOrderNotificationType.value) {
            OrderModel order = new OrderModel();
            // Only the Id is filled, so the details fragment gets an otherwise empty model whose
            // id is the notification's parameter.
            order.Id = pushNotificationModel.getParameter();
            addFragment(SalesOrderDetailsFragment.newInstance(order), R.id.frame_container, "", true, true);
        } else {
            LoadOrderModel loadOrderModel = new LoadOrderModel();
            loadOrderModel.Id = pushNotificationModel.getParameter();
            addFragment(OrderDetailsFragment.newInstance(loadOrderModel), R.id.frame_container, "", true, true);
        }
    }
    //endregion

    //region Notifications badge
    @Override
    protected void onStart() {
        super.onStart();
        // Badge events posted while the screen is stopped never reach it; EventBus throws if the
        // same subscriber registers twice, so onStop must unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs this on the UI thread even when the event is posted from a background
     * thread, which the badge view needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewNotification(NewNotificationNotifier notifier) {
        updateNotificationBadge(notifier.unreadNotifications);
    }

    @Override
    public void updateNotificationBadge(Integer messages) {
        BadgeDrawable badge = navigation.getOrCreateBadge(R.id.navigation_notifications);
        // Null is checked first, so unboxing for the == 0 test cannot throw; for example 0 hides
        // the badge and 3 shows it with the number 3.
        if (messages == null || messages == 0) {
            badge.setVisible(false);
        } else {
            badge.setNumber(messages);
            badge.setVisible(true);
        }
    }
    //endregion

}
