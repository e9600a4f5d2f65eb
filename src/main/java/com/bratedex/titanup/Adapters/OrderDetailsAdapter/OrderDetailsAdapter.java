/*
 * Lists the lines of one order in a RecyclerView, with the article name and the quantity on each
 * row. Transporter users see only the quantity; other users see quantity times price equals total,
 * in the default currency. An adapter built for a sale also shows the remaining quantity and
 * either a packed weight or a bulk label on each row. Otherwise it hides those two views.
 */
package com.bratedex.titanup.Adapters.OrderDetailsAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Modules.OrderDetailsModel;
import com.bratedex.titanup.Modules.UserLoginModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.Enums.UserTypeEnum;
import com.bratedex.titanup.Utilities.Util;

import java.util.ArrayList;

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsHolder> {
    private ArrayList<OrderDetailsModel> detailsModels;
    private Context context;
    /**
     * Fixed at construction; it decides whether the sale-only remaining-quantity and weight lines
     * are filled or hidden.
     */
    private Boolean isSale;
    private UserLoginModel user;

    public OrderDetailsAdapter(Context context, Boolean isSale) {
        this.context = context;
        this.isSale = isSale;
    }

    @Override
    public OrderDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_details, parent, false);
        return new OrderDetailsHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(OrderDetailsHolder holder, int position) {
        OrderDetailsModel item = detailsModels.get(position);
        // The logged-in user is read again on every bind. A null user gets the price line below.
        user = AuthenticationUtil.getUser();
        holder.tvArticleName.setText(item.Article.Title);
        // Example of the price line: quantity 3, price 2.5 and total 7.5 give "3 × 2.5 = 7.5"
        // followed by the currency string, with each number as Util.formatBigDouble renders it.
        if (user!=null && user.TypeId.equals(UserTypeEnum.Transporter.value))
            holder.tvArticleQuantity.setText(String.format("%s: %s",
                    context.getString(R.string.quantity),
                    item.TotalQuantity));
        else
        holder.tvArticleQuantity.setText(String.format("%s × %s = %s %s",
                Util.formatBigDouble(item.TotalQuantity.doubleValue()),
                Util.formatBigDouble(item.Price.doubleValue()),
                Util.formatBigDouble(item.TotalPrice.doubleValue()),
                context.getString(R.string.default_currency)));
        if (isSale) {
            // %.1f rounds to one decimal place, so 12.34 prints as 12.3.
            holder.tvRemainingQuantity.setText(String.format("%s %.1f",
                    context.getString(R.string.remaining_quantity),
                    item.RemainingTotalQuantity));

            // Packed articles show Article.Weight through the weight_format string. Other articles
            // show the weight label followed by the bulk label.
            if (item.Article.isPacked)
                holder.tvWeight.setText(String.format(context.getString(R.string.weight_format), Util.formatWeight(item.Article.Weight.doubleValue())));
            else
                holder.tvWeight.setText(context.getString(R.string.weight) + " " + context.getString(R.string.bulk));
        } else {
            holder.tvWeight.setVisibility(View.GONE);
            holder.tvRemainingQuantity.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return detailsModels.size();
    }

    public void addDetails(ArrayList<OrderDetailsModel> detailsModels) {
        this.detailsModels = detailsModels;
        notifyDataSetChanged();
    }
}
