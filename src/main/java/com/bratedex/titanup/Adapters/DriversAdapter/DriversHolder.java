/*
 * Holds the title text and check icon of one driver row; the constructor binds both fields from
 * the row view with ButterKnife, so they are ready before the adapter binds data.
 */
package com.bratedex.titanup.Adapters.DriversAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class DriversHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivCheck)
    public ImageView ivCheck;

    public DriversHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
