/*
 * Lists orders in a RecyclerView, choosing one of four row layouts from each order's status.
 * Tapping a row opens a details fragment for that order and passes the fragment's refresh callback
 * on to the listener given through setListener. The list starts out null, so addOrders must run
 * before the RecyclerView asks for the item count. The context is cast to AppCompatActivity on
 * click, so the adapter must be created with an activity context.
 */
package com.bratedex.titanup.Adapters.PendingOrdersAdapter;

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

public class PendingOrdersAdapter extends RecyclerView.Adapter<PendingOrdersHolder> {
    /**
     * View type codes returned by getItemViewType through LoadOrderStatusEnum.getTypeById.
     * onCreateViewHolder turns each code into a layout.
     */
    public static final int LOADING_ITEM_TYPE = 1;
    public static final int ENTER_ITEM_TYPE = 2;
    public static final int APPROVED_ITEM_TYPE = 3;
    public static final int OUT_ITEM_TYPE = 4;
    /**
     * Used only in the click handler, where it is cast to AppCompatActivity to reach the support
     * fragment manager.
     */
    private Context context;
    /**
     * Null until addOrders is called. It holds the caller's list itself, so changes the caller
     * makes to that list show up here without a copy.
     */
    private ArrayList<OrderModel> orders;

    /**
     * Receives refresh calls forwarded from an opened OrderDetailsFragment. It is read only when
     * such a refresh fires.
     */
    private IRefreshListener listener;

    public PendingOrdersAdapter(Context context) {
        this.context = context;
    }

    public void setListener(IRefreshListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public PendingOrdersHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // Inflates a layout for each type code: 1 gives item_loading, 2 gives item_enter and 3
        // gives item_approved. Any other value, including OUT_ITEM_TYPE (4), falls through to
        // item_out.
        if (viewType == LOADING_ITEM_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
        } else if (viewType == ENTER_ITEM_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enter, parent, false);
        } else if (viewType == APPROVED_ITEM_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approved, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_out, parent, false);
        }

        return new PendingOrdersHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull PendingOrdersHolder holder, int position) {
        final OrderModel order = orders.get(position);

        // Each of the four layouts is read through the same holder fields, so each must contain
        // these four TextViews.
        holder.tvNum.setText("#" + order.ExternalId);

        // A missing buyer or transporter is shown as "/". salesOrder itself is read without a null
        // check, so every order must carry one.
        if (order.salesOrder.Buyer != null) {
            holder.tvBuyer.setText(order.salesOrder.Buyer.Name);
        } else {
            holder.tvBuyer.setText("/");
        }

        if (order.Transporter != null) {
            holder.tvTransporter.setText(order.Transporter.Name);
        } else {
            holder.tvTransporter.setText("/");
        }

        holder.tvTransportType.setText(order.salesOrder.TransportTypeText);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details fragment gets a LoadOrderModel with only its Id set, copied from the
                // tapped order.
                LoadOrderModel m = new LoadOrderModel();
                m.Id = order.Id;

                // Add fragment
                OrderDetailsFragment fragment = OrderDetailsFragment.newInstance(m);
                FragmentTransaction transaction = Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction());
                // Because of the back-stack entry, pressing Back pops the details fragment. Using
                // add instead of replace leaves this list's fragment underneath.
                transaction.addToBackStack(null);
                transaction.add(R.id.frame_container, fragment, "").commit();

                // A refresh from the details fragment calls this adapter's listener, so
                // setListener must have been called first.
                fragment.setListener(new IRefreshListener() {
                    @Override
                    public void refresh() {
                        listener.refresh();
                    }
                });
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Asks LoadOrderStatusEnum.getTypeById to map the order's StatusId to one of the type
        // codes above.
        return LoadOrderStatusEnum.getTypeById(orders.get(position).StatusId);
    }


    @Override
    public int getItemCount() {
        return orders.size();
    }


    public void addOrders(ArrayList<OrderModel> orders) {
        // Replaces the whole list, and notifyDataSetChanged then rebinds every visible row.
        this.orders = orders;
        notifyDataSetChanged();
    }

}
