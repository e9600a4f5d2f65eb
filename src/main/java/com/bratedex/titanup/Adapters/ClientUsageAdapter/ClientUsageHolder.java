/*
 * Holds the nine text views of one client usage row, one per value the adapter sets: the external
 * id, the description, the total, and for each of external, web and mobile orders a count and, in
 * the field ending in P, a percentage. ButterKnife.bind in the constructor fills the annotated
 * fields by view id.
 */
package com.bratedex.titanup.Adapters.ClientUsageAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class ClientUsageHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.tvExternalId)
    public TextView tvExternalId;
    @BindView(R.id.tvDescription)
    public TextView tvDescription;
    @BindView(R.id.tvTotalOrders)
    public TextView tvTotalOrders;
    @BindView(R.id.tvExternalOrders)
    public TextView tvExternalOrders;
    @BindView(R.id.tvExternalOrdersP)
    public TextView tvExternalOrdersP;
    @BindView(R.id.tvWebOrders)
    public TextView tvWebOrders;
    @BindView(R.id.tvWebOrdersP)
    public TextView tvWebOrdersP;
    @BindView(R.id.tvMobileOrders)
    public TextView tvMobileOrders;
    @BindView(R.id.tvMobileOrdersP)
    public TextView tvMobileOrdersP;

    public ClientUsageHolder(@NonNull View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
