/*
 * Holds the id, title and weight text views of one item_list_vehicle row for VehiclesListAdapter,
 * and ButterKnife.bind fills them from the row view through VehiclesListHolder_ViewBinding.
 */
package com.bratedex.titanup.Adapters.VehiclesListAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class VehiclesListHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvId)
    public TextView tvId;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.tvWeight)
    public TextView tvWeight;

    public VehiclesListHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
