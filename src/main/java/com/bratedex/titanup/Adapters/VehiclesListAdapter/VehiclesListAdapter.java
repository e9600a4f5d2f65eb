/*
 * Shows a read-only list of VehicleModel rows, each as "#" plus ExternalId, " - " plus Code, and
 * the weight placed into the weight_format string. addVehicles replaces the whole list and redraws
 * it, and rows have no click handling.
 */
package com.bratedex.titanup.Adapters.VehiclesListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Modules.VehicleModel;
import com.bratedex.titanup.R;

import java.util.ArrayList;

public class VehiclesListAdapter extends RecyclerView.Adapter<VehiclesListHolder> {
    private ArrayList<VehicleModel> vehicles = new ArrayList<>();
    private Context context;

    public VehiclesListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public VehiclesListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_vehicle, parent, false);
        return new VehiclesListHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull VehiclesListHolder holder, final int position) {
        final VehicleModel model = vehicles.get(position);

        holder.tvId.setText("#" + model.ExternalId);
        holder.tvTitle.setText(" - " + model.Code);
        // Weight goes in as the text String.valueOf gives, so the placeholder in weight_format
        // must take a string, such as %s.
        holder.tvWeight.setText(String.format(context.getString(R.string.weight_format), String.valueOf(model.Weight)));
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    /**
     * The caller's list is kept by reference, so later changes the caller makes to it show up on
     * the next bind.
     */
    public void addVehicles(ArrayList<VehicleModel> vehicles) {
        this.vehicles = vehicles;
        notifyDataSetChanged();
    }
}
