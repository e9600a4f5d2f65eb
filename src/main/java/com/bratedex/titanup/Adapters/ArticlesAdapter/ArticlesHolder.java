/*
 * Holds the views of one article row, and can fill them from an ArticleModel with the same text
 * rules that the adapter uses when binding.
 */
package com.bratedex.titanup.Adapters.ArticlesAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.Modules.ArticleModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.Util;

public class ArticlesHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvCurrency)
    public TextView tvCurrency;
    @BindView(R.id.tvWeight)
    public TextView tvWeight;
    @BindView(R.id.ivCheck)
    public ImageView ivCheck;

    /**
     * All five views are bound at construction, so they are ready by the time onBindViewHolder or
     * populate runs.
     */
    public ArticlesHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }


    /**
     * Builds the title as "ExternalId - Title" and the price as the price label followed by the
     * formatted Price. Packed articles show their Weight, while bulk articles show the bulk label.
     */
    public void populate(ArticleModel model,Context context) {
        tvTitle.setText(model.ExternalId + " - " + model.Title );
        tvPrice.setText(String.format("%s %s",context.getString(R.string.price_text), Util.formatBigDouble(model.Price.doubleValue())));
        tvCurrency.setText(context.getString(R.string.default_currency));

        if(model.isPacked) {
            tvWeight.setText(String.format(context.getString(R.string.weight_format), String.valueOf(model.Weight)));
        } else {
            tvWeight.setText(context.getString(R.string.weight)+" "+ context.getString(R.string.bulk));
        }
    }

}
