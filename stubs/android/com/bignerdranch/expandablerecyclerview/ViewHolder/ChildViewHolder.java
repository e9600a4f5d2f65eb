// Stand-in for ChildViewHolder of the bignerdranch expandable RecyclerView library 2.x: the served
// 2.1.1 is built on the old support-library RecyclerView, and the app uses androidx's.
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** View holder of a child row of an ExpandableRecyclerAdapter. */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
