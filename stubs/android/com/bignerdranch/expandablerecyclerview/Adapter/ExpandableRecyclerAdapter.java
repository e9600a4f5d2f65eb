// Stand-in for ExpandableRecyclerAdapter of the bignerdranch expandable RecyclerView library 2.x:
// the served 2.1.1 is built on the old support-library RecyclerView, and the app hands the adapter
// to androidx's (MaterialCardFragment). Members are those the app uses (MaterialAdapter).
package com.bignerdranch.expandablerecyclerview.Adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each parent followed, while it is expanded, by its children. Parents start expanded when
 * isInitiallyExpanded() says so. A click on a parent row expands or collapses it (children
 * inserted or removed below it) and then calls the holder's onExpansionToggled with the state the
 * row had before the click. The position passed to the bind methods is the adapter position.
 */
public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    /** A parent row in the flattened list, with its expanded state and how many children follow it. */
    private static final class ParentRow {
        final ParentListItem parent;
        boolean expanded;
        int shownChildren;

        ParentRow(ParentListItem parent) {
            this.parent = parent;
            this.expanded = parent.isInitiallyExpanded();
        }
    }

    /** One entry per shown row: a ParentRow, or the child item itself. */
    private final List<Object> rows = new ArrayList<>();

    public ExpandableRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        for (ParentListItem parent : parentItemList) {
            ParentRow row = new ParentRow(parent);
            rows.add(row);
            if (row.expanded) {
                List<?> children = children(parent);
                rows.addAll(children);
                row.shownChildren = children.size();
            }
        }
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            final PVH holder = onCreateParentViewHolder(viewGroup);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(holder);
                }
            });
            return holder;
        }
        return onCreateChildViewHolder(viewGroup);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof ParentRow) {
            ParentRow parentRow = (ParentRow) row;
            PVH parentHolder = (PVH) holder;
            parentHolder.setExpanded(parentRow.expanded);
            onBindParentViewHolder(parentHolder, position, parentRow.parent);
        } else {
            onBindChildViewHolder((CVH) holder, position, row);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof ParentRow ? TYPE_PARENT : TYPE_CHILD;
    }

    private void toggle(PVH holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || !(rows.get(position) instanceof ParentRow)) {
            return;
        }
        ParentRow row = (ParentRow) rows.get(position);
        boolean wasExpanded = row.expanded;
        if (wasExpanded) {
            int count = row.shownChildren;
            rows.subList(position + 1, position + 1 + count).clear();
            row.expanded = false;
            row.shownChildren = 0;
            notifyItemRangeRemoved(position + 1, count);
        } else {
            List<?> children = children(row.parent);
            rows.addAll(position + 1, children);
            row.expanded = true;
            row.shownChildren = children.size();
            notifyItemRangeInserted(position + 1, children.size());
        }
        holder.setExpanded(row.expanded);
        holder.onExpansionToggled(wasExpanded);
    }

    private static List<?> children(ParentListItem parent) {
        List<?> children = parent.getChildItemList();
        return children != null ? children : new ArrayList<Object>();
    }
}
