/*
 * Holds the views of one notification row. ButterKnife.bind fills the four @BindView fields from
 * the inflated row, so the adapter can set the icon background and the three texts directly.
 */
package com.bratedex.titanup.Adapters.NotificationsAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class NotificationsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvDate)
    public TextView tvDate;

    @BindView(R.id.tvNotificationTitle)
    public TextView tvNotificationTitle;

    @BindView(R.id.tvNotificationMessage)
    public TextView tvNotificationMessage;

    @BindView(R.id.ivNotificationType)
    public ImageView ivNotificationType;

    public NotificationsHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
