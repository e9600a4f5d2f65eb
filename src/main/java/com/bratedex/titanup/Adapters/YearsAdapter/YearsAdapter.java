/*
 * Shows a list of years, each as its number with a check mark on the selected year, and passes a
 * tapped year to an IFilterListener. addYears replaces the list and setSelectedModel sets the
 * marked year. setListener has to be called before a row is tapped.
 */
package com.bratedex.titanup.Adapters.YearsAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.R;

import java.util.ArrayList;

public class YearsAdapter extends RecyclerView.Adapter<YearsHolder> {
    private ArrayList<Integer> years = new ArrayList<>();
    private Context context;
    private IFilterListener listener;
    /**
     * The marked year; null leaves every row unchecked.
     */
    private Integer selectedYear;

    public YearsAdapter(Context context) {
        this.context = context;
    }

    public void setListener(IFilterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public YearsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_value, parent, false);
        return new YearsHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull YearsHolder holder, final int position) {
        final Integer year = years.get(position);
        holder.tvTitle.setText(String.valueOf(year));
        // equals compares the boxed values, so a row for 2020 matches a selected 2020 even when
        // the two Integer objects are different instances, which == would not guarantee.
        if (selectedYear != null && year.equals(selectedYear)) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer year = years.get(position);
                listener.getNewValue(year);
            }
        });
    }

    @Override
    public int getItemCount() {
        return years.size();
    }

    public void addYears(ArrayList<Integer> years) {
        this.years = years;
        notifyDataSetChanged();
    }

    /**
     * Rows are not redrawn here, so the mark moves only when rows are next bound.
     */
    public void setSelectedModel(Integer selectedYear) {
        this.selectedYear = selectedYear;
    }
}
