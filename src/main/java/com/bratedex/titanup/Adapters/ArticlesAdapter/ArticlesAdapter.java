/*
 * A RecyclerView adapter shows a list of articles, one item_article row each. Each row has the
 * text "ExternalId - Title", a price, the default currency and a weight line. A tapped row sends
 * its ArticleModel to the listener when one is set. The list is replaced as a whole through
 * addArticles.
 */
package com.bratedex.titanup.Adapters.ArticlesAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.ArticleModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.Util;

import java.util.ArrayList;

public class ArticlesAdapter extends RecyclerView.Adapter<ArticlesHolder> {

    private ArrayList<ArticleModel> articles = new ArrayList<>();
    private ArticleModel selectedArticle;
    private Context context;
    private IFilterListener listener;
    public void setListener(IFilterListener listener) {
        this.listener = listener;
    }
    public ArticlesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ArticlesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows take their layout context from the parent RecyclerView, while the text strings come
        // from the context given to the constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article,parent,false);
        return new ArticlesHolder(view,parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ArticlesHolder holder, final int position) {
        final ArticleModel articleModel = articles.get(position);
        // For example, ExternalId 12 and Title "Flour" show as "12 - Flour".
        holder.tvTitle.setText(articleModel.ExternalId + " - " + articleModel.Title );
        holder.tvPrice.setText(String.format("%s %s",context.getString(R.string.price_text),Util.formatBigDouble(articleModel.Price.doubleValue())));
        holder.tvCurrency.setText(context.getString(R.string.default_currency));

        // Packed articles fill the weight format with Weight. Bulk articles show the weight label
        // followed by the bulk label instead.
        if(articleModel.isPacked) {
            holder.tvWeight.setText(String.format(context.getString(R.string.weight_format), String.valueOf(articleModel.Weight)));
        } else {
            holder.tvWeight.setText(context.getString(R.string.weight)+" "+ context.getString(R.string.bulk));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the row at the position captured when it was bound, which keeps the value
                // of that time.
                ArticleModel clikedArticle = articles.get(position);

                // Taps with no listener set do nothing.
                if(listener != null) {
                    listener.getNewValue(clikedArticle);
                }

            }
        });



    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * Keeps the given list itself rather than a copy, and redraws every row.
     */
    public void addArticles(ArrayList<ArticleModel> articles) {
        this.articles = articles;
        this.notifyDataSetChanged();
    }

    public void setSelectedModel(ArticleModel selectedArticle) {
        this.selectedArticle = selectedArticle;
    }

}
