/*
 * Holds the eight text views that the adapter fills on every status row, whichever of the five
 * layouts was inflated. ButterKnife.bind looks up each @BindView id in the row view when the
 * holder is created.
 */
package com.bratedex.titanup.Adapters.OrderStatusAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class OrderStatusHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvLoadOrder)
    public TextView tvLoadOrder;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.tvQty)
    public TextView tvQty;

    @BindView(R.id.tvStatus)
    public TextView tvStatus;

    @BindView(R.id.tvEntry)
    public TextView tvEntry;

    @BindView(R.id.tvMeasure)
    public TextView tvMeasure;

    @BindView(R.id.tvExit)
    public TextView tvExit;

    @BindView(R.id.tvTruckTractor)
    public TextView tvTruckTractor;

    public OrderStatusHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
