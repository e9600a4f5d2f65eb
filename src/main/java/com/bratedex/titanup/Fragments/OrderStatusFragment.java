/*
 * Shows an order status report as a one-column list, built by setupViewOfFragment, which inflates
 * the layout into baseContainer, binds the views and pre-fills the shared OrderStatusInput. Within
 * this class, the report is requested only when the filter dialog returns a new input or when the
 * user retries after an error. One orderStatusInput object feeds the filter dialog, the service
 * request and the document export. As a result, a download always uses the filter that was last
 * applied. The success and error callbacks switch between the list and the empty-state text, and
 * they show the download icon only when there are rows.
 */
package com.bratedex.titanup.Fragments;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.Activities.Dialogs.OrderStatusFilterDialog;
import com.bratedex.titanup.Adapters.OrderStatusAdapter.OrderStatusAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.Input.OrderStatusInput;
import com.bratedex.titanup.Modules.ItemOrderStatusModel;
import com.bratedex.titanup.Modules.OrderStatusResponseModel;
import com.bratedex.titanup.Modules.UserLoginModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.ReportsService;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.DocumentHandling;
import com.bratedex.titanup.Utilities.Enums.UserTypeEnum;
import com.bratedex.titanup.Utilities.PermissionUtil;
import com.bratedex.titanup.Utilities.Util;

import java.util.ArrayList;

public class OrderStatusFragment extends BaseFragment {
//ViewBinding

    @BindView(R.id.rvOrder)
    RecyclerView rvOrder;
    @BindView(R.id.tvNoItems)
    TextView tvNoItems;
    public View contentView;

    private Context context;
    private GridLayoutManager manager;

    private OrderStatusAdapter orderStatusAdapter;
    private ArrayList<OrderStatusResponseModel> orderStatusResponseModel;
    private UserLoginModel user;

    /**
     * Shared request state: setupViewOfFragment fills it, the filter dialog replaces it, and both
     * getOrderStatus and downloadOrderDocument read it.
     */
    private OrderStatusInput orderStatusInput = new OrderStatusInput();

    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();

        // The view is inflated with no parent, so the explicit FrameLayout params on the next line
        // are what make it fill the container.
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_order_status, null, false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);

        // Binding has to follow inflation, because setup uses rvOrder right after this.
        ButterKnife.bind(this, contentView);

        context = getContext();
        user = AuthenticationUtil.getUser();

        // For a client user, the client filter is pre-set to the user's own partner, so the filter
        // dialog opens with it already chosen.
        if (user.TypeId == UserTypeEnum.Client.value){
            orderStatusInput.ClientId.Value = user.Partner.Name;
            orderStatusInput.ClientId.Key = user.Partner.Id;
        }

        // The default range starts at yesterday's date string, and no end date is set here.
        orderStatusInput.From = Util.getYesterdayDateString();

        setup();
    }

    public void setup() {

        // A span count of 1 makes the grid a plain vertical list.
        manager = new GridLayoutManager(getContext(), 1);

        rvOrder.setLayoutManager(manager);

    }

    public void getOrderStatus() {
        // The isAdded check avoids showing the progress dialog again while a request from an
        // earlier filter or retry still has it open.
        if (!progressBarDialog.isAdded())
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(getActivity().getSupportFragmentManager().beginTransaction()),"");


        ReportsService.getOrderStatus(orderStatusInput, new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                progressBarDialog.dismiss();
                // The response is cast to a list, but only the first element's Items are shown. A
                // null or empty list falls through to the empty state.
                orderStatusResponseModel = (ArrayList<OrderStatusResponseModel>) object;
                if (orderStatusResponseModel != null && orderStatusResponseModel.size() != 0) {
                    setOrderStatus(orderStatusResponseModel.get(0).Items);
                }else {
                    setOrderNoItems();
                }
            }

            @Override
            public void onError(CustomError customError) {
                // On failure the screen switches to the empty state first, and a retry sends the
                // same orderStatusInput again.
                setOrderNoItems();

                progressBarDialog.dismiss();
                ErrorHandling.handlingError(context, customError, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        getOrderStatus();
                    }
                });
            }
        });
    }

    private void setOrderStatus(ArrayList<ItemOrderStatusModel> items){

        // A new adapter is built on every result, so new rows replace the previous ones instead of
        // being appended.
        orderStatusAdapter = new OrderStatusAdapter(context);

        // The download icon is made visible only on this branch, so it appears only when there are
        // rows to export.
        if (items.size() != 0) {

            rvOrder.setVisibility(View.VISIBLE);
            tvNoItems.setVisibility(View.GONE);

            orderStatusAdapter.addItems(items);
            rvOrder.setAdapter(orderStatusAdapter);
            ivDownload.setVisibility(View.VISIBLE);
        } else {
            setOrderNoItems();
        }
    }

    /**
     * Hiding ivDownload here means an empty or failed report offers no export.
     */
    private void setOrderNoItems () {
        tvNoItems.setVisibility(View.VISIBLE);
        rvOrder.setVisibility(View.GONE);
        ivDownload.setVisibility(View.GONE);
    }



    @Override
    public void filterClick() {
        super.filterClick();
        showFilter();
    }


    private void showFilter() {
        showOrderStatusFilter();
    }


    public void showOrderStatusFilter() {
        OrderStatusFilterDialog dialog = new OrderStatusFilterDialog(context,orderStatusInput);


        dialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object newValue) {

                // The dialog's result replaces the shared input reference, so later requests and
                // exports use the new filter.
                orderStatusInput = (OrderStatusInput) newValue;
                getOrderStatus();
            }
        });

        dialog.show();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        ivBack.setVisibility(View.VISIBLE);

        tvScreenTitle.setText(getString(R.string.order_status));

        ivFilter.setVisibility(View.VISIBLE);

    }

    @Override
    public void backClick() {
        super.backClick();

        getActivity().onBackPressed();

    }

    @Override
    public void documentDownloadClick() {
        // The export runs only when storage permission is already granted. Otherwise the tap just
        // requests the permission and exports nothing.
        if (PermissionUtil.isStoragePermissionGranted()) {
            super.documentDownloadClick();
            downloadOrderDocument();
        }else {
            PermissionUtil.requestStoragePermission(this);
        }
    }

    private void downloadOrderDocument (){

        // The export is built from the current orderStatusInput, so the document matches the last
        // applied filter, not necessarily the rows on screen.
        new DocumentHandling().openOrderExportFunction(orderStatusInput,context);

    }

}
