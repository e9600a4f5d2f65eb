/*
 * Presents a full-screen article picker that fades in and out and loads articles from
 * ArticlesService ten at a time. It filters by the search text, the domestic flag and the partner
 * id given to newInstance. load sends the first request half a second after the view is built,
 * each new search starts again at page one, and the scroll listener asks for the next page when
 * the end of the list comes into view. A searchGeneration counter lets replies to earlier searches
 * drop out. Tapping an article passes it to the registered IFilterListener and dismisses the
 * dialog.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratedex.titanup.Adapters.ArticlesAdapter.ArticlesAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.ArticleModel;
import com.bratedex.titanup.Modules.ArticlesResponseModel;
import com.bratedex.titanup.Modules.Input.GetCategoriesInput;
import com.bratedex.titanup.Modules.UserLoginModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.ArticlesService;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.Util;

import java.util.ArrayList;

public class ArticlesDialog extends DialogFragment {


    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.rvArticles)
    RecyclerView rvArticles;

    @BindView(R.id.tvNoItems)
    TextView tvNoItems;

    @BindView(R.id.footerView)
    LinearLayout footerView;
    private View decorView;
    /**
     * Set to false when dismiss runs before onStart has captured the decor view, so that onStart
     * closes the dialog as soon as it shows.
     */
    public boolean hasAddedOnView = true;
    private IFilterListener listener;

    /**
     * Bundle keys under which newInstance stores the term, the domestic flag and the partner id,
     * which onCreateView reads back.
     */
    private static final String keyTerm = "term";
    private static final String keyDomestic = "domestic";
    private static final String keyPartnerId = "partnerId";
    private static final String keySelectedArticle = "selectedArticle";

    /**
     * Kept as a plain field rather than in the arguments bundle; it is given to the adapter
     * through setSelectedModel when the first page of a search arrives.
     */
    private ArticleModel selectedArticle;
    private ArticlesAdapter articlesAdapter;
    /**
     * Results gathered across pages; null means no page of the current search has arrived yet, and
     * getArticles then creates a new adapter instead of appending.
     */
    private ArticlesResponseModel articles;
    private UserLoginModel userLoginModel;
    private String term;
    private Boolean isDomestic;
    private Integer partnerId;
    private Window window;
    private ProgressBarDialog progressBarDialog;
    private Context context;
    private GridLayoutManager manager;
    /**
     * The server's Total for the current search, compared with the number of loaded articles to
     * decide whether more pages remain.
     */
    private Integer totalItems = 0;
    private Integer page = 1;
    /**
     * True while a next-page request is pending; it blocks further loads from scrolling and tells
     * onError to step page back.
     */
    private Boolean isLoading = false;
    /**
     * Increased by each new search; every request keeps the value it started with, and its
     * callbacks return early once the two differ.
     */
    private int searchGeneration = 0;

    /**
     * isDomestic and partnerId are auto-unboxed by putBoolean and putInt, so passing null for
     * either throws a NullPointerException.
     */
    public static ArticlesDialog newInstance(ArticleModel selectedArticle, String searchTerm, Boolean isDomestic, Integer partnerId) {
        ArticlesDialog fragment = new ArticlesDialog();
        fragment.selectedArticle = selectedArticle;
        Bundle args = new Bundle();

        args.putString(keyTerm, searchTerm);
        args.putBoolean(keyDomestic, isDomestic);
        args.putInt(keyPartnerId, partnerId);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without arguments, isDomestic and partnerId stay null and are passed to the service that
     * way, and the search text starts empty.
     */
    public static ArticlesDialog newInstance() {
        return new ArticlesDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Done here because the no-title feature must be requested before the dialog's content is
        // installed.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        window = getDialog().getWindow();

        // Removing the dim and using a white background that fills the screen makes the dialog
        // cover the page like a screen of its own.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }


    public void setListener(IFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.dialog_articles, container, false);
        ButterKnife.bind(this, fragment);

        // Read after binding because etSearch must already exist to receive the initial term.
        if (getArguments() != null) {
            term = getArguments().getString(keyTerm);
            etSearch.setText(term);
            isDomestic = getArguments().getBoolean(keyDomestic);
            partnerId = getArguments().getInt(keyPartnerId);
        }

        userLoginModel = AuthenticationUtil.getUser();
        progressBarDialog = new ProgressBarDialog();
        // The keyboard's search action starts a new search in the same way as the search icon.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Util.hideKeyboard(etSearch);

                    // With page and articles reset, the next reply rebuilds the adapter instead of
                    // appending to it, and the higher searchGeneration drops any reply still
                    // pending for the old text.
                    page = 1;
                    articles = null;
                    searchGeneration++;
                    getArticles();

                    return true;
                }
                return false;
            }
        });

        load();

        return fragment;
    }


    @OnClick(R.id.ivBack)
    public void tvBackListener() {
        Util.hideKeyboard(etSearch);
        dismiss();
    }

    @OnClick(R.id.ivSearch)
    public void searchListener() {


        Util.hideKeyboard(etSearch);

        page = 1;
        articles = null;
        searchGeneration++;
        getArticles();
    }

    public void getArticles() {
        // The text is read from the field when each request is made, so a next page or a retry
        // uses whatever is typed now, not the text the search began with.
        Integer pageSize = 10;
        String searchTerm = etSearch.getText().toString();
        final int generation = searchGeneration;
        ArticlesService.getArticles(page, pageSize, searchTerm, isDomestic, partnerId, new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                // A reply to an older search is ignored entirely, including the progress and
                // footer updates.
                if (generation != searchGeneration) return;

                progressBarDialog.dismiss();
                footerView.setVisibility(View.GONE);
                ArticlesResponseModel response = (ArticlesResponseModel) object;
                isLoading = false;
                // A null reply or a Total of zero shows the empty-list message in place of the
                // list.
                if (response != null && response.Total != 0) {
                    tvNoItems.setVisibility(View.GONE);
                    rvArticles.setVisibility(View.VISIBLE);
                    totalItems = response.Total;
                    // On the first page of a search the reply object becomes the collection and a
                    // new adapter replaces any old one; later pages add their Articles to that
                    // collection.
                    if (articles == null) {
                        articles = response;
                        articlesAdapter = new ArticlesAdapter(context);
                        articlesAdapter.setSelectedModel(selectedArticle);
                        rvArticles.setAdapter(articlesAdapter);
                    } else {
                        articles.Articles.addAll(response.Articles);
                    }
                    // The adapter gets the whole collected list each time, and its item listener
                    // is set again on every page.
                    articlesAdapter.addArticles(articles.Articles);
                    articlesAdapter.setListener(new IFilterListener() {
                        @Override
                        public void getNewValue(Object value) {
                            // The caller's listener is called directly, so setListener must have
                            // been called before any article can be tapped.
                            listener.getNewValue(value);
                            Util.hideKeyboard(etSearch);
                            dismiss();
                        }
                    });
                } else {
                    rvArticles.setVisibility(View.GONE);
                    tvNoItems.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(CustomError error) {
                if (generation != searchGeneration) return;
                progressBarDialog.dismiss();
                footerView.setVisibility(View.GONE);
                // Only a failed next page steps page back: if page 3 fails, page becomes 2 and
                // loading stops. A failed first page leaves page at 1.
                if (isLoading && articles != null) {
                    isLoading = false;
                    page--;
                }
                ErrorHandling.handlingError(context, error, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        // Retrying requests the failed page again with the current search text.
                        if (articles != null) {
                            // For a next page, page goes from 2 back to 3 and isLoading blocks
                            // scroll loads during the retry; a first-page retry asks for page 1
                            // again.
                            isLoading = true;
                            footerView.setVisibility(View.VISIBLE);
                            page++;
                        }
                        getArticles();
                    }
                });
            }
        });
    }

    public void getCategories() {
        // Asks for categories with every field of GetCategoriesInput set to null; the
        // network-error refresh action repeats the same request.
        GetCategoriesInput categoriesInput = new GetCategoriesInput(null, null, null, null, null);
        ArticlesService.getCategories(categoriesInput, new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {

                ArrayList response = (ArrayList) object;

            }

            @Override
            public void onError(CustomError error) {

                ErrorHandling.handlingError(context, error, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        getCategories();
                    }
                });

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // context is taken here rather than in onCreateView, so it stays null until the first
        // resume; the adapter and error handling read it from this field.
        context = getContext();
        // The layout manager and scroll listener are attached only once, because onResume can run
        // many times and each extra scroll listener would start its own page loads.
        if (rvArticles.getLayoutManager() == null) {
            manager = new GridLayoutManager(getContext(), 1);
            rvArticles.setLayoutManager(manager);
            rvArticles.addOnScrollListener(scrollListener);
        }

        // The root view takes focus so that its key listener can receive Back; when the key is
        // released it hides the keyboard and runs the animated dismiss.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    Util.hideKeyboard(etSearch);
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    // Loads the next page once the last loaded item becomes visible.
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            // No loading while a page is pending or before the first page of the search has
            // arrived.
            if (isLoading || articles == null)
                return;

            int visibleItemCount = manager.getChildCount();
            int totalItemCount = manager.getItemCount();
            // For example, 4 children shown from position 6 give 10, which equals an item count of
            // 10, so the last item is on screen.
            int pastVisibleItems = visibleItemCount + manager.findFirstVisibleItemPosition();

            if (pastVisibleItems == totalItemCount && totalItemCount != 0) {
                // With a Total of 25 and 10 articles loaded, hasMore is true; the size check also
                // requires the collected list to match the visible end before page moves from 1 to
                // 2.
                boolean hasMore = totalItems > articles.Articles.size();

                if (hasMore && articles.Articles.size() == pastVisibleItems) {
                    isLoading = true;
                    footerView.setVisibility(View.VISIBLE);
                    page++;
                    getArticles();
                }
            }
        }
    };

    /**
     * Shows the progress dialog unless it is already added, resets to page one with no results,
     * and waits 500 ms, the length of the fade-in in onStart, before the first request.
     */
    private void load() {
        if (!progressBarDialog.isAdded()) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction = Util.getAnimatedFragmentTransaction(fragmentTransaction);
            progressBarDialog.show(fragmentTransaction, "");
        }
        articles = null;
        page = 1;
        // new Handler() binds to the looper of the thread running onCreateView, so getArticles
        // later runs on that thread.
        new android.os.Handler().postDelayed(
                () -> getArticles(), 500);
    }

    @Override
    public void onStart() {
        super.onStart();
        // dismiss can only animate once decorView has been captured here; before that it only sets
        // hasAddedOnView to false.
        decorView = getDialog().getWindow().getDecorView();
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(decorView,
                PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f));
        anim.setDuration(500);
        anim.start();

        // Closes the dialog at once if dismiss was called before it was shown.
        if (!hasAddedOnView) {
            if (getDialog() != null)
                getDialog().dismiss();
        }
    }

    @Override
    public void dismiss() {
        if (decorView == null) {
            // Not shown yet; onStart dismisses the dialog once it appears.
            hasAddedOnView = false;
        } else {
            // Fades the window out over 500 ms and closes the Dialog only when the fade ends; if
            // the dialog or its view is already gone by then, nothing more happens.
            ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(decorView,
                    PropertyValuesHolder.ofFloat("alpha", 1f, 0f));
            anim.setDuration(500);
            anim.start();
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (getDialog() != null && getView() != null) {
                        getDialog().dismiss();

                        getView().setFocusableInTouchMode(false);
                        getView().clearFocus();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

}
