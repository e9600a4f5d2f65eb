/*
 * Holds the title text and check image of one buyer row; ButterKnife.bind in the constructor fills
 * the two annotated fields by their view ids.
 */
package com.bratedex.titanup.Adapters.BuyersAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class BuyersHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivCheck)
    public ImageView ivCheck;
    public BuyersHolder(@NonNull View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
