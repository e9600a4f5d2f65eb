/*
 * Lists partners in a RecyclerView with one row layout, filling each row with contract date, a
 * domestic or foreign label, name, address, emails, phone and daily limit. Tapping a row opens a
 * PartnersActionsDialog for that partner, and a refresh the dialog asks for is passed to the
 * listener given through setListener. addPartners swaps in a new list and redraws all rows.
 */
package com.bratedex.titanup.Adapters.PartnersAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Activities.Dialogs.PartnersActionsDialog;
import com.bratedex.titanup.Listeners.IRefreshListener;
import com.bratedex.titanup.Modules.EmailModel;
import com.bratedex.titanup.Modules.PartnerModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.Util;

import java.util.ArrayList;

public class PartnersAdapter extends RecyclerView.Adapter<PartnersHolder> {

    /**
     * Empty until addPartners is called, so no rows show before then; after that it is the
     * caller's list itself.
     */
    private ArrayList<PartnerModel> partners = new ArrayList<>();
    private IRefreshListener listener;

    private Integer selectedPartner;

    private Context context;


    public PartnersAdapter(Context context) {
        this.context = context;
    }

    public void setListener(IRefreshListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PartnersHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_partner, parent, false);
        return new PartnersHolder(view, parent.getContext());    }

    @Override
    public void onBindViewHolder(@NonNull PartnersHolder holder, int position) {

        PartnerModel partner = partners.get(position);

        holder.tvContractDate.setText(Util.formatDateDMY(partner.ContractDate));

        if (partner.Domestic) {
            holder.tvDomestic.setText(context.getString(R.string.domestic));
        }else {
            holder.tvDomestic.setText(context.getString(R.string.foreign));
        }

        // For example ExternalId 12 and Name Depot show as "#12 - Depot".
        holder.tvName.setText("#" + partner.ExternalId + " - " + partner.Name);

        holder.tvAddress.setText(partner.Address);

        String emails = "";

        // Each email is followed by ", ", so emails a and b build "a, b, ", and the two trailing
        // characters of that separator match the 2 passed to cutLastCharacter.
        for (EmailModel emailModel: partner.Emails) {
            emails = emails + emailModel.Email + ", ";
        }

        holder.tvEmail.setText(context.getString(R.string.email) + " " + Util.cutLastCharacter(emails, 2));

        holder.tvPhone.setText(context.getString(R.string.phone_partner) + " " + partner.Phone);

        // With no daily limit only the label is shown, rather than the word null that string
        // concatenation would add.
        if (partner.DailyLimit != null) {
            holder.tvDailyLimit.setText(context.getString(R.string.daily_limit_partners) + " " + partner.DailyLimit);
        }else {
            holder.tvDailyLimit.setText(context.getString(R.string.daily_limit_partners));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PartnersActionsDialog partnersActionsDialog = new PartnersActionsDialog(context, partner);
                partnersActionsDialog.setListener(new IRefreshListener() {
                    @Override
                    public void refresh() {
                        // listener is called without a null check here, so setListener must have
                        // been called before the dialog asks for a refresh.
                        listener.refresh();
                    }
                });
                partnersActionsDialog.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return partners.size();
    }

    public void addPartners(ArrayList<PartnerModel> partners) {
        this.partners = partners;
        notifyDataSetChanged();
    }

    public void setSelectedModel(Integer selectedPartner) {
        this.selectedPartner = selectedPartner;
    }

}
