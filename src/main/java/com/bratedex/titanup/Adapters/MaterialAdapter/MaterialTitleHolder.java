/*
 * Header row of a material report group holding the title, total quantity, total and expand icon;
 * as a ParentViewHolder it receives expand and collapse events from the library.
 */
package com.bratedex.titanup.Adapters.MaterialAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.bratedex.titanup.R;

public class MaterialTitleHolder extends ParentViewHolder {
    @BindView(R.id.tvMaterialTitle)
    public TextView tvMaterialTitle;
    @BindView(R.id.tvTotalQty)
    public TextView tvTotalQty;
    @BindView(R.id.tvTotal)
    public TextView tvTotal;
    @BindView(R.id.ivSymbol)
    public ImageView ivSymbol;

    public MaterialTitleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);
        if (expanded)
            ivSymbol.setImageResource(R.drawable.open_more);
        else
            ivSymbol.setImageResource(R.drawable.close_less);
    }
}
