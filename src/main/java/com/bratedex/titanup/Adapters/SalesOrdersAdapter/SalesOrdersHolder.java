/*
 * Holds the seven text views of one sales order row, which ButterKnife fills in when the holder is
 * built, and stores the context it was given.
 */
package com.bratedex.titanup.Adapters.SalesOrdersAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class SalesOrdersHolder extends RecyclerView.ViewHolder {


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

    public SalesOrdersHolder(View itemView, Context context) {
        super(itemView);
        // The ButterKnife binding must run before the adapter binds data, because onBindViewHolder
        // writes to these public fields.
        ButterKnife.bind(this, itemView);
        this.context= context;
    }
}
