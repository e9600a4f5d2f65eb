/*
 * Shows articles in a RecyclerView where each row can be checked and its quantity changed with
 * plus/minus buttons or a dialog, and every change is written into the ArticleModel held in the
 * list and then reported through the update listener. Checking a row adds its Id to a selection
 * shared by all rows. When product groups are set, a selection of two or more Ids must lie wholly
 * inside one group, or the check is undone and an error dialog is shown. addArticles replaces the
 * whole list, and rows are drawn into ArticlesListHolder views.
 */
package com.bratedex.titanup.Adapters.ArticlesListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Activities.Dialogs.AddQuantityDialog;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.ArticleModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.Util;

import java.util.ArrayList;

public class ArticlesListAdapter extends RecyclerView.Adapter<ArticlesListHolder> {

    /**
     * addArticles stores the caller's list reference, so row handlers edit the caller's models
     * directly.
     */
    private ArrayList<ArticleModel> articles=new ArrayList<>();
    private Context context;
    private IFilterListener listener;
    private IFilterListener updateListener;
    /**
     * Each inner list is one allowed combination of article Ids; null or empty means any
     * combination is accepted.
     */
    private ArrayList<ArrayList<Integer>> productGroups=new ArrayList<>();
    /**
     * Ids of currently checked articles in the order they were checked, kept across all rows.
     */
    private ArrayList<Integer> selectedArticles=new ArrayList<>();
    /**
     * Result of the last combination check; it is set back to true after a rejection so a later
     * check starts from true.
     */
    private boolean isProductGroupExist=true;

    public ArticlesListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(IFilterListener listener){
        this.listener = listener;
    }

    public void setUpdateListener(IFilterListener updateListener) {
        this.updateListener = updateListener;
    }

    public void setProductGroups(ArrayList<ArrayList<Integer>> productGroups){
        this.productGroups=productGroups;
    }

