/*
 * Holds the views of one sale row, including the remove button and the container that opens the
 * quantity dialog. ButterKnife fills the fields from the ids in the row layout, ready for the
 * adapter to fill and wire.
 */
package com.bratedex.titanup.Adapters.ArticlesSalesAdaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class ArticlesSalesHolder extends RecyclerView.ViewHolder{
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
    @BindView(R.id.ivRemove)
    public ImageView ivRemove;
    @BindView(R.id.mainContainer)
    public LinearLayout mainContainer;

    public ArticlesSalesHolder(View itemView, Context context) {
        super(itemView);
        // Fills every @BindView field from itemView; the adapter reads these fields only after
        // this call.
        ButterKnife.bind(this, itemView);
    }

}
