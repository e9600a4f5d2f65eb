/*
 * Holds the text views of one material row shown under an expanded report; ButterKnife.bind fills
 * every field from the row view, and MaterialAdapter.onBindChildViewHolder writes to them.
 */
package com.bratedex.titanup.Adapters.MaterialAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bratedex.titanup.R;

public class MaterialHolder extends ChildViewHolder {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvProof)
    public TextView tvProof;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.tvQty)
    public TextView tvQty;
    @BindView(R.id.tvPlace)
    public TextView tvPlace;
    @BindView(R.id.tvDriver)
    public TextView tvDriver;
    @BindView(R.id.tvDisposition)
    public TextView tvDisposition;
    @BindView(R.id.tvAmountNoTax)
    public TextView tvAmountNoTax;
    @BindView(R.id.tvTruckTractor)
    public TextView tvTruckTractor;

    /**
     * Extending the library's ChildViewHolder lets ExpandableRecyclerAdapter create and bind this
     * holder as a child row.
     */
    public MaterialHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
