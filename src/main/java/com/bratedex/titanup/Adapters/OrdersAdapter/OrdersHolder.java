/*
 * Keeps the text views of one order row so OrdersAdapter can fill them on each bind without
 * searching the view tree again. ButterKnife.bind in the constructor fills the annotated fields
 * from the row view passed in, so the fields hold nothing before the constructor finishes.
 */
package com.bratedex.titanup.Adapters.OrdersAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class OrdersHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tvDate)
    public TextView tvDate;

    @BindView(R.id.tvTransportType)
    public TextView tvTransportType;

    @BindView(R.id.tvOrderName)
    public TextView tvOrderName;

    @BindView(R.id.tvBuyer)
    public TextView tvBuyer;

    @BindView(R.id.tvStatus)
    public TextView tvStatus;

    @BindView(R.id.tvPrice)
    public TextView tvPrice;

    @BindView(R.id.tvCurrency)
    public TextView tvCurrency;


    private Context context;

    public OrdersHolder(@NonNull View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }
}
