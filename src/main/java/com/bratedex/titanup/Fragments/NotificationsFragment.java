/*
 * Shows a paged grid of notifications fetched through CommonService, with pull-to-refresh, loading
 * of further pages on scroll, and a full reload when a NewNotificationNotifier event arrives.
 * setupViewOfFragment inflates and binds the layout, then setup wires the grid, adapter and
 * listeners and calls load, which resets paging to page 1 and calls getNotifications. Each
 * response goes to handleNotificationModel, which either shows the empty-state text or merges the
 * page into the accumulated notifications field and passes that list to the adapter. The request
 * callbacks and the scroll listener share isLoading and the baseInput reference, so stale
 * responses are dropped and scrolling starts no new page while one is pending. Tapping an item
 * opens a sales order or load order details screen on the back stack.
 */
package com.bratedex.titanup.Fragments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.Adapters.NotificationsAdapter.NotificationsAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Listeners.IRefreshListener;
import com.bratedex.titanup.Listeners.Notifiers.NewNotificationNotifier;
import com.bratedex.titanup.Modules.Input.BaseInput;
import com.bratedex.titanup.Modules.LoadOrderModel;
import com.bratedex.titanup.Modules.NotificationModel;
import com.bratedex.titanup.Modules.NotificationsResponseModel;
import com.bratedex.titanup.Modules.OrderModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.CommonService;
import com.bratedex.titanup.Utilities.Enums.NotificationTypeEnum;
import com.bratedex.titanup.Utilities.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NotificationsFragment extends BaseFragment {
    public View contentView;
    private GridLayoutManager gridLayoutManager;
    private NotificationsAdapter notificationsAdapter;
    private NotificationsResponseModel notifications;
    private Context context;
    /**
     * Paging and search parameters for the next request; load replaces the object, and that new
     * reference is what marks older in-flight requests as stale.
     */
    private BaseInput baseInput = new BaseInput();
    /**
     * Set true when a request starts and false when it succeeds or fails; the scroll listener
     * reads it to avoid firing a second page request.
     */
    private Boolean isLoading = false;

    @BindView(R.id.rvNotifications)
    RecyclerView rvNotifications;
    @BindView(R.id.tvNoItems)
    TextView tvNoItems;
    @BindView(R.id.footerView)
    LinearLayout footerView;
    @BindView(R.id.notificationsRefreshLayout)
    SwipeRefreshLayout notificationsRefreshLayout;

    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();
        // Inflated without a parent, so the root's XML layout params are not applied; MATCH_PARENT
        // params are set explicitly before adding it to baseContainer.
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_notifications, null, false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);
        // Binding has to follow inflation, because the bound view fields stay null until then and
        // setup uses them right away.
        ButterKnife.bind(this, contentView);
        context = getContext();

        setup();
    }

    public void setup() {
        // The column count comes from an integer resource, so it can differ per device
        // configuration.
        gridLayoutManager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.number_of_grid_columns));
        rvNotifications.setLayoutManager(gridLayoutManager);
        rvNotifications.addOnScrollListener(scrollListener);
        notificationsAdapter = new NotificationsAdapter(context);
        rvNotifications.setAdapter(notificationsAdapter);
        notificationsAdapter.setListener(onNotificationItemClicked);
        notificationsRefreshLayout.setOnRefreshListener(onOrdersRefreshListener);
        load();
    }

    public void load() {
        // A fresh BaseInput and a null notifications field make the next response replace the list
        // rather than append to it.
        baseInput = new BaseInput();
        baseInput.Page = 1;
        baseInput.Size = 10;
        baseInput.Term = "";
        notifications = null;
        notificationsRefreshLayout.setRefreshing(true);
        getNotifications();
    }

    private void getNotifications() {
        isLoading = true;
        // Captures this request's input so the callbacks can tell whether load has replaced
        // baseInput since the call was made.
        final BaseInput requestInput = baseInput;
        CommonService.getNotifications(baseInput, new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // Example: page 2 is pending and the user pulls to refresh; load swaps baseInput,
                // so the late page 2 response returns here instead of being appended to the reset
                // list.
                if (requestInput != baseInput) return;
                notificationsRefreshLayout.setRefreshing(false);
                footerView.setVisibility(View.GONE);
                isLoading = false;
                NotificationsResponseModel notifications = (NotificationsResponseModel) response;
                // Every successful fetch resets the activity's notification badge to zero.
                baseActivity.updateNotificationBadge(0);
                handleNotificationModel(notifications);
            }

            @Override
            public void onError(CustomError error) {
                if (requestInput != baseInput) return;
                notificationsRefreshLayout.setRefreshing(false);
                footerView.setVisibility(View.GONE);
                isLoading = false;
                // The no-network retry calls getNotifications with the current baseInput, so it
                // requests the same page again.
                ErrorHandling.handlingError(context, error, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        getNotifications();
                    }
                });
            }
        });
    }

    private void handleNotificationModel(NotificationsResponseModel notifications) {
        // A null response or a Total of zero hides the list and shows the empty-state text.
        if (notifications == null || notifications.Total == 0) {
            rvNotifications.setVisibility(View.GONE);
            tvNoItems.setVisibility(View.VISIBLE);
        } else {
            tvNoItems.setVisibility(View.GONE);
            rvNotifications.setVisibility(View.VISIBLE);
            // The first page after load keeps the response object itself; later pages append their
            // items to it, and the adapter gets the whole accumulated list.
            if (this.notifications == null)
                this.notifications = notifications;
            else
                this.notifications.Notifications.addAll(notifications.Notifications);
            notificationsAdapter.addNotifications(this.notifications.Notifications);
        }
    }

    /**
     * Scroll listener using for pagination
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            if (isLoading) return;
            int childCount = gridLayoutManager.getChildCount();
            int itemCount = gridLayoutManager.getItemCount();
            int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
            int nextVisible = childCount + firstVisibleItem;
            // Loads more only when the last visible position reaches the end of a non-empty
            // adapter, the server Total exceeds the loaded count, and the adapter holds exactly
            // the loaded items.
            if ((nextVisible == itemCount) && (itemCount != 0) && (notifications != null) && (notifications.Total > notifications.Notifications.size())
                    && (notifications.Notifications.size() == nextVisible)) {
                footerView.setVisibility(View.VISIBLE);
                // The next page number follows from the loaded count by integer division: with 20
                // items loaded and Size 10, 20 / 10 + 1 = 3.
                baseInput.Page = notifications.Notifications.size() / baseInput.Size + 1;
                getNotifications();
            }
        }
    };

    private SwipeRefreshLayout.OnRefreshListener onOrdersRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            load();
        }
    };

    /**
     * ObjectId is parsed into an integer id; the sale order notification type opens sales order
     * details, and every other type opens load order details.
     */
    private IFilterListener onNotificationItemClicked = (data) -> {
        NotificationModel notification = (NotificationModel) data;
        OrderModel order = new OrderModel();
        order.Id = Integer.valueOf(notification.ObjectId);
        if (notification.ObjectType.equals(NotificationTypeEnum.SaleOrderNotificationType.value)) {
            startSaleOrderDetails(order);
        } else {
            startLoadOrderDetails(order.Id);
        }
    };

    private void startSaleOrderDetails(OrderModel order) {
        SalesOrderDetailsFragment salesOrderDetailsFragment = SalesOrderDetailsFragment.newInstance(order);
        // The fragment is added over frame_container rather than replacing it, and goes on the
        // back stack, so Back returns to this list; the context must be an AppCompatActivity for
        // the cast.
        FragmentTransaction fragmentTransaction = Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.add(R.id.frame_container, salesOrderDetailsFragment, "").commit();
        salesOrderDetailsFragment.setListener(new IRefreshListener() {
            @Override
            public void refresh() {
            }
        });
    }

    private void startLoadOrderDetails(Integer id) {
        LoadOrderModel loadOrderModel = new LoadOrderModel();
        // The load order details screen takes a LoadOrderModel, so the id is wrapped in one.
        loadOrderModel.Id = id;
        OrderDetailsFragment orderDetailsFragment = OrderDetailsFragment.newInstance(loadOrderModel);
        FragmentTransaction fragmentTransaction = Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.add(R.id.frame_container, orderDetailsFragment, "").commit();
        orderDetailsFragment.setListener(new IRefreshListener() {
            @Override
            public void refresh() {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration runs in onStart and is undone in onStop, so notification events reach this
        // fragment only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void customEventReceived(NewNotificationNotifier notifier) {
        // Each new notification event discards the current list and reloads from page 1.
        load();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        tvScreenTitle.setText(context.getString(R.string.notifications));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
