/*
 * Shows a flat list of categories, each with its title and, when non-zero, its subcategory and
 * article counts, and passes a tapped category to a filter listener. Rows are filled here directly
 * rather than through CategoriesHolder.populate, with the same text and visibility rules. The list
 * is replaced as a whole by addCategories.
 */
package com.bratedex.titanup.Adapters.CategoriesAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.CategoryModel;
import com.bratedex.titanup.R;

import java.util.ArrayList;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesHolder> {

    private ArrayList<CategoryModel> categories = new ArrayList<>();
    private IFilterListener listener;

    private Context context;

    public CategoriesAdapter(Context context){
        this.context = context;
    }

    public void setListener(IFilterListener listener){this.listener = listener;}

    @Override
    public CategoriesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category,
                parent,
                false);
        return new CategoriesHolder(itemView, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesHolder holder, final int position) {

        final CategoryModel category = categories.get(position);
        holder.tvTitle.setText(category.Title);

        // GONE takes an empty count line out of the layout instead of showing zero; 4
        // subcategories give the subcategories label, a space, then 4.
        if (category.Categories.size() != 0){
            holder.tvCountCategories.setVisibility(View.VISIBLE);
            holder.tvCountCategories.setText(String.format("%s %d",
                    context.getString(R.string.subcategories_format),
                    category.Categories.size()));
        } else {
            holder.tvCountCategories.setVisibility(View.GONE);
        }

        if (category.Articles.size() != 0){
            holder.tvCountArticles.setVisibility(View.VISIBLE);
            // The count is appended straight to the label with no space added here; 2 articles
            // give the label followed directly by 2.
            holder.tvCountArticles.setText(context.getString(R.string.articles_format) + String.valueOf(category.Articles.size()));
        }else{
            holder.tvCountArticles.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setListener has been called.
                if (listener != null) {
                    listener.getNewValue(categories.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Keeps the given list itself, not a copy, then redraws every row.
     */
    public void addCategories(ArrayList<CategoryModel> models){
        this.categories = models;
        notifyDataSetChanged();
    }
}
