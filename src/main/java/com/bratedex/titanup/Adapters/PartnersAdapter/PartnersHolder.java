/*
 * Keeps the seven text views of one partner row so PartnersAdapter can fill them on each bind
 * without searching the view tree again. ButterKnife.bind in the constructor fills the annotated
 * fields from the row view, so the fields hold nothing before the constructor finishes.
 */
package com.bratedex.titanup.Adapters.PartnersAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class PartnersHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvContractDate)
    public TextView tvContractDate;

    @BindView(R.id.tvDomestic)
    public TextView tvDomestic;

    @BindView(R.id.tvName)
    public TextView tvName;

    @BindView(R.id.tvAddress)
    public TextView tvAddress;

    @BindView(R.id.tvEmail)
    public TextView tvEmail;

    @BindView(R.id.tvPhone)
    public TextView tvPhone;

    @BindView(R.id.tvDailyLimit)
    public TextView tvDailyLimit;

    public PartnersHolder(@NonNull View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
