/*
 * Shows partners as rows with a title and a check mark, and passes a tapped partner to a filter
 * listener. The caller fills the list through addPartners or empties it with clear, and sets the
 * checked id through setSelectedModel; onBindViewHolder reads both each time a row is bound.
 */
package com.bratedex.titanup.Adapters.BuyersAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.PartnerModel;
import com.bratedex.titanup.R;

import java.util.ArrayList;

public class BuyersAdapter extends RecyclerView.Adapter<BuyersHolder> {
    private ArrayList<PartnerModel> partners = new ArrayList<>();
    private IFilterListener listener;
    private Context context;
    /**
     * Id of the partner whose row shows the check; while it is null, equals against it is false,
     * so no row is checked.
     */
    private Integer selectedPartner;


    public BuyersAdapter(Context context){
        this.context = context;
    }

    public void setListener(IFilterListener listener){this.listener = listener;}

    @NonNull
    @Override
    public BuyersHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buyer,
                parent,
                false);
        return new BuyersHolder(itemView, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull BuyersHolder holder, int position) {
        final PartnerModel model = partners.get(position);
        holder.tvTitle.setText(model.getNameAndId());
        if (model.Id.equals(selectedPartner)){
            holder.ivCheck.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the check's space in the layout, so a row's size doesn't change with
            // selection.
            holder.ivCheck.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PartnerModel model1 = partners.get(position);
                listener.getNewValue(model1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return partners.size();
    }

    /**
     * Keeps the given list itself, not a copy, then redraws every row.
     */
    public void addPartners(ArrayList<PartnerModel> models){
        this.partners = models;
        notifyDataSetChanged();
    }

    public void clear(){
        this.partners = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Only stores the id; rows show the new check state once they are next bound.
     */
    public void setSelectedModel(Integer modelId){
        this.selectedPartner = modelId;
    }
}
