/*
 * Lists languages by short title, with a green background on the default one and grey on the rest;
 * tapping a non-default row marks it default, tells an ILanguageListener and redraws. The list and
 * listener come from setLanguageModels and setListener, and both must be set before the
 * RecyclerView asks for items or rows are tapped, since neither is null-checked.
 */
package com.bratedex.titanup.Adapters.LanguagesAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Adapters.LanguagesAdapter.Holder.LanguagesHolder;
import com.bratedex.titanup.Listeners.ILanguageListener;
import com.bratedex.titanup.Modules.LanguageModel;
import com.bratedex.titanup.R;

import java.util.ArrayList;

public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesHolder> {
    /**
     * Held by reference, so isDefault changes made on click are visible to whoever passed the list
     * in.
     */
    private ArrayList<LanguageModel> languageModels;
    private ILanguageListener listener;
    private Context context;

    public LanguagesAdapter(Context context) {
        this.context = context;
    }

    public void setLanguageModels(ArrayList<LanguageModel> languageModels) {
        this.languageModels = languageModels;
    }

    public void setListener(ILanguageListener listener) {
        this.listener = listener;
    }

    @Override
    public LanguagesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new LanguagesHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LanguagesHolder holder, final int position) {
        final LanguageModel languageModel = languageModels.get(position);
        holder.tvLanguageLoginTitle.setText(languageModel.shortTitle);

        if (languageModel.isDefault)
            holder.tvLanguageLoginTitle.setBackgroundResource(R.drawable.rounded_corner_green);
        else
            holder.tvLanguageLoginTitle.setBackgroundResource(R.drawable.rounded_corner_grey);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the row that is already default are ignored.
                if(languageModel.isDefault)
                    return;
                LanguageModel model = languageModels.get(position);
                // Flips the flag of the model now at this position; the adapter does not reset
                // other rows, so any other row still flagged default keeps its green background
                // until its flag is cleared elsewhere.
                if(model.isDefault)
                    model.isDefault = false;
                else
                    model.isDefault = true;

                listener.onLanguageChanged(model);
                // Redraws all rows so their backgrounds match the updated flags.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return languageModels.size();
    }
}
