/*
 * Shows one level of a category tree of articles and lets the user drill down or search. A
 * fragment built with a CategoryModel shows that node's subcategories, its articles, or both, each
 * in its own recycler. One built without a model fetches the root categories from ArticlesService
 * and drops every top-level category whose tree keeps no article matching the isDomestic flag.
 * Choosing a subcategory pushes a new instance with the same flag, partner, terminal and article
 * listener, so an article click at any depth reaches the listener given to the first instance.
 * Searching opens an ArticlesDialog with the typed text.
 */
package com.bratedex.titanup.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratedex.titanup.Activities.Dialogs.ArticlesDialog;
import com.bratedex.titanup.Adapters.ArticlesAdapter.ArticlesAdapter;
import com.bratedex.titanup.Adapters.CategoresArticlesAdapter.CategoriesArticlesAdapter;
import com.bratedex.titanup.Adapters.CategoriesAdapter.CategoriesAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.ArticleModel;
import com.bratedex.titanup.Modules.CategoryModel;
import com.bratedex.titanup.Modules.Input.GetCategoriesInput;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.ArticlesService;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Utilities.Util;

import java.util.ArrayList;

public class CategoriesFragment extends BaseFragment {

    /**
     * Tag passed to addFragment for every nested instance, so all drill-down levels share the same
     * tag.
     */
    public static final String CATEGORIES_FRAGMENT_TAG = "categoriesFragment";

    public View contentView;
    private Context context;

    private GridLayoutManager manager;
    private CategoriesAdapter categoriesAdapter;
    private ArticlesAdapter articlesAdapter;
    private CategoriesArticlesAdapter categoriesArticlesAdapter;
    private GridLayoutManager articlesCategoriesManager, articlesManager;

    private ArticlesDialog articlesDialog;

    @BindView(R.id.rvCategories) RecyclerView rvCategories;
    @BindView(R.id.rvArticles) RecyclerView rvArticles;
    @BindView(R.id.rvCategoriesArticles) RecyclerView rvCategoriesArticles;
    @BindView(R.id.tvNoItems) TextView tvNoItems;
    @BindView(R.id.footerView) LinearLayout footerView;
    @BindView(R.id.etSearch) EditText etSearch;

    /**
     * Read from the arguments in setupViewOfFragment; categoryModel stays null for the root level,
     * and that null is what makes load fetch from the service.
     */
    private CategoryModel categoryModel;
    private Boolean isDomestic;
    private Integer partnerId;
    private Integer terminalId;

    /**
     * Not stored in the arguments, so each parent must hand it to the child through
     * setArticleClickedListener before pushing it.
     */
    private IFilterListener articleClickedListener;

    /**
     * Bundle keys shared by newInstance and setupViewOfFragment; if one side's key changes alone,
     * the reads fall back to null, false or 0.
     */
    private static final String keyCategoryModel = "categoryModel";
    private static final String keyDomestic = "domestic";
    private static final String keyPartnerId = "partnerId";
    private static final String keyTerminalId = "terminalId";

    /**
     * Packs the node and its filter context into the arguments Bundle, and setupViewOfFragment
     * reads them back from there.
     */
    public static CategoriesFragment newInstance(CategoryModel categoryModel, Boolean isDomestic, Integer partnerId, Integer terminalId){
        Bundle args = new Bundle();
        args.putSerializable(keyCategoryModel, categoryModel);
        args.putBoolean(keyDomestic, isDomestic);
        args.putInt(keyPartnerId, partnerId);
        args.putInt(keyTerminalId, terminalId);

        CategoriesFragment fragment = new CategoriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();
        // Inflated without a parent, so the layout params are set by hand to fill the container.
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_categories, null, false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);
        // The content has to be added to baseContainer and bound before setup touches any
        // @BindView field; until then those fields are null.
        ButterKnife.bind(this, contentView);

        if (getArguments() != null) {
            categoryModel = (CategoryModel) getArguments().getSerializable(keyCategoryModel);
            isDomestic = getArguments().getBoolean(keyDomestic);
            partnerId = getArguments().getInt(keyPartnerId);
            terminalId = getArguments().getInt(keyTerminalId);
        }

        // Cached for the adapters, error handling and setupToolbar.
        context = getContext();

