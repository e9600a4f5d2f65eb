/*
 * Shows a list of places with a check mark on the currently selected one. A tap sends the tapped
 * PlaceModel to an IFilterListener, and the caller then records the choice through
 * setSelectedModel.
 */
package com.bratedex.titanup.Adapters.PlacesAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.PlaceModel;
import com.bratedex.titanup.R;

import java.util.ArrayList;

public class PlacesAdapter extends RecyclerView.Adapter<PlacesHolder> {
    private Context context;
    /**
     * Starts as an empty list, so the item count is 0 until addPlaces is called.
     */
    private ArrayList<PlaceModel> places = new ArrayList<>();
    /**
     * Id of the selected place, or null when none is selected.
     */
    private Integer selectedPlace;

    private IFilterListener listener;

    public PlacesAdapter(Context context) {
        this.context = context;
    }

    public void setListener(IFilterListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public PlacesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place, parent, false);

        return new PlacesHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull PlacesHolder holder, final int position) {
        final PlaceModel model = places.get(position);

        holder.tvTitle.setText(model.Title);

        // INVISIBLE hides the check mark but keeps its space, so titles stay aligned. Example:
        // with selectedPlace 5, only the row whose Id is 5 shows the check. model.Id must not be
        // null when a selection exists.
        if (selectedPlace == null || !model.Id.equals(selectedPlace)) {
            holder.ivCheck.setVisibility(View.INVISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time to read the list. The listener must be
                // set before any tap.
                PlaceModel selectedPlace = places.get(position);

                listener.getNewValue(selectedPlace);

            }
        });

    }

    @Override
    public int getItemCount() {
        return places.size();
    }


    public void addPlaces(ArrayList<PlaceModel> places) {
        this.places = places;
        notifyDataSetChanged();
    }

    /**
     * Only stores the id and does not call notify, so the check marks change the next time rows
     * are bound, for example after addPlaces.
     */
    public void setSelectedModel(Integer id) {
        this.selectedPlace = id;
    }
}
