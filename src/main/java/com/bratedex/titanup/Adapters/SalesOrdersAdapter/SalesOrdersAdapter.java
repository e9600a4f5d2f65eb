/*
 * Shows a list of sales orders, picking one of four row layouts per order from the view type that
 * SaleOrderStatusEnum.getTypeById gives for the order's status id. Each row shows the order's
 * date, transport type, name, buyer, status and total. Tapping a row adds a
 * SalesOrderDetailsFragment for that order on top of the host activity and passes the fragment's
 * refresh calls on to the adapter's listener. The context must be an AppCompatActivity, and
 * setListener must be called before a details screen can trigger a refresh.
 */
package com.bratedex.titanup.Adapters.SalesOrdersAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Fragments.SalesOrderDetailsFragment;
import com.bratedex.titanup.Listeners.IRefreshListener;
import com.bratedex.titanup.Modules.OrderModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.Enums.SaleOrderStatusEnum;
import com.bratedex.titanup.Utilities.Util;

import java.util.ArrayList;

public class SalesOrdersAdapter extends RecyclerView.Adapter<SalesOrdersHolder> {


    /**
     * onCreateViewHolder compares viewType against these values; any value other than 2, 3 or 4
     * falls through to the cancel layout.
     */
    public static final int ENTER_ITEM_TYPE = 2;
    public static final int APPROVED_ITEM_TYPE = 3;
    public static final int OUT_ITEM_TYPE = 4;
    public static final int CANCEL_ITEM_TYPE = 5;



    private Context context;
    /**
     * addOrders replaces this list as a whole; it never appends to it.
     */
    private ArrayList<OrderModel>  orders= new ArrayList<>();
    private IRefreshListener listener;

    public SalesOrdersAdapter(Context context) {
        this.context= context;
    }

    public void setListener(IRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public SalesOrdersHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view ;

        if (viewType == ENTER_ITEM_TYPE){
            view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_enter, viewGroup, false);
        }else if (viewType == APPROVED_ITEM_TYPE){
            view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_approved, viewGroup, false);
        }else if (viewType == OUT_ITEM_TYPE){
            view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_out, viewGroup, false);
        }else {
            // cancelled orders and any other status
            view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_cancel, viewGroup, false);
        }
        // The holder receives the parent's context, not the adapter's.
        return new SalesOrdersHolder(view,viewGroup.getContext());
    }

    @Override
    public void onBindViewHolder(SalesOrdersHolder holder, int position) {
        final OrderModel order = orders.get(position);

        holder.tvDate.setText(Util.formatDateDMY(order.CreatedOn));
        holder.tvTransportType.setText(order.TransportTypeText);

        // The sales_order string is joined directly to the id with no separator added, so id 42
        // gives that text followed by 42.
        String orderName= context.getString(R.string.sales_order)+order.Id;
        holder.tvOrderName.setText(orderName);
        holder.tvBuyer.setText(order.Buyer.Name);
        holder.tvStatus.setText(order.StatusText);

        // Both branches set the price and currency views, so a recycled row never keeps the
        // previous order's amount; a total of exactly zero shows as blank.
        if (order.Total.doubleValue() != 0.0){
            holder.tvPrice.setText(Util.formatBigDouble(order.Total.doubleValue()));
            holder.tvCurrency.setText(context.getString(R.string.default_currency));
        }
        else {
            holder.tvPrice.setText("");
            holder.tvCurrency.setText("");
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SalesOrderDetailsFragment orderDetailsFragment= SalesOrderDetailsFragment.newInstance(order);
                // This cast only works because the adapter's context is an AppCompatActivity.
                FragmentTransaction transaction = Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction());
                // With the back stack entry, the back button removes the details screen, and add
                // keeps the list underneath it.
                transaction.addToBackStack(null);
                transaction.add(R.id.frame_container, orderDetailsFragment, "").commit();
                // The refresh callback goes straight to the adapter's listener, so it fails if
                // setListener was never called.
                orderDetailsFragment.setListener(new IRefreshListener() {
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
       // RecyclerView calls this before onCreateViewHolder, which is how the status id chooses the
       // layout.
       return SaleOrderStatusEnum.getTypeById(orders.get(position).StatusId);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void addOrders(ArrayList<OrderModel> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }
}