    @NonNull
    @Override
    public ArticlesListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_list, parent, false);
        return new ArticlesListHolder(v,parent.getContext());
    }

    @Override
    public void onBindViewHolder(final ArticlesListHolder holder, final int position) {
        final ArticleModel article=articles.get(position);
        // Clamps the stored quantity in the model itself, e.g. Quantity 7 with RemainingQuantity 5
        // becomes 5 before it is shown.
        if(article.RemainingQuantity!=null&&article.Quantity>article.RemainingQuantity){
            article.Quantity=article.RemainingQuantity;
        }
        holder.tvArticleId.setText(String.valueOf(article.ExternalId));
        holder.tvTitle.setText(article.Title);
        holder.tvPrice.setText(String.format(context.getString(R.string.price_format),
                Util.formatBigDouble(article.Price.doubleValue()),context.getString(R.string.default_currency)));
        // Packed articles show their formatted weight; others show the weight label followed by
        // the bulk label.
        if(article.isPacked){
            holder.tvWeight.setText(String.format(context.getString(R.string.weight_format),
                    Util.formatWeight(article.Weight.doubleValue())));
        }else{
            holder.tvWeight.setText(context.getResources().getString(R.string.weight)+context.getResources().getString(R.string.bulk));
        }
        holder.tvQuantity.setText(Util.formatBigDouble(article.Quantity.doubleValue()));
        // The dialog passes back the entered text, which Double.valueOf parses into the model;
        // text that is not a number throws NumberFormatException.
        holder.tvQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddQuantityDialog dialog=new AddQuantityDialog(context);
                dialog.setListener(new IFilterListener() {
                    @Override
                    public void getNewValue(Object quantity) {
                        ArticleModel newArticle=articles.get(position);
                        newArticle.Quantity=Double.valueOf((String)quantity);
                        holder.tvQuantity.setText(String.valueOf(newArticle.Quantity));
                        updateListener.getNewValue(newArticle);
                    }
                });
                dialog.show();
            }
        });

        // The old listener is removed first so that restoring a recycled row's checked state does
        // not run the selection logic for this article.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(article.isChecked);
        holder.ivMinus.setVisibility(article.isChecked ? View.VISIBLE : View.INVISIBLE);
        holder.ivPlus.setVisibility(article.isChecked ? View.VISIBLE : View.INVISIBLE);
        // Example: groups [[1,2],[3]] with 1 already checked, then 3 is checked; the selection
        // [1,3] is in neither group, so 3 is unchecked, dropped from the selection and an error is
        // shown.
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ArticleModel newArticle=articles.get(position);
                newArticle.isChecked=isChecked;
                if(isChecked){
                    selectedArticles.add(newArticle.Id);
                    if(productGroups!=null&&productGroups.size()!=0){
                        checkProductsCombinationExisting();
                        if(isProductGroupExist){
                            holder.ivMinus.setVisibility(View.VISIBLE);
                            holder.ivPlus.setVisibility(View.VISIBLE);
                            holder.tvQuantity.setClickable(true);
                            holder.tvQuantity.setFocusable(true);
                        }else{
                            // The listener is attached, so this call re-enters onCheckedChanged
                            // with false; that pass removes the Id, hides the buttons and reports
                            // the article before the lines below run.
                            holder.check.setChecked(false);
                            newArticle.isChecked=false;
                            selectedArticles.remove(newArticle.Id);
                            Util.startErrorDialog(context.getResources().getString(R.string.can_not_combine_article),context);
                            //reset
                            isProductGroupExist=true;
                        }
                    }
                }else{
                    // The containment test means unchecking a row whose Id is no longer selected
                    // leaves the selection unchanged.
                    if(selectedArticles.contains(newArticle.Id)){
                        selectedArticles.remove(newArticle.Id);
                    }
                    holder.ivMinus.setVisibility(View.INVISIBLE);
                    holder.ivPlus.setVisibility(View.INVISIBLE);
                    holder.tvQuantity.setClickable(false);
                    holder.tvQuantity.setFocusable(false);
                }
                // Every outcome reaches this line and is reported: accepted, rejected or cleared.
                updateListener.getNewValue(newArticle);
            }
        });

        // Plus stops at RemainingQuantity when one is set, e.g. 4 of 5 goes to 5 and further taps
        // do nothing; with none set there is no upper bound.
        holder.ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleModel newArticle=articles.get(position);
                if(newArticle.RemainingQuantity!=null){
                    if(newArticle.Quantity < newArticle.RemainingQuantity){
                        newArticle.Quantity=newArticle.Quantity+1;
                        holder.tvQuantity.setText(String.valueOf(newArticle.Quantity));
                        updateListener.getNewValue(newArticle);
                    }
                }else{
                    newArticle.Quantity=newArticle.Quantity+1;
                    holder.tvQuantity.setText(String.valueOf(newArticle.Quantity));
                    updateListener.getNewValue(newArticle);
                }


            }
        });

        holder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleModel article=articles.get(position);
                // Minus never takes the quantity below 1.
                if(article.Quantity > 1){
                    article.Quantity=article.Quantity-1;
                    holder.tvQuantity.setText(String.valueOf(article.Quantity));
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
     * The selection and the product groups are kept when the list is replaced.
     */
    public void addArticles(ArrayList<ArticleModel> articles){
        this.articles=articles;
        this.notifyDataSetChanged();
    }

    /**
     * Runs only for two or more selected Ids, so a single selection leaves the flag as it was. The
     * loop stops at the first group containing the whole selection; if none does, the flag ends
     * false.
     */
    private void checkProductsCombinationExisting(){
       if(selectedArticles.size()>1){
           for (ArrayList<Integer> order:productGroups){
              if(order.containsAll(selectedArticles)){
                  isProductGroupExist=true;
                  break;
              }else{
                  isProductGroupExist=false;
              }
           }
       }
    }

}
