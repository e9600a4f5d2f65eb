/*
 * Shows a list of VehicleModel rows, each with its Code and a check mark on the row whose Id
 * equals the selected id, and passes a tapped row's model to an IFilterListener. The owner calls
 * addVehicles to replace the list and setSelectedModel to choose the marked row. setListener has
 * to run before any row is tapped, because a click calls the listener directly.
 */
package com.bratedex.titanup.Adapters.VehicleAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.VehicleModel;
import com.bratedex.titanup.R;

import java.util.ArrayList;

public class VehiclesAdapter extends RecyclerView.Adapter<VehiclesHolder> {
    private ArrayList<VehicleModel> vehicles = new ArrayList<>();
    private Context context;
    private IFilterListener listener;
    /**
     * Id of the marked vehicle; null means no row shows the check mark.
     */
    private Integer selectedVehicle;

    public VehiclesAdapter(Context context) {
        this.context = context;
    }

    public void setListener(IFilterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public VehiclesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle, parent, false);
        return new VehiclesHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull VehiclesHolder holder, final int position) {
        final VehicleModel model = vehicles.get(position);
        holder.tvTitle.setText(model.Code);
        // Both branches are needed because a recycled holder keeps the visibility of its last row;
        // INVISIBLE still keeps the icon's space in the layout.
        if (selectedVehicle != null && selectedVehicle.equals(model.Id)) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VehicleModel newModel = vehicles.get(position);
                listener.getNewValue(newModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    public void addVehicles(ArrayList<VehicleModel> vehicles) {
        this.vehicles = vehicles;
        notifyDataSetChanged();
    }

    /**
     * Rows are not redrawn here, so the new mark appears only when rows are next bound, for
     * example after addVehicles.
     */
    public void setSelectedModel(Integer selectedVehicle) {
        this.selectedVehicle = selectedVehicle;
    }
}
