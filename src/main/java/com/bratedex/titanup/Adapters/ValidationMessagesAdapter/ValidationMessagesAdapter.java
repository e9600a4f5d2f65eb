/*
 * Shows a list of plain message strings, one per item_list_message row, with no click handling.
 * addMessages keeps the caller's list and calls notifyDataSetChanged. After that, getItemCount and
 * onBindViewHolder read from that list.
 */
package com.bratedex.titanup.Adapters.ValidationMessagesAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.R;

import java.util.ArrayList;

public class ValidationMessagesAdapter extends RecyclerView.Adapter<ValidationMessagesHolder> {
    private Context context;
    /**
     * Starts empty, so the list shows no rows until addMessages is called.
     */
    private ArrayList<String> messages = new ArrayList<>();

    public ValidationMessagesAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public ValidationMessagesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_message, parent, false);
        return new ValidationMessagesHolder(view, parent.getContext());
    }


    @Override
    public void onBindViewHolder(@NonNull ValidationMessagesHolder holder, int position) {
        final String message = messages.get(position);
        // Only the text view is filled, and each string is shown as given.
        holder.tvStatus.setText(message);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void addMessages(ArrayList<String> messages){
        this.messages = messages;
        notifyDataSetChanged();
    }
}
