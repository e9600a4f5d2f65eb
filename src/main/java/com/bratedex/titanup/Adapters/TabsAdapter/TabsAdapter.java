/*
 * Shows a list of TabModel rows, each with an optional icon and a name read from string resources,
 * and reports taps through an IFilterListener. addTabs swaps in the list and redraws.
 * onCreateViewHolder inflates item_tab into a TabsHolder, and onBindViewHolder fills it from the
 * row at that position. setListener must be called before any row is tapped, since the click
 * handler calls the listener directly.
 */
package com.bratedex.titanup.Adapters.TabsAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.TabModel;
import com.bratedex.titanup.R;

import java.util.ArrayList;

public class TabsAdapter extends RecyclerView.Adapter<TabsHolder> {
    private Context context;
    /**
     * Starts empty, so getItemCount is 0 until addTabs supplies rows.
     */
    private ArrayList<TabModel> tabs = new ArrayList<>();
    private IFilterListener listener ;

    public TabsAdapter(Context context){
        this.context = context;
    }

    public void setListener(IFilterListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public TabsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab, parent, false);
        return new TabsHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull TabsHolder holder, int position) {
        final TabModel model = tabs.get(position);

        // A null tabImage hides the icon with GONE so it takes no space. Setting VISIBLE again in
        // the other branch matters because holders are reused from rows that hid it.
        if(model.tabImage != null){
            holder.ivTabIcon.setVisibility(View.VISIBLE);
            holder.ivTabIcon.setBackgroundResource(model.tabImage);
        } else {
            holder.ivTabIcon.setVisibility(View.GONE);
        }

        holder.tvTabName.setText(context.getString(model.tabName));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the tab's tabId goes to the listener, not the model itself.
                TabModel model = tabs.get(position);
                listener.getNewValue(model.tabId);

            }
        });
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public void addTabs(ArrayList<TabModel> tabs){
        this.tabs = tabs;
        notifyDataSetChanged();
    }
}
