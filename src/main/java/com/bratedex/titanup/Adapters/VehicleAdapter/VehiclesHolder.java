/*
 * Holds the title text and check-mark image of one item_vehicle row for VehiclesAdapter, and
 * ButterKnife.bind fills both fields from the row view through VehiclesHolder_ViewBinding.
 */
package com.bratedex.titanup.Adapters.VehicleAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class VehiclesHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.ivCheck)
    public ImageView ivCheck;

    public VehiclesHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
