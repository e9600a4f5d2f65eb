/*
 * Shows categories and articles in one list, categories first and articles after them, and passes
 * a tapped item to a filter listener as either a CategoryModel or an ArticleModel. getItemViewType
 * picks the row type from the position, onCreateViewHolder makes the matching holder, and
 * onBindViewHolder maps the position back to an index in the right list. Both lists are replaced
 * together through addCategoriesArticles.
 */
package com.bratedex.titanup.Adapters.CategoresArticlesAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Adapters.ArticlesAdapter.ArticlesHolder;
import com.bratedex.titanup.Adapters.CategoriesAdapter.CategoriesHolder;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.ArticleModel;
import com.bratedex.titanup.Modules.CategoryModel;
import com.bratedex.titanup.R;

import java.util.ArrayList;

public class CategoriesArticlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    public static final int CATEGORY_TYPE = 1;
    public static final int ARTICLE_TYPE = 2;

    private ArrayList<CategoryModel> categories = new ArrayList<>();
    private ArrayList<ArticleModel> articles = new ArrayList<>();
    private IFilterListener listener;

    private Context context;

    public CategoriesArticlesAdapter(Context context){
        this.context = context;
    }

    public void setListener(IFilterListener listener){this.listener = listener;}

    /**
     * Every view type other than CATEGORY_TYPE gets an article row, -1 included.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == CATEGORY_TYPE) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category,
                    parent,
                    false);
            return new CategoriesHolder(itemView, parent.getContext());
        }else{
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article,
                    parent,
                    false);
            return new ArticlesHolder(itemView, parent.getContext());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {

        // The holder's class, not the view type, decides which list is read here.
        if (viewHolder instanceof CategoriesHolder) {
            final CategoryModel category = categories.get(position);
            ((CategoriesHolder) viewHolder).populate(category, context);
        }

        // Articles follow the categories, so their index is offset by the category count
        if (viewHolder instanceof ArticlesHolder){
            final ArticleModel article = articles.get(position - categories.size());
            ((ArticlesHolder) viewHolder).populate(article, context);
        }
        // The handler reads the lists at tap time, using the position captured at bind, and does
        // nothing while no listener is set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (viewHolder instanceof CategoriesHolder) {
                        listener.getNewValue(categories.get(position));
                    } else {
                        listener.getNewValue(articles.get(position - categories.size()));
                    }
                }
            }
        });
    }

    /**
     * The position splits at the category count: with 3 categories and 2 articles, positions 0 to
     * 2 give CATEGORY_TYPE, 3 and 4 give ARTICLE_TYPE (article indexes 0 and 1), and anything from
     * 5 on gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < categories.size()){
            return CATEGORY_TYPE;
        }else if (position - categories.size() < articles.size()){
            return ARTICLE_TYPE;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return categories.size() + articles.size();
    }

    /**
     * Keeps both given lists themselves, not copies, and redraws every row.
     */
    public void addCategoriesArticles(ArrayList<CategoryModel> categories, ArrayList<ArticleModel> articles){
        this.categories = categories;
        this.articles = articles;
        notifyDataSetChanged();
    }
}
