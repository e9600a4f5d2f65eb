/*
 * Shows the articles chosen for a sale, each row with its price, line sum, quantity controls and
 * remove button. The quantity handlers change the model and report it through the update listener
 * but leave the row text as it is, so showing the new value depends on the receiver. The remove
 * button only hands the article to the other listener. isEdit decides whether every row can be
 * removed or only articles marked canBeDeleted.
 */
package com.bratedex.titanup.Adapters.ArticlesSalesAdaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Activities.Dialogs.AddQuantityDialog;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.ArticleModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.Util;

import java.util.ArrayList;

public class ArticlesSalesAdapter extends RecyclerView.Adapter<ArticlesSalesHolder> {

    private ArrayList<ArticleModel> articles=new ArrayList<>();
    private Context context;
    private IFilterListener listener;
    /**
     * false shows the remove button on every row; true shows it only for articles whose
     * canBeDeleted is set.
     */
    private Boolean isEdit;
    private IFilterListener updateListener;
    private AddQuantityDialog addQuantityDialog;

    public ArticlesSalesAdapter(Context context,Boolean isEdit) {
        this.context = context;
        this.isEdit = isEdit;
    }

    public void setListener(IFilterListener listener){
        this.listener=listener;
    }

    public void setUpdateListener(IFilterListener updateListener) {
        this.updateListener = updateListener;
    }

    @NonNull
    @Override
    public ArticlesSalesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_sales, parent, false);
        return new ArticlesSalesHolder(v,parent.getContext());
    }

    @Override
    public void onBindViewHolder(final ArticlesSalesHolder holder, final int position) {
        final ArticleModel article=articles.get(position);
        holder.tvArticleId.setText(String.valueOf(article.ExternalId));
        holder.tvTitle.setText(article.Title);
        holder.tvPrice.setText(String.format(context.getString(R.string.price_format),
                Util.formatBigDouble(article.Price.doubleValue()),context.getString(R.string.default_currency)));
        // Line sum is Quantity times Price, e.g. 3 × 2.50 gives 7.50, then formatted with
        // sum_format and the default currency.
        holder.tvSum.setText(String.format(context.getString(R.string.sum_format),Util.formatBigDouble(article.Quantity.doubleValue()*article.Price.doubleValue()),context.getString(R.string.default_currency)));
        if(article.isPacked){
            holder.tvWeight.setText(String.format(context.getString(R.string.weight_format),
                    Util.formatWeight(article.Weight.doubleValue())));
        }else{
            holder.tvWeight.setText(context.getResources().getString(R.string.weight)+context.getResources().getString(R.string.bulk));
        }
        // The raw Double is shown, so a whole quantity reads like "3.0".
        holder.tvQuantity.setText(String.valueOf(article.Quantity));
        // A tap anywhere in the row opens the dialog; the entered text is parsed with
        // Double.valueOf, stored and reported without updating tvQuantity here.
        holder.mainContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddQuantityDialog dialog=new AddQuantityDialog(context);
                dialog.setListener(new IFilterListener() {
                    @Override
                    public void getNewValue(Object quantity) {
                        ArticleModel newArticle=articles.get(position);
                        newArticle.Quantity=Double.valueOf((String)quantity);
                        updateListener.getNewValue(newArticle);
                    }
                });
                dialog.show();
            }
        });

        // INVISIBLE hides the button but keeps its space, so row layouts stay aligned.
        if(isEdit==false){
            holder.ivRemove.setVisibility(View.VISIBLE);
        }else{
            if(article.canBeDeleted){
                holder.ivRemove.setVisibility(View.VISIBLE);
            }else{
                holder.ivRemove.setVisibility(View.INVISIBLE);
            }
        }

        holder.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ArticleModel newArticle=articles.get(position);
               // Only the article is passed on; the list and the view are not changed here.
               listener.getNewValue(newArticle);
            }
        });

        holder.ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleModel newArticle=articles.get(position);
                // Unlike the list adapter, plus has no upper bound here.
                newArticle.Quantity=newArticle.Quantity+1;
                updateListener.getNewValue(newArticle);
            }
        });

        holder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleModel article=articles.get(position);
                // The quantity never goes below 1 from this button.
                if(article.Quantity > 1){
                    article.Quantity=article.Quantity-1;
                    updateListener.getNewValue(article);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void addArticles(ArrayList<ArticleModel> articles){
        this.articles=articles;
        this.notifyDataSetChanged();
    }

}
