/*
 * Row holder for the routes list. ButterKnife fills the title text and the check-mark image from
 * the inflated item_route view.
 */
package com.bratedex.titanup.Adapters.RoutesAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class RoutesHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivCheck)
    public ImageView ivCheck;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    /**
     * The context parameter is accepted but not kept.
     */
    public RoutesHolder(View view, Context context) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
