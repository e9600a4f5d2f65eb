/*
 * Shows a bottom-anchored menu of actions for either a sales order or a load order, depending on
 * the isFromSale flag given to the constructor. When the dialog is created, onCreate binds the
 * views, and setupView then shows or hides each action row from the order's permission flags and
 * the logged-in user's type. Each click handler either dismisses the dialog and pushes a fragment
 * onto the host activity's back stack, or sends an OrdersService request directly. Results go back
 * to the host through two listeners set after construction: IRefreshListener asks it to reload,
 * and IFilterListener passes values such as a cloned order's id or the camera action code.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Fragments.AcceptLoadOrderFragment;
import com.bratedex.titanup.Fragments.AssignTransporterFragment;
import com.bratedex.titanup.Fragments.ChangePlatesFragment;
import com.bratedex.titanup.Fragments.CloneSalesOrderFragment;
import com.bratedex.titanup.Fragments.NewOrderFragment;
import com.bratedex.titanup.Fragments.NewSalesOrderFragment;
import com.bratedex.titanup.Fragments.PreviewImageFragment;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Listeners.IRefreshListener;
import com.bratedex.titanup.Modules.Input.CancelLoadOrderInput;
import com.bratedex.titanup.Modules.Input.CloneSalesOrdersInput;
import com.bratedex.titanup.Modules.LoadOrderModel;
import com.bratedex.titanup.Modules.OrderModel;
import com.bratedex.titanup.Modules.UserLoginModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.OrdersService;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.Enums.TransportTypeEnum;
import com.bratedex.titanup.Utilities.Enums.UserTypeEnum;
import com.bratedex.titanup.Utilities.IntentConstantsKey;
import com.bratedex.titanup.Utilities.Util;

public class ActionsDialog extends Dialog {


    @BindView(R.id.llCreateLoadOrder) LinearLayout llCreateLoadOrder;
    @BindView(R.id.llAssignTransporter) LinearLayout llAssignTransporter;
    @BindView(R.id.llChangePlate) LinearLayout llChangePlate;
    @BindView(R.id.llAcceptByTransporter) LinearLayout llAcceptByTransporter;
    @BindView(R.id.llCancelOrder) LinearLayout llCancelOrder;
    @BindView(R.id.llRejectOrder) LinearLayout llRejectOrder;
    @BindView(R.id.llCloneSalesOrder) LinearLayout llCloneSalesOrder;
    @BindView(R.id.llEditSalesOrder) LinearLayout llEditSalesOrder;
    @BindView(R.id.llDelivered) LinearLayout llDelivered;
    @BindView(R.id.llPreviewImage) LinearLayout llPreviewImage;
    @BindView(R.id.tvCancel) TextView tvCancel;

    /**
     * Read from AuthenticationUtil in onCreate, before setupView runs, because every role-based
     * visibility rule compares its TypeId against UserTypeEnum values.
     */
    private UserLoginModel user;

    private Context context;
    private LoadOrderModel loadorder;
    private OrderModel order;
    private IRefreshListener iRefreshListener;
    private IFilterListener iFilterListener;
    /**
     * True means the dialog acts on order and hides the load-order rows it controls; false means
     * it acts on loadorder, and order may then be null, which cancelLoadOrder allows for.
     */
    private Boolean isFromSale;

    /**
     * The context must be an AppCompatActivity, because every handler that opens a fragment casts
     * it to reach the support fragment manager. A plain Context would raise a ClassCastException
     * on the first such click.
     */
    public ActionsDialog(Context context, OrderModel order, LoadOrderModel loadorder, Boolean isFromSale) {
        super(context);
        this.context = context;
        this.order = order;
        this.loadorder = loadorder;
        this.isFromSale = isFromSale;
    }

    /**
     * Called by the edit, create-load, assign, change-plate and accept fragments and by the three
     * cancel requests on success, each without a null check, so it must be set before any of those
     * actions can be tapped.
     */
    public void setListener(IRefreshListener refreshListener){
        this.iRefreshListener = refreshListener;
    }

    /**
     * Receives the new order id after cloning and the camera action code from the delivered row,
     * so the host decides what happens next in both cases.
     */
    public void setObjectListener(IFilterListener iFilterListener){
        this.iFilterListener = iFilterListener;
    }

    /**
     * Dialog calls this on the first show. ButterKnife.bind has to follow setContentView, because
     * the binding searches the window's decor view for the ids.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_actions);
        ButterKnife.bind(this);
        // Full width, content height, pinned to the bottom, with a transparent window background
        // and a custom animation, so the layout appears as a sheet sliding up from the bottom
        // edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setWindowAnimations(R.style.DialogAnimation);
        user = AuthenticationUtil.getUser();

        setupView();
    }

    /**
     * Rows this method never touches keep the visibility set in the layout. In sale mode, for
     * example, the delivered, preview, assign and transporter rows are left as declared, and a
     * user who is neither admin nor client leaves the cancel row unchanged.
     */
    private void setupView(){
        if (isFromSale){
            if (order.CanEditOrder){
                llEditSalesOrder.setVisibility(View.VISIBLE);
            } else {
                llEditSalesOrder.setVisibility(View.GONE);
            }
            llCloneSalesOrder.setVisibility(View.VISIBLE);
            if (order.CanCreateLoadOrder){
                llCreateLoadOrder.setVisibility(View.VISIBLE);
            } else {
                llCreateLoadOrder.setVisibility(View.GONE);
            }
            // Admins and super admins follow CanAdminCancelOrder, while clients follow
            // CanBuyerCancelOrder. An admin viewing an order with CanAdminCancelOrder false gets a
            // hidden cancel row even if CanBuyerCancelOrder is true.
            if (user.TypeId == UserTypeEnum.Administrator.value || user.TypeId == UserTypeEnum.SuperAdministrator.value){
                if (order.CanAdminCancelOrder){
                    llCancelOrder.setVisibility(View.VISIBLE);
                } else {
                    llCancelOrder.setVisibility(View.GONE);
                }
            } else if (user.TypeId == UserTypeEnum.Client.value){
                if (order.CanBuyerCancelOrder){
                    llCancelOrder.setVisibility(View.VISIBLE);
                } else {
                    llCancelOrder.setVisibility(View.GONE);
                }
            }
        } else {
            // In load-order mode, preview is offered only for delivered loads. Delivered and
            // cancel follow the load order's own flags, with no role check.
            llCreateLoadOrder.setVisibility(View.GONE);
            if (loadorder.IsDelivered){
                llPreviewImage.setVisibility(View.VISIBLE);
            } else {
                llPreviewImage.setVisibility(View.GONE);
            }
            if (loadorder.CanMarkAsDelivered){
                llDelivered.setVisibility(View.VISIBLE);
            } else {
                llDelivered.setVisibility(View.GONE);
            }
            if (loadorder.CanCancelOrder){
                llCancelOrder.setVisibility(View.VISIBLE);
            } else {
                llCancelOrder.setVisibility(View.GONE);
            }
            if (user != null){
                if (user.TypeId == UserTypeEnum.Administrator.value || user.TypeId == UserTypeEnum.SuperAdministrator.value) {
                    // This branch only makes the row visible. If the flag is false or the user is
                    // not an admin, the row keeps its layout visibility.
                    if (loadorder.CanAssignTransporter){
                        llAssignTransporter.setVisibility(View.VISIBLE);
                    }
                }

                // Plate changes use the model's canChangePlates method rather than a field, and
                // apply to any logged-in user type.
                if (loadorder.canChangePlates()){
                    llChangePlate.setVisibility(View.VISIBLE);
                } else {
                    llChangePlate.setVisibility(View.GONE);
                }
                // Accept and reject are decided only for transporters; for other users, both rows
                // keep their layout visibility.
                if (user.TypeId == UserTypeEnum.Transporter.value){
                    if (loadorder.CanTransporterAccept){
                        llAcceptByTransporter.setVisibility(View.VISIBLE);
                    } else {
                        llAcceptByTransporter.setVisibility(View.GONE);
                    }
                    if (loadorder.CanTransporterReject){
                        llRejectOrder.setVisibility(View.VISIBLE);
                    } else {
                        llRejectOrder.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Dismisses first so the fragment is not covered by the sheet, then opens
     * NewSalesOrderFragment with false and the current order.
     */
    @Optional @OnClick(R.id.rlEditSalesOrder)
    public void editClicked(){
        dismiss();

        NewSalesOrderFragment fragment = NewSalesOrderFragment.newInstance(false, order);
        fragment.setListener(new IRefreshListener() {
            @Override
            public void refresh() {
                // Passes the fragment's refresh on to the host so the list reloads after an edit
                // is saved.
                iRefreshListener.refresh();
                dismiss();
            }
        });
        // The animated transaction adds the fragment into frame_container on the back stack, so
        // pressing back removes it and returns to the list.
        FragmentTransaction ft = Util.getAnimatedFragmentTransaction(
                ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction());
        ft.addToBackStack(null);
        ft.add(R.id.frame_container, fragment, "").commit();
    }

    /**
     * Organized transport opens a fragment where the clone is set up. Any other transport type
     * asks for confirmation and clones immediately through the service.
     */
    @Optional @OnClick(R.id.rlCloneSalesOrder)
    public void cloneClicked(){
        dismiss();

        if (order.TransportTypeId == Integer.valueOf(TransportTypeEnum.Organized.value)){
            CloneSalesOrderFragment fragment = CloneSalesOrderFragment.newInstance(order.Id);
            fragment.setListener(new IFilterListener() {
                @Override
                public void getNewValue(Object object) {
                    // The fragment reports the new order id as an Object, which is cast to Integer
                    // before being handed to the host.
                    iFilterListener.getNewValue((Integer) object);
                    dismiss();
                }
            });
            FragmentTransaction ft = Util.getAnimatedFragmentTransaction(
                    ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction());
            ft.addToBackStack(null);
            ft.add(R.id.frame_container, fragment, "").commit();
        } else {
            Util.startConfirmDialog(context.getString(R.string.confirm),
                    context.getString(R.string.confirm_message), context,
                    new IFilterListener() {
                        @Override
                        public void getNewValue(Object object) {
                            // The confirm dialog reports the user's choice as a Boolean; only true
                            // sends the clone request, and false does nothing.
                            if ((Boolean)object){
                                cloneSalesOrder();
                            }
                        }
                    });
        }
    }

    /**
     * Sends only the source order id. On success, the returned OrderModel is the new copy, whose
     * id goes to the host's filter listener. Errors are shown with no retry listener, so there is
     * no refresh option.
     */
    public void cloneSalesOrder(){
        CloneSalesOrdersInput input = new CloneSalesOrdersInput();
        input.salesOrderId = order.Id;
        OrdersService.cloneSalesOrder(input, new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                // This local shadows the order field; it is the clone returned by the server, not
                // the order the dialog was opened for.
                OrderModel order = (OrderModel)object;
                iFilterListener.getNewValue(order.Id);
                dismiss();
            }

            @Override
            public void onError(CustomError error) {
                ErrorHandling.handlingError(context, error, null, false, null);
            }
        });
    }

    /**
     * Opens NewOrderFragment with the sales order to create a load order from it; on save, the
     * fragment's refresh goes to the host.
     */
    @Optional @OnClick(R.id.rlCreateLoadOrder)
    public void createLoadClicked(){
        dismiss();
        NewOrderFragment fragment = NewOrderFragment.newInstance(order);
        fragment.setListener(new IRefreshListener() {
            @Override
            public void refresh() {
                iRefreshListener.refresh();
            }
        });
        FragmentTransaction ft = Util.getAnimatedFragmentTransaction(
                ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction());
        ft.addToBackStack(null);
        ft.add(R.id.frame_container, fragment, "").commit();
    }
    /**
     * Same pattern as the other fragment actions, but with loadorder. This transaction and the
     * change-plate one also call show on the added fragment.
     */
    @Optional @OnClick(R.id.rlAssignTransporter)
    public void assignClicked(){
        dismiss();
        AssignTransporterFragment fragment = AssignTransporterFragment.newInstance(loadorder);
        fragment.setListener(new IRefreshListener() {
            @Override
            public void refresh() {
                iRefreshListener.refresh();
            }
        });
        FragmentTransaction ft = Util.getAnimatedFragmentTransaction(
                ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction());
        ft.addToBackStack(null);
        ft.add(R.id.frame_container, fragment, "").show(fragment).commit();
    }

    @Optional @OnClick(R.id.rlChangePlate)
    public void changePlateClick(){
        dismiss();
        ChangePlatesFragment fragment = ChangePlatesFragment.newInstance(loadorder);
        fragment.setListener(new IRefreshListener() {
            @Override
            public void refresh() {
                iRefreshListener.refresh();
            }
        });
        FragmentTransaction ft = Util.getAnimatedFragmentTransaction(
                ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction());
        ft.addToBackStack(null);
        ft.add(R.id.frame_container, fragment, "").show(fragment).commit();
    }

    /**
     * Opens AcceptLoadOrderFragment for the current load order; the host refreshes once the
     * fragment reports success.
     */
    @Optional @OnClick(R.id.rlAcceptByTransporter)
    public void acceptClicked(){
        dismiss();
        AcceptLoadOrderFragment fragment = AcceptLoadOrderFragment.newInstance(loadorder);
        fragment.setListener(new IRefreshListener() {
            @Override
            public void refresh() {
                iRefreshListener.refresh();
            }
        });
        FragmentTransaction ft = Util.getAnimatedFragmentTransaction(
                ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction());
        ft.addToBackStack(null);
        ft.add(R.id.frame_container, fragment, "").commit();
    }

    /**
     * Unlike the fragment actions, this does not dismiss right away. The dialog stays open until
     * the request returns a true status.
     */
    @Optional @OnClick(R.id.rlCancelOrder)
    public void cancelClicked(){
        if (isFromSale){
            cancelSalesOrder();
        } else {
            cancelLoadOrder();
        }
    }

    @Optional @OnClick(R.id.tvCancel)
    public void cancelDialogClicked(){
        dismiss();
    }

    /**
     * Uses a transporter-specific service call with the load order id, and, like cancel, closes
     * only on success.
     */
    @Optional @OnClick(R.id.rlRejectOrder)
    public void rejectClicked(){
        cancelByTransporter();
    }

    /**
     * The service reports a boolean. On true, the host refreshes and the dialog closes; on false,
     * nothing visible happens and the dialog stays open.
     */
    private void cancelSalesOrder(){
        OrdersService.cancelSalesOrder(new CancelLoadOrderInput(order.Id), new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                boolean status = (boolean)object;
                if (status){
                    iRefreshListener.refresh();
                    dismiss();
                }
            }

            @Override
            public void onError(CustomError error) {
                // The no-network listener resends the same request when the user taps refresh in
                // the error UI, and does so as many times as they tap.
                ErrorHandling.handlingError(context, error, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        cancelSalesOrder();
                    }
                });
            }
        });
    }

    private void cancelLoadOrder(){
        // Uses the sales order id when an order was supplied, otherwise the load order id. With
        // order null and loadorder.Id 42, the input carries 42.
        OrdersService.cancelLoadOrder(new CancelLoadOrderInput(order == null ? loadorder.Id : order.Id), new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                boolean status = (boolean)object;
                if (status){
                    iRefreshListener.refresh();
                    dismiss();
                }
            }

            @Override
            public void onError(CustomError error) {
                ErrorHandling.handlingError(context, error, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        cancelLoadOrder();
                    }
                });
            }
        });
    }

    private void cancelByTransporter(){
        OrdersService.cancelByTransporter(new CancelLoadOrderInput(loadorder.Id), new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                boolean status = (boolean)object;
                if (status){
                    iRefreshListener.refresh();
                    dismiss();
                }
            }

            @Override
            public void onError(CustomError error) {
                ErrorHandling.handlingError(context, error, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        cancelByTransporter();
                    }
                });
            }
        });
    }

    /**
     * The dialog does not handle delivery itself. It closes and hands the host the camera action
     * code, and the host starts whatever capture flow it maps to that code.
     */
    @Optional @OnClick(R.id.rlDelivered)
    public void deliveredClicked(){
        dismiss();
        iFilterListener.getNewValue(IntentConstantsKey.cameraActionCode);
    }

    /**
     * Opens an image preview for the load order with no listener attached, since previewing
     * changes nothing that needs a refresh.
     */
    @Optional @OnClick(R.id.rlPreviewImage)
    public void previewClicked(){
        dismiss();
        PreviewImageFragment fragment = PreviewImageFragment.newInstance(loadorder);
        FragmentTransaction ft = Util.getAnimatedFragmentTransaction(
                ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction());
        ft.addToBackStack(null);
        ft.add(R.id.frame_container, fragment, "").commit();
    }
}
