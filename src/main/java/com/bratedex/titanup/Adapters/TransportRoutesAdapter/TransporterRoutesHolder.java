/*
 * Holds the title view and the package and bulk price views of one item_list_route row.
 * ButterKnife.bind in the constructor fills the three @BindView fields from itemView, so they are
 * ready when the adapter binds.
 */
package com.bratedex.titanup.Adapters.TransportRoutesAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class TransporterRoutesHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvTitle) public TextView tvTitle;
    @BindView(R.id.tvPackagePrice) public TextView tvPackagePrice;
    @BindView(R.id.tvBulkPrice) public TextView tvBulkPrice;

    public TransporterRoutesHolder(@NonNull View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
