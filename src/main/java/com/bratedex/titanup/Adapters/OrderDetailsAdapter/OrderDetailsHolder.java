/*
 * Holds the four text views of one order-line row, which ButterKnife binds from the inflated item
 * layout. The adapter writes the article name, quantity, remaining quantity and weight into them.
 */
package com.bratedex.titanup.Adapters.OrderDetailsAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class OrderDetailsHolder extends RecyclerView.ViewHolder {
    private Context context;
    @BindView(R.id.tvArticleName)
    public TextView tvArticleName;

    @BindView(R.id.tvArticleQuantity)
    public TextView tvArticleQuantity;

    @BindView(R.id.tvRemainingQuantity)
    public TextView tvRemainingQuantity;

    @BindView(R.id.tvWeight)
    public TextView tvWeight;

    public OrderDetailsHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }
}