        setup();
    }

    /**
     * Scratch flag shared by getGroupedCategory and the recursive groupCategoryByDomestic. It is
     * reset to true before each top-level category and set to false once any node in that tree
     * keeps at least one article, so true afterwards means the whole tree is empty after
     * filtering.
     */
    private boolean keepWorking = true;

    public void setup(){

        // One-column grids make each recycler a vertical list; the managers are set before load so
        // the adapters attached later can lay out.
        manager = new GridLayoutManager(getContext(), 1);
        rvCategories.setLayoutManager(manager);
        articlesManager = new GridLayoutManager(getContext(), 1);
        rvArticles.setLayoutManager(articlesManager);
        articlesCategoriesManager = new GridLayoutManager(getContext(), 1);
        rvCategoriesArticles.setLayoutManager(articlesCategoriesManager);

        // The keyboard's search action and the ivSearch button both end in startArticles; other
        // editor actions return false so their default handling still runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Util.hideKeyboard(etSearch);
                    startArticles();
                    return true;
                }
                return false;
            }
        });

        load();
    }

    /**
     * Both lists non-empty gives the combined recycler, and only subcategories non-empty gives the
     * category list. Any other case goes to the article list, which may then receive an empty or
     * null list. Without a node, at the root level, the categories come from the server instead.
     */
    public void load(){
        if (categoryModel != null){
            if (categoryModel.Categories != null && categoryModel.Categories.size() != 0 && categoryModel.Articles != null && categoryModel.Articles.size() != 0){
                setCategoriesAndArticles(categoryModel.Categories, categoryModel.Articles);
            }else if(categoryModel.Categories != null && categoryModel.Categories.size() != 0){
                setCategories(categoryModel.Categories);
            }else {
                setArticles(categoryModel.Articles);
            }
        }else {
            getCategories();
        }
    }

    private void getCategories() {
        // The shared progress dialog is only shown when not already added, so a retry does not add
        // it a second time.
        if (!progressBarDialog.isAdded()){
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(getActivity().getSupportFragmentManager().beginTransaction()), "");
        }

        ArticlesService.getCategories(new GetCategoriesInput(null, null, partnerId, true, terminalId), new IResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                progressBarDialog.dismiss();
                // The callback delivers an untyped Object, which is cast here to a list of
                // CategoryModel.
                ArrayList<CategoryModel> categories = (ArrayList<CategoryModel>) result;

                //Remove empty paths
                ArrayList<CategoryModel> finalCategories = getGroupedCategory(categories);

                setCategories(finalCategories);
            }

            @Override
            public void onError(CustomError error) {
                progressBarDialog.dismiss();

                // The refresh action reruns getCategories, which shows the progress dialog again
                // and repeats the same request.
                ErrorHandling.handlingError(context, error, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        getCategories();
                    }
                });
            }
        });
    }

    //To remove empty paths by filtering domestic articles
    private ArrayList<CategoryModel> getGroupedCategory(ArrayList<CategoryModel> categories){
        // Each category is appended first and removed again when its tree kept no matching
        // article. For example, with isDomestic true, a category whose own articles and all
        // subcategory articles are non-domestic leaves keepWorking true and is dropped. One with a
        // single domestic article deep in a subcategory is kept. Kept categories also carry the
        // filtered article lists.
        ArrayList<CategoryModel> result = new ArrayList<>();

        for (CategoryModel category : categories) {
            // Must be reset for each category, or a match in an earlier tree would also keep later
            // empty ones.
            keepWorking = true;

            result.add(category);
            groupCategoryByDomestic(category);

            if (keepWorking){
                // Removes exactly the element added just above, since nothing else is appended in
                // between.
                result.remove(result.size() - 1);
            }
        }

        return result;
    }

    //filter articles of the category tree by the domestic flag
    private void groupCategoryByDomestic(CategoryModel subCategory) {
        // Replaces the list on the model itself, so a nested fragment opened with this node later
        // sees only the matching articles.
        subCategory.Articles = filterArticle(subCategory.Articles);
        if (subCategory.Articles.size() != 0){
            keepWorking = false;
        }

        // Nodes with children recurse, and the recursive call filters their own articles too; leaf
        // nodes are filtered here. Any surviving article clears keepWorking, and nothing in the
        // recursion sets it back to true.
        for (CategoryModel category : subCategory.Categories) {
            if (category.Categories.size() != 0){
                groupCategoryByDomestic(category);
            }else { // size of subcategories is 0.
                category.Articles = filterArticle(category.Articles);

                if (category.Articles.size() != 0){
                    keepWorking = false;
                }
            }
        }
    }

    //filter by domestic
    private ArrayList<ArticleModel> filterArticle(ArrayList<ArticleModel> articles){
        ArrayList<ArticleModel> items = new ArrayList<>();
        for (ArticleModel article : articles) {
            // Keeps articles whose Domestic value equals the fragment's isDomestic; an empty input
            // gives an empty result.
            if (article.Domestic == isDomestic){
                items.add(article);
            }
        }

        return items;
    }

    /**
     * Null shows the no-items text instead of the list. Otherwise a new CategoriesAdapter is
     * filled, and a selection in it opens a nested level through categorySelectionListener.
     */
    private void setCategories(ArrayList<CategoryModel> categories){
        rvCategories.setVisibility(View.VISIBLE);
        rvArticles.setVisibility(View.GONE);
        rvCategoriesArticles.setVisibility(View.GONE);

        if (categories == null){
            rvCategories.setVisibility(View.GONE);
            tvNoItems.setVisibility(View.VISIBLE);
            return;
        }else
            tvNoItems.setVisibility(View.GONE);

        rvCategories.setVisibility(View.VISIBLE);
        categoriesAdapter = new CategoriesAdapter(context);
        rvCategories.setAdapter(categoriesAdapter);
        categoriesAdapter.addCategories(categories);

        categoriesAdapter.setListener(categorySelectionListener);
    }

    /**
     * Article clicks go straight to articleClickedListener, the receiver passed down from the
     * parent level.
     */
    private void setArticles(ArrayList<ArticleModel> articles){
        rvArticles.setVisibility(View.VISIBLE);
        rvCategories.setVisibility(View.GONE);
        rvCategoriesArticles.setVisibility(View.GONE);
        tvNoItems.setVisibility(View.GONE);

        if (articles == null){
            rvArticles.setVisibility(View.GONE);
            tvNoItems.setVisibility(View.VISIBLE);
            return;
        }

        articlesAdapter = new ArticlesAdapter(context);
        rvArticles.setAdapter(articlesAdapter);
        articlesAdapter.addArticles(articles);

        articlesAdapter.setListener(articleClickedListener);
    }

    /**
     * One adapter receives both lists and reports either kind of item through getNewValue. The
     * listener therefore dispatches on the runtime type: a CategoryModel opens a nested level, and
     * anything else is cast to ArticleModel and forwarded.
     */
    private void setCategoriesAndArticles(ArrayList<CategoryModel> categories, ArrayList<ArticleModel> articles){
        rvArticles.setVisibility(View.GONE);
        rvCategories.setVisibility(View.GONE);
        rvCategoriesArticles.setVisibility(View.VISIBLE);
        tvNoItems.setVisibility(View.GONE);

        if ((categories == null) && (articles == null)){
            rvCategoriesArticles.setVisibility(View.GONE);

            tvNoItems.setVisibility(View.VISIBLE);
            return;
        }

        categoriesArticlesAdapter = new CategoriesArticlesAdapter(context);
        rvCategoriesArticles.setAdapter(categoriesArticlesAdapter);
        categoriesArticlesAdapter.addCategoriesArticles(categories, articles);

        categoriesArticlesAdapter.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object source) {
                if (source instanceof CategoryModel){
                    CategoriesFragment categoriesFragment = CategoriesFragment.newInstance((CategoryModel)source, isDomestic, partnerId, terminalId);
                    categoriesFragment.setArticleClickedListener(articleClickedListener);

                    baseActivity.addFragment(categoriesFragment, R.id.frame_container, CATEGORIES_FRAGMENT_TAG, true, true);
                }else{
                    ArticleModel article = (ArticleModel) source;
                    articleClickedListener.getNewValue(article);
                }
            }
        });
    }

    /**
     * The field is initialised at construction, but isDomestic, partnerId and terminalId are read
     * only when a category is chosen, so the values from the arguments are used.
     */
    private IFilterListener categorySelectionListener = new IFilterListener() {
        @Override
        public void getNewValue(Object object) {
            CategoriesFragment categoriesFragment = CategoriesFragment.newInstance((CategoryModel)object, isDomestic, partnerId, terminalId);
            // Forwarding the same article listener makes deeper levels report to the same
            // receiver.
            categoriesFragment.setArticleClickedListener(articleClickedListener);

            baseActivity.addFragment(categoriesFragment, R.id.frame_container, CATEGORIES_FRAGMENT_TAG, true, true);
        }
    };

    public void setArticleClickedListener(IFilterListener articleClickedListener) {
        this.articleClickedListener = articleClickedListener;
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        ivBack.setVisibility(View.VISIBLE);

        // A nested level is titled with its category; the root level uses the generic categories
        // string.
        if (categoryModel != null){
            tvScreenTitle.setText(categoryModel.Title);
        }else
            tvScreenTitle.setText(context.getString(R.string.categories));
    }

    @Override
    public void backClick() {
        super.backClick();
        // Leaves this level through the activity's back handling, returning to the parent level or
        // screen.
        baseActivity.onBackPressed();
    }

    @OnClick(R.id.ivSearch)
    public void searchListener(){
        Util.hideKeyboard(etSearch);
        startArticles();
    }

    private void startArticles(){
        // The dialog is built fresh on every search with the current field text, the domestic flag
        // and the partner, and gets the same article listener.
        articlesDialog = ArticlesDialog.newInstance(null, etSearch.getText().toString(), isDomestic, partnerId);
        articlesDialog.setListener(articleClickedListener);

        if (!articlesDialog.isAdded()){
            articlesDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");
        }
    }
}
