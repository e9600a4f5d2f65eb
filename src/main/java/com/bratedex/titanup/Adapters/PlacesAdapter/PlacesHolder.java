/*
 * Row holder for the places list. ButterKnife fills the title text and the check-mark image from
 * the inflated item_place view.
 */
package com.bratedex.titanup.Adapters.PlacesAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class PlacesHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivCheck)
    public ImageView ivCheck;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    /**
     * The context parameter is accepted but not stored.
     */
    public PlacesHolder(View view, Context context) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
