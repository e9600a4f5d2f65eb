/*
 * Shows a list of orders in a RecyclerView, picking one of five row layouts from each order's
 * status and opening a details fragment when a row is tapped. getItemViewType maps the status id
 * to a view type, onCreateViewHolder turns that type into a layout, and onBindViewHolder fills the
 * holder's shared text fields and wires the click. addOrders replaces the whole list, and refresh
 * requests from an opened details fragment are forwarded to the listener given through
 * setListener.
 */
package com.bratedex.titanup.Adapters.OrdersAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Fragments.OrderDetailsFragment;
import com.bratedex.titanup.Listeners.IRefreshListener;
import com.bratedex.titanup.Modules.LoadOrderModel;
import com.bratedex.titanup.Modules.OrderModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.Enums.LoadOrderStatusEnum;
import com.bratedex.titanup.Utilities.Util;

import java.util.ArrayList;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersHolder>{

    /**
     * Starts empty, so getItemCount returns 0 until addOrders is called; after that it is the
     * caller's list itself, not a copy.
     */
    private ArrayList<OrderModel> orders = new ArrayList<>();
    private IRefreshListener listener;

    /**
     * Used for string resources and, on click, cast to AppCompatActivity, so it must be an
     * AppCompatActivity for a tap to open the details screen.
     */
    private Context context;

    public OrdersAdapter(Context context) {
        this.context = context;
    }

    public void setListener(IRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * View type codes; onCreateViewHolder matches the value from LoadOrderStatusEnum.getTypeById
     * against these.
     */
    public static final int LOADING_ITEM_TYPE = 1;
    public static final int ENTER_ITEM_TYPE = 2;
    public static final int APPROVED_ITEM_TYPE = 3;
    public static final int OUT_ITEM_TYPE = 4;
    public static final int CANCEL_ITEM_TYPE = 5;

    @NonNull
    @Override
    public OrdersHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;

        // Any view type other than 1 to 4 falls through to the cancel layout, so an unmatched
        // status still gets a row.
        if (viewType == LOADING_ITEM_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_loading, parent, false);
        } else {
            if (viewType == ENTER_ITEM_TYPE) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_enter, parent, false);
            } else {
                if (viewType == APPROVED_ITEM_TYPE) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_approved, parent, false);
                } else {
                    if (viewType == OUT_ITEM_TYPE) {
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_out, parent, false);
                    } else {
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_cancel, parent, false);
                    }
                }
            }
        }

        return new OrdersHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull OrdersHolder holder, int position) {

        OrderModel order = orders.get(position);

        holder.tvDate.setText(Util.formatDateDMY(order.CreatedOn));

        holder.tvTransportType.setText(order.salesOrder.TransportTypeText);

        // The load_order string is joined directly to ExternalId, with no separator added here.
        holder.tvOrderName.setText(context.getString(R.string.load_order) + order.ExternalId);

        holder.tvBuyer.setText(order.salesOrder.Buyer.Name);

        holder.tvStatus.setText(order.StatusText);

        // The total quantity is shown in tvPrice through the qty format string.
        holder.tvPrice.setText(String.format(context.getString(R.string.qty), String.valueOf(order.TotalQuantity)));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the Id is copied into a fresh LoadOrderModel, so the details fragment gets
                // nothing else from this row.
                LoadOrderModel loadOrderModel = new LoadOrderModel();

                loadOrderModel.Id = order.Id;

                OrderDetailsFragment fragment = OrderDetailsFragment.newInstance(loadOrderModel);

                FragmentTransaction fragmentTransaction = Util.getAnimatedFragmentTransaction(((AppCompatActivity)context).getSupportFragmentManager().beginTransaction());

                // add keeps the list underneath instead of replacing it, and the back stack entry
                // lets Back remove the details fragment and show the list again.
                fragmentTransaction.addToBackStack(null);

                fragmentTransaction.add(R.id.frame_container, fragment, "").commit();

                // Refreshes asked for by the details fragment are passed up to this adapter's
                // listener and skipped when none has been set.
                fragment.setListener(new IRefreshListener() {
                    @Override
                    public void refresh() {
                        if (listener != null) {
                            listener.refresh();
                        }
                    }
                });

            }
        });
    }


    @Override
    public int getItemViewType(int position) {

        OrderModel order = orders.get(position);

        // The status id decides the row type, which onCreateViewHolder then turns into a layout.
        return LoadOrderStatusEnum.getTypeById(order.StatusId);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public void addOrders(ArrayList<OrderModel> orders) {
        this.orders = orders;
        // Rebinds every row, since the adapter does not work out which items changed.
        notifyDataSetChanged();
    }
}
