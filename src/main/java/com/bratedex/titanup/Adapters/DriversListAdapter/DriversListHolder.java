/*
 * Holds the five text views of one read-only driver row: number, name, vehicle code, passport and
 * identity card. The constructor binds them from the row view with ButterKnife, so the adapter can
 * set their text right away.
 */
package com.bratedex.titanup.Adapters.DriversListAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class DriversListHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvNumber)
    public TextView tvNumber;
    @BindView(R.id.tvTruckTractor)
    public TextView tvTruckTractor;
    @BindView(R.id.tvPassport)
    public TextView tvPassport;
    @BindView(R.id.tvCard)
    public TextView tvCard;

    public DriversListHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
