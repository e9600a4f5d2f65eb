/*
 * Shows the steps of a StatusTimeline, one row per item, and gives each holder the whole timeline
 * together with the row's position. Calling setItems swaps in a new timeline and redraws every
 * row.
 */
package com.bratedex.titanup.Adapters.StatusTimelineAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Modules.StatusTimeline;
import com.bratedex.titanup.R;

public class StatusTimelineAdapter extends RecyclerView.Adapter<StatusTimelineHolder> {

    /**
     * A placeholder timeline built with 0, used until setItems supplies the real one.
     */
    private StatusTimeline statusTimelines = new StatusTimeline(0);

    @Override
    public StatusTimelineHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_status_timeline, viewGroup, false);

        return new StatusTimelineHolder(view, viewGroup.getContext());
    }

    @Override
    public void onBindViewHolder(StatusTimelineHolder statusTimelineHolder, int position) {
        // The holder needs the whole timeline, not just one item, so it can compare the item
        // against the current status and tell whether this row is the last one.
        statusTimelineHolder.setupStatusView(statusTimelines, position);
    }

    @Override
    public int getItemCount() {
        return statusTimelines.statusTimelineItems.size();
    }

    public void setItems(StatusTimeline statusTimelines) {
        this.statusTimelines = statusTimelines;
        notifyDataSetChanged();
    }
}
