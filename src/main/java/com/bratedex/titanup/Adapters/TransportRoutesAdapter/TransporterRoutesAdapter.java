/*
 * Shows TransportRouteModel rows as a list of a title and two prices, and rows take no clicks.
 * addRoutes keeps the caller's list and redraws. onBindViewHolder builds each line's text from the
 * model and from string resources of the constructor's context.
 */
package com.bratedex.titanup.Adapters.TransportRoutesAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Modules.TransportRouteModel;
import com.bratedex.titanup.R;

import java.util.ArrayList;

public class TransporterRoutesAdapter extends RecyclerView.Adapter<TransporterRoutesHolder> {
    private Context context;
    private ArrayList<TransportRouteModel> routes = new ArrayList<>();

    public TransporterRoutesAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public TransporterRoutesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_route, parent, false);
        return new TransporterRoutesHolder(view, parent.getContext());
    }


    @Override
    public void onBindViewHolder(@NonNull TransporterRoutesHolder holder, int position) {
        final TransportRouteModel model = routes.get(position);

        // Formats as '#' then ExternalId, a space and Title, so ExternalId 12 with Title North
        // gives #12 North.
        holder.tvTitle.setText(String.format("#%s %s", model.ExternalId, model.Title));
        // Each price line is label, space, value, space, currency, so PackagePrice 40 reads as the
        // package_price text, then 40, then the default_currency text.
        holder.tvPackagePrice.setText(context.getString(R.string.package_price) + " " + model.PackagePrice + " " + context.getString(R.string.default_currency));
        holder.tvBulkPrice.setText(context.getString(R.string.bulk_cement_price) + " " + model.LiquidPrice  + " " + context.getString(R.string.default_currency));
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    public void addRoutes(ArrayList<TransportRouteModel> routes){
        this.routes = routes;
        notifyDataSetChanged();
    }

}
