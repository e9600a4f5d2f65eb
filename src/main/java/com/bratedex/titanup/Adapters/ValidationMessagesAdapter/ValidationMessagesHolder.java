/*
 * Holds the status icon and status text views of one item_list_message row. ButterKnife.bind in
 * the constructor fills both @BindView fields from itemView before the adapter binds text.
 */
package com.bratedex.titanup.Adapters.ValidationMessagesAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class ValidationMessagesHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivStatus) public ImageView ivStatus;
    @BindView(R.id.tvStatus) public TextView tvStatus;
    public ValidationMessagesHolder(@NonNull View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
