/*
 * Holds the icon and name views of one item_tab row. The constructor calls ButterKnife.bind, which
 * fills both @BindView fields by looking up their ids in itemView.
 */
package com.bratedex.titanup.Adapters.TabsAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class TabsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivTabIcon) public ImageView ivTabIcon;
    @BindView(R.id.tvTabName) public TextView tvTabName;

    public TabsHolder(@NonNull View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
