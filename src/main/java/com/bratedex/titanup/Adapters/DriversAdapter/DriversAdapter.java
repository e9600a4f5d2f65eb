/*
 * Shows drivers as a selectable list: addDrivers supplies the rows, setSelectedModel names the
 * driver id that gets a check mark, and a tap on a row hands that row's DriverModel to the
 * listener set by setListener. Each row shows the driver's name-and-id text.
 */
package com.bratedex.titanup.Adapters.DriversAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.DriverModel;
import com.bratedex.titanup.R;

import java.util.ArrayList;

public class DriversAdapter extends RecyclerView.Adapter<DriversHolder> {
    private Context context;

    private ArrayList<DriverModel> drivers = new ArrayList<>();

    private IFilterListener listener;

    /**
     * Id of the checked driver, or null when none is checked; it only affects rows bound after it
     * is set, for example after the next addDrivers.
     */
    private Integer selectedDriver;

    public DriversAdapter(Context context) {
        this.context = context;
    }

    public void setListener(IFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public DriversHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_driver, viewGroup, false);
        return new DriversHolder(v, viewGroup.getContext());
    }

    @Override
    public void onBindViewHolder(DriversHolder holder, final int position) {
        final DriverModel driver = drivers.get(position);
        holder.tvTitle.setText(driver.getNameAndId());
        // INVISIBLE rather than GONE keeps the icon's space, so checked and unchecked rows lay out
        // alike.
        if (selectedDriver != null && selectedDriver.equals(driver.Id)) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DriverModel selectedDriver = drivers.get(position);
                listener.getNewValue(selectedDriver);
            }
        });
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }

    /**
     * Keeps the passed list itself, not a copy, and redraws every row; the list must not be null
     * because getItemCount reads its size.
     */
    public void addDrivers(ArrayList<DriverModel> drivers) {
        this.drivers = drivers;
        notifyDataSetChanged();
    }

    public void setSelectedModel(Integer driverId) {
        this.selectedDriver = driverId;
    }
}
