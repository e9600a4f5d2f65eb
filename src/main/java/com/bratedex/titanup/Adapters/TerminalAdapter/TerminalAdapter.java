/*
 * Lists TerminalModel rows as capsules, one of them marked selected, and tells an IFilterListener
 * which terminal was tapped. selectedItemId is the shared state: setSelectedId and a tap both
 * change it and call notifyDataSetChanged. onBindViewHolder compares each row's Id against it to
 * pick text colour and background. setListener must be called before a tap.
 */
package com.bratedex.titanup.Adapters.TerminalAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.TerminalModel;
import com.bratedex.titanup.R;

import java.util.ArrayList;

public class TerminalAdapter extends RecyclerView.Adapter<TerminalHolder> {
    private Context context;
    private ArrayList<TerminalModel> terminals = new ArrayList<>();
    private IFilterListener listener;
    /**
     * Id of the highlighted terminal; a row is drawn selected only when its Id matches this value.
     */
    private Integer selectedItemId = 0;

    public TerminalAdapter(Context context){
        this.context = context;
    }

    public void setListener(IFilterListener listener){
        this.listener = listener;
    }

    /**
     * Changes the highlight from outside without calling the listener.
     */
    public void setSelectedId(Integer selectedItemId){
        this.selectedItemId = selectedItemId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TerminalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_terminal, parent, false);
        return new TerminalHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull TerminalHolder holder, int position) {
        final TerminalModel model = terminals.get(position);

        if(model.Id == selectedItemId) {
            holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white_color));
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_capsule_selected));
        } else {
            holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.dark_blue_color));
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_capsule_unselected));
        }

        holder.tvTitle.setText(model.Title);

        // A tap records the row's Id, then redraws every row so the old highlight reverts, then
        // passes the whole model to the listener. For example, tapping the row with Id 5 makes
        // that row white on bg_capsule_selected and all others dark blue on bg_capsule_unselected.
        holder.itemView.setOnClickListener(view -> {
            TerminalModel model1 = terminals.get(position);
            selectedItemId = model1.Id;
            notifyDataSetChanged();
            listener.getNewValue(model1);
        });
    }

    @Override
    public int getItemCount() {
        return terminals.size();
    }

    public void addTerminals(ArrayList<TerminalModel> terminals){
        this.terminals = terminals;
        notifyDataSetChanged();
    }
}
