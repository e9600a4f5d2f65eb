/*
 * Shows a list of key/value pairs as rows, with the value as the title and a check mark on the row
 * whose key matches a selected Integer, and reports taps to an IFilterListener. The caller
 * supplies rows with addValues, the selection with setSelectedModel and the listener with
 * setListener, and onBindViewHolder reads all three each time a row is drawn.
 */
package com.bratedex.titanup.Adapters.KeyValueAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.KeyValueModel;
import com.bratedex.titanup.R;

import java.util.ArrayList;

public class KeyValueAdapter extends RecyclerView.Adapter<KeyValueHolder> {
    private IFilterListener listener;
    private ArrayList<KeyValueModel> values = new ArrayList<>();
    private Context context;
    /**
     * Null means nothing is selected, so every row's check icon is hidden.
     */
    private Integer selectedValue;

    public KeyValueAdapter(Context context) {
        this.context = context;
    }

    public void setListener(IFilterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public KeyValueHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_value, viewGroup, false);
        return new KeyValueHolder(itemView, viewGroup.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull KeyValueHolder holder, final int position) {
        final KeyValueModel keyValueModel = values.get(position);
        holder.tvTitle.setText(keyValueModel.Value);

        // Key.equals is given the boxed Integer, so whether a row matches depends on Key's own
        // equals; INVISIBLE keeps the icon's space, so the row layout is the same whether checked
        // or not.
        if (selectedValue != null && keyValueModel.Key.equals(selectedValue)) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else
            holder.ivCheck.setVisibility(View.INVISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is fetched again at click time using the position captured at bind time,
                // and the listener is called without a null check, so setListener must run before
                // rows can be tapped.
                KeyValueModel model = values.get(position);
                listener.getNewValue(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * The given list is kept by reference, not copied, and every row is redrawn.
     */
    public void addValues(ArrayList<KeyValueModel> values) {
        this.values = values;
        notifyDataSetChanged();
    }

    /**
     * No redraw is triggered here; the new check mark appears only on the next bind, for example
     * after addValues.
     */
    public void setSelectedModel(Integer selectedValue) {
        this.selectedValue = selectedValue;
    }
}
