// Stand-in for ParentViewHolder of the bignerdranch expandable RecyclerView library 2.x: the
// served 2.1.1 is built on the old support-library RecyclerView, and the app uses androidx's.
// Members are those the app uses (MaterialAdapter, MaterialTitleHolder).
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a parent row of an ExpandableRecyclerAdapter. The adapter makes a click on
 * itemView toggle the row, sets the expanded flag before each bind and after each toggle, and then
 * calls onExpansionToggled.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder {

    private boolean expanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Called after a click expanded or collapsed this row. expanded is the state the row had
     * before the click (true: it was expanded and has just collapsed). Does nothing here.
     */
    public void onExpansionToggled(boolean expanded) {
    }
}
