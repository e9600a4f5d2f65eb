/*
 * Holds the views of one article list row so the adapter can fill them and attach listeners.
 * ButterKnife fills the fields from the ids in the row layout.
 */
package com.bratedex.titanup.Adapters.ArticlesListAdapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class ArticlesListHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvArticleId)
    public TextView tvArticleId;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvQuantity)
    public TextView tvQuantity;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvWeight)
    public TextView tvWeight;
    @BindView(R.id.tvSum)
    public TextView tvSum;
    @BindView(R.id.ivPlus)
    public ImageView ivPlus;
    @BindView(R.id.ivMinus)
    public ImageView ivMinus;
    @BindView(R.id.check)
    public CheckBox check;



    public ArticlesListHolder(View itemView, Context context) {
        super(itemView);
        // Fills every @BindView field from itemView; the adapter reads these fields only after
        // this call has run.
        ButterKnife.bind(this, itemView);
    }

}
