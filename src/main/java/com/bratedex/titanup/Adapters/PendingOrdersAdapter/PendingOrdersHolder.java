/*
 * Row holder for the pending-orders list. On construction, ButterKnife fills the four TextViews
 * from whichever status layout the adapter inflated.
 */
package com.bratedex.titanup.Adapters.PendingOrdersAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class PendingOrdersHolder extends RecyclerView.ViewHolder {
    private Context context;

    @BindView(R.id.tvNum)
    public TextView tvNum;

    @BindView(R.id.tvTransporter)
    public TextView tvTransporter;

    @BindView(R.id.tvBuyer)
    public TextView tvBuyer;

    @BindView(R.id.tvTransportType)
    public TextView tvTransportType;

    /**
     * ButterKnife.bind runs after super, so the fields are filled before the adapter's first bind.
     */
    public PendingOrdersHolder(View view, Context context) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
    }
}
