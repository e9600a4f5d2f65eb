/*
 * Shows a list of routes with a check mark on the selected one. A tap sends the tapped RouteModel
 * to an IFilterListener, and the selection is held as a route id given through setSelectedModel.
 */
package com.bratedex.titanup.Adapters.RoutesAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.RouteModel;
import com.bratedex.titanup.R;

import java.util.ArrayList;

public class RoutesAdapter extends RecyclerView.Adapter<RoutesHolder> {
    private Context context;
    /**
     * Starts as an empty list, so the item count is 0 until addRoutes is called.
     */
    private ArrayList<RouteModel> routes = new ArrayList<>();
    /**
     * Id of the selected route, or null when none is selected.
     */
    private Integer selectedRoute;

    private IFilterListener listener;

    public RoutesAdapter(Context context) {
        this.context = context;
    }

    public void setListener(IFilterListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public RoutesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_route, parent, false);

        return new RoutesHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RoutesHolder holder, final int position) {
        final RouteModel model = routes.get(position);

        // Each row shows a title built by getNameAndId on the route.
        holder.tvTitle.setText(model.getNameAndId());

        // The comparison runs on selectedRoute, so a route with a null Id just compares as
        // unequal. Example: with selectedRoute 7, only the row whose Id is 7 shows the check.
        if (selectedRoute == null || !selectedRoute.equals(model.Id)) {
            holder.ivCheck.setVisibility(View.INVISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the route at the position captured when the row was bound. The listener
                // must already be set.
                RouteModel route = routes.get(position);

                listener.getNewValue(route);
            }
        });
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }


    public void addRoutes(ArrayList<RouteModel> routes) {
        this.routes = routes;
        notifyDataSetChanged();
    }

    /**
     * Stores the id without notifying, so the check marks update on the next bind.
     */
    public void setSelectedModel(Integer id) {
        this.selectedRoute = id;
    }
}
