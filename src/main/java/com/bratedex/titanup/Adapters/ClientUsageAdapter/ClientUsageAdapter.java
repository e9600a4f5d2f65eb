/*
 * Shows one read-only row per ItemClientUsageModel: an external id, a name, a total order count,
 * and a count with a percentage for external, web and mobile orders. Rows take no clicks, and
 * addItems replaces the whole list.
 */
package com.bratedex.titanup.Adapters.ClientUsageAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Modules.ItemClientUsageModel;
import com.bratedex.titanup.R;

import java.util.ArrayList;

public class ClientUsageAdapter extends RecyclerView.Adapter<ClientUsageHolder> {

    private ArrayList<ItemClientUsageModel> items = new ArrayList<>();
    private Context context;

    public ClientUsageAdapter(Context context){
        this.context = context;
    }

    @Override
    public ClientUsageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_client_usage,
                parent,
                false);
        return new ClientUsageHolder(itemView, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ClientUsageHolder holder, int position) {
        ItemClientUsageModel cModel = items.get(position);
        // String.valueOf turns each count into text; if a count is an int, passing it straight to
        // setText would be read as a string resource id.
        holder.tvExternalId.setText(String.valueOf(cModel.ExternalId));
        holder.tvDescription.setText(cModel.Name);
        holder.tvTotalOrders.setText(String.valueOf(cModel.TotalOrders));
        holder.tvExternalOrders.setText(String.valueOf(cModel.ExternalOrders));
        // Percentage values are shown as they come, with no formatting here.
        holder.tvExternalOrdersP.setText(cModel.ExternalOrdersPercentage);
        holder.tvWebOrders.setText(String.valueOf(cModel.WebOrders));
        holder.tvWebOrdersP.setText(cModel.WebOrdersPercentage);
        holder.tvMobileOrders.setText(String.valueOf(cModel.MobileOrders));
        holder.tvMobileOrdersP.setText(cModel.MobileOrdersPercentage);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the given list itself, not a copy, then redraws every row.
     */
    public void addItems(ArrayList<ItemClientUsageModel> models){
        this.items = models;
        notifyDataSetChanged();
    }
}
