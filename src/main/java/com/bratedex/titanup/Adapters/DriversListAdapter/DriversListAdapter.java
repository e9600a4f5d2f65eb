/*
 * Displays drivers as read-only rows of details, with no click handling or selection; addDrivers
 * supplies the list and onBindViewHolder fills five text fields per row from each DriverModel,
 * using the constructor's context for label strings.
 */
package com.bratedex.titanup.Adapters.DriversListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Modules.DriverModel;
import com.bratedex.titanup.R;

import java.util.ArrayList;

public class DriversListAdapter extends RecyclerView.Adapter<DriversListHolder> {
    private Context context;

    private ArrayList<DriverModel> drivers = new ArrayList<>();

    public DriversListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public DriversListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_driver, viewGroup, false);
        return new DriversListHolder(v, viewGroup.getContext());
    }

    @Override
    public void onBindViewHolder(DriversListHolder holder, final int position) {
        final DriverModel driver = drivers.get(position);
        // Values and labels are joined by concatenation; for example ExternalId 42 shows as "#42",
        // and Number 7 shows as "7 - " followed by the name.
        holder.tvNumber.setText("#" + driver.ExternalId);
        holder.tvName.setText(driver.Number + " - " + driver.Name);
        holder.tvPassport.setText(context.getString(R.string.passport) + " " + driver.PassportNumber);
        holder.tvCard.setText(context.getString(R.string.id_card) + " " + driver.IdentityCard + ", " + driver.IssuePlace);
        // Vehicle must be non-null here, since its Code is read directly.
        holder.tvTruckTractor.setText(driver.Vehicle.Code);
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }

    /**
     * Stores the given list by reference and redraws all rows.
     */
    public void addDrivers(ArrayList<DriverModel> drivers) {
        this.drivers = drivers;
        notifyDataSetChanged();
    }
}
