/*
 * Shows load-order status rows in a RecyclerView, each with the vehicle code, load order number,
 * article, status text, quantity, and entry, measure and exit times. getItemViewType uses
 * LoadOrderStatusEnum to map each item's StatusId to a view-type number. onCreateViewHolder
 * inflates a different layout for each type, and every layout is bound through the same holder.
 * Callers replace the whole list with addItems.
 */
package com.bratedex.titanup.Adapters.OrderStatusAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.ItemOrderStatusModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.Enums.LoadOrderStatusEnum;

import java.util.ArrayList;

public class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusHolder> {
    /**
     * View-type codes. onCreateViewHolder inflates the loading, enter, approved and out layouts
     * for 1 to 4; any other value, 5 included, gets the cancel layout.
     */
    public static final int LOADING_ITEM_TYPE = 1;
    public static final int ENTER_ITEM_TYPE = 2;
    public static final int APPROVED_ITEM_TYPE = 3;
    public static final int OUT_ITEM_TYPE = 4;
    public static final int CANCEL_ITEM_TYPE = 5;
    private ArrayList<ItemOrderStatusModel> items = new ArrayList<>();
    private Context context;
    private IFilterListener listener;

    public OrderStatusAdapter(Context context) {
        this.context = context;
    }

    public void setListener(IFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public OrderStatusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == LOADING_ITEM_TYPE)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_status_loading, parent, false);
        else if (viewType == ENTER_ITEM_TYPE)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_status_enter, parent, false);
        else if (viewType == APPROVED_ITEM_TYPE)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_status_approved, parent, false);
        else if (viewType == OUT_ITEM_TYPE)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_status_out, parent, false);
        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_status_cancel, parent, false);
        return new OrderStatusHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(OrderStatusHolder holder, final int position) {
        ItemOrderStatusModel item = items.get(position);
        holder.tvTruckTractor.setText(item.VehicleCode);
        // The load_order string is joined to the id with no separator, so any spacing has to come
        // from the string resource.
        holder.tvLoadOrder.setText(context.getString(R.string.load_order) + item.LoadOrderId);
        holder.tvTitle.setText(item.ArticleName);
        holder.tvStatus.setText(item.Status);
        holder.tvQty.setText(String.format(context.getString(R.string.qty), String.valueOf(item.Quantity)));
        // A null time prints the label followed by " /", instead of the word "null" that string
        // concatenation would produce.
        if (item.EntryTime != null)
            holder.tvEntry.setText(context.getString(R.string.entry_order) + " " + item.EntryTime);
        else
            holder.tvEntry.setText(context.getString(R.string.entry_order) + " /");

        if (item.MeasureTime != null)
            holder.tvMeasure.setText(context.getString(R.string.measure_order) + " " + item.MeasureTime);
        else
            holder.tvMeasure.setText(context.getString(R.string.measure_order) + " /");

        if (item.ExitTime != null)
            holder.tvExit.setText(context.getString(R.string.exit_order) + " " + item.ExitTime);
        else
            holder.tvExit.setText(context.getString(R.string.exit_order) + " /");
    }

    @Override
    public int getItemViewType(int position) {
        // The returned int picks its own layout only if it matches one of the constants above. For
        // example, a status mapped to 3 inflates the approved layout.
        ItemOrderStatusModel item = items.get(position);
        return LoadOrderStatusEnum.getStatusTypeById(item.StatusId);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(ArrayList<ItemOrderStatusModel> items) {
        // The given list replaces the current one without being copied. notifyDataSetChanged
        // rebinds every row and works out its view type again.
        this.items = items;
        notifyDataSetChanged();
    }
}
