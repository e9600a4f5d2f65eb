/*
 * Shows a list of notifications in a RecyclerView, one row per NotificationModel, with an icon
 * picked by object type, a formatted creation date, a title and a message. Callers replace the
 * whole list through addNotifications. A tap on a row hands that row's model to the
 * IFilterListener given to setListener.
 */
package com.bratedex.titanup.Adapters.NotificationsAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.NotificationModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.Enums.NotificationTypeEnum;
import com.bratedex.titanup.Utilities.Util;

import java.util.ArrayList;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until the first addNotifications call.
     */
    private ArrayList<NotificationModel> notifications = new ArrayList<>();
    private Context context;
    private IFilterListener listener;

    public NotificationsAdapter(Context context) {
        this.context = context;
    }

    public void setListener(IFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public NotificationsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new NotificationsHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(NotificationsHolder holder, final int position) {
        NotificationModel item = notifications.get(position);
        // ObjectType must be non-null. The sales-order type picks the sales-order icon, and every
        // other value picks the load-order icon. Both branches set the background, so a recycled row
        // never keeps the previous icon.
        if (item.ObjectType.equals(NotificationTypeEnum.SaleOrderNotificationType.value))
            holder.ivNotificationType.setBackgroundResource(R.drawable.sales_order_notification);
        else
            holder.ivNotificationType.setBackgroundResource(R.drawable.load_order_notification);

        // Util.formatDateHour turns CreatedOn into the date text shown on the row.
        holder.tvDate.setText(Util.formatDateHour(item.CreatedOn));
        holder.tvNotificationTitle.setText(item.Title);
        holder.tvNotificationMessage.setText(item.Message);
        // The listener field is read when the row is tapped, so setListener has to be called
        // before any row is tapped. The row's model is looked up again from the list at the
        // position given when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationModel item = notifications.get(position);
                listener.getNewValue(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public void addNotifications(ArrayList<NotificationModel> notifications) {
        // The caller's list object is kept as given, not copied, so later changes to it appear on
        // the next redraw. notifyDataSetChanged rebinds every row.
        this.notifications = notifications;
        notifyDataSetChanged();
    }
}
