/*
 * Holds the title text and check icon of one key/value row; ButterKnife.bind fills both public
 * fields from the row view, and KeyValueAdapter writes to them directly when binding.
 */
package com.bratedex.titanup.Adapters.KeyValueAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class KeyValueHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivCheck)
    public ImageView ivCheck;

    public KeyValueHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
