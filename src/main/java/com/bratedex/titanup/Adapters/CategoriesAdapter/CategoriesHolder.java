/*
 * Holds the title and two count lines of a category row and fills them from a CategoryModel;
 * ButterKnife.bind in the constructor sets the annotated fields, which populate then writes.
 */
package com.bratedex.titanup.Adapters.CategoriesAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.Modules.CategoryModel;
import com.bratedex.titanup.R;

public class CategoriesHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvCountArticles)
    public TextView tvCountArticles;
    @BindView(R.id.tvCountCategories)
    public TextView tvCountCategories;
    public CategoriesHolder(@NonNull View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each count line shows only when its list is non-empty and is otherwise GONE; subcategories
     * read as label, space, count, while articles get the count appended directly. The context
     * only supplies the two labels.
     */
    public void populate(CategoryModel model, Context context) {
        tvTitle.setText(model.Title);

        if (model.Categories.size() != 0) {
            tvCountCategories.setVisibility(View.VISIBLE);
            tvCountCategories.setText(String.format("%s %d",
                    context.getString(R.string.subcategories_format),
                    model.Categories.size()));
        } else {
            tvCountCategories.setVisibility(View.GONE);
        }

        if (model.Articles.size() != 0) {
            tvCountArticles.setVisibility(View.VISIBLE);
            tvCountArticles.setText(context.getString(R.string.articles_format) + String.valueOf(model.Articles.size()));
        } else {
            tvCountArticles.setVisibility(View.GONE);
        }
    }
}
