/*
 * Shows a full-screen, searchable list of partners (buyers or transporters, depending on the type
 * argument) and hands the one the user taps back to the caller. The list loads page by page
 * through PartnersService: a search resets page and partners, and scrolling to the bottom asks for
 * the next page. getBuyers is the one request path, and the search box, the search icon, the retry
 * button and the scroll listener all call it. Replies are matched to the search that sent them
 * through searchGeneration. The dialog window fades in when it starts, and dismiss fades it out
 * before it closes.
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
import android.os.Handler;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratedex.titanup.Adapters.BuyersAdapter.BuyersAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.Input.PartnersInput;
import com.bratedex.titanup.Modules.PartnersResponseModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.PartnersService;
import com.bratedex.titanup.Utilities.Enums.PartnerTypeEnum;
import com.bratedex.titanup.Utilities.Util;

public class BuyersDialog extends DialogFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvBuyers)
    RecyclerView rvBuyers;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvNoItems)
    TextView tvNoItems;
    @BindView(R.id.footerView)
    LinearLayout footerView;

    private GridLayoutManager manager;
    private View decorView;
    private Window window;
    /**
     * Bundle keys that newInstance writes and onResume reads back.
     */
    private static final String keySelectedBuyer = "selectedBuyer";
    private static final String keyType = "type";
    private Integer selectedBuyer;
    private Integer type;
    private IFilterListener listener;
    private ProgressBarDialog progressBarDialog;
    /**
     * Partners collected across every page of the current search. Null means no page has arrived
     * yet. getBuyers and the scroll listener use this to tell a first page from a later one.
     */
    private PartnersResponseModel partners;
    /**
     * Total reported by the last non-empty response. The scroll listener compares it with the
     * loaded count to decide whether more pages exist.
     */
    private Integer totalItems = 0;
    private Context context;
    private BuyersAdapter buyersAdapter;
    /**
     * One-based page number sent in the next request. It is reset to 1 on each new search and
     * load.
     */
    private Integer page = 1;
    /**
     * True while a next-page request is in flight, so the scroll listener does not send another
     * one.
     */
    private Boolean isLoading = false;
    /**
     * Goes up by one for each new search. Each request captures it, and a reply whose captured
     * value no longer matches is ignored.
     */
    private int searchGeneration = 0;
    /**
     * Set to false when dismiss is called before onStart has captured decorView. onStart then
     * closes the dialog straight away.
     */
    public boolean hasAddedOnView = true;

    public BuyersDialog() {

    }

    /**
     * Builds the dialog with its arguments in a Bundle so they survive recreation. onResume reads
     * them back.
     */
    public static BuyersDialog newInstance(Integer selectedBuyer, Integer type) {
        BuyersDialog dialog = new BuyersDialog();
        Bundle args = new Bundle();
        args.putSerializable(keySelectedBuyer, selectedBuyer);
        args.putInt(keyType, type);
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Has to be requested before content is attached, which is why it is done here on the
        // freshly created dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Makes the dialog a white, full-screen page without the usual dimmed backdrop.
        window = getDialog().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setListener(IFilterListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_buyers, container, false);
        ButterKnife.bind(this, view);
        progressBarDialog = new ProgressBarDialog();
        // The keyboard's search action runs the same reset-and-request steps as the search icon.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Util.hideKeyboard(etSearch);
                    // page and partners are reset before the request so its reply is treated as a
                    // first page and replaces the adapter. Raising the generation drops replies to
                    // the previous search.
                    page = 1;
                    partners = null;
                    searchGeneration++;
                    getBuyers();
                    return true;
                }
                return false;
            }
        });

        // Runs the first search with the progress spinner as soon as the view is built.
        load();

        return view;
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
        partners = null;
        searchGeneration++;
        getBuyers();
    }


    /**
     * Sends one page request for the current page, search text and type. On success it either
     * starts a fresh adapter (first page) or appends to partners (later pages). In both cases it
     * clears the spinner, the footer and isLoading.
     */
    public void getBuyers() {
        PartnersInput input = new PartnersInput(page, etSearch.getText().toString(), type, null, null);
        final int generation = searchGeneration;
        PartnersService.getPartners(input, new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                // A reply from an older search would mix results, so it is dropped before it
                // touches any view.
                if (generation != searchGeneration) return;
                progressBarDialog.dismiss();
                footerView.setVisibility(View.GONE);
                PartnersResponseModel response = (PartnersResponseModel) object;
                isLoading = false;
                // A null reply or a Total of 0 shows the "no items" text instead of the list.
                if (response == null || response.Total == 0) {
                    rvBuyers.setVisibility(View.GONE);
                    tvNoItems.setVisibility(View.VISIBLE);
                } else {
                    tvNoItems.setVisibility(View.GONE);
                    rvBuyers.setVisibility(View.VISIBLE);
                    totalItems = response.Total;
                    // First page of a search: the adapter is rebuilt and the selectedBuyer id is
                    // marked as chosen.
                    if (partners == null) {
                        partners = response;
                        buyersAdapter = new BuyersAdapter(context);
                        buyersAdapter.setSelectedModel(selectedBuyer);
                        rvBuyers.setAdapter(buyersAdapter);
                    } else {
                        // Later pages are appended, and the whole growing list is then passed to
                        // addPartners.
                        partners.Partners.addAll(response.Partners);
                    }

                    buyersAdapter.addPartners(partners.Partners);
                    // A tap on a row passes the picked object to the caller's listener, then
                    // closes the dialog.
                    buyersAdapter.setListener(new IFilterListener() {
                        @Override
                        public void getNewValue(Object object) {
                            listener.getNewValue(object);
                            Util.hideKeyboard(etSearch);
                            dismiss();
                        }
                    });
                }
            }

            @Override
            public void onError(CustomError error) {
                if (generation != searchGeneration) return;
                progressBarDialog.dismiss();
                footerView.setVisibility(View.GONE);
                isLoading = false;
                // A failed next-page request undoes the page++ made by the scroll listener, so the
                // same page is asked for again later.
                if (partners != null) {
                    page--;
                }
                ErrorHandling.handlingError(getActivity(), error, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        // Retry after a failed next-page request raises page back and sets
                        // isLoading before sending again. A failed first page is simply requested
                        // again.
                        if (partners != null) {
                            isLoading = true;
                            page++;
                        }
                        getBuyers();
                    }
                });
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        context = getContext();
        // The layout manager and scroll listener are added only once, even though onResume runs on
        // every resume.
        if (rvBuyers.getLayoutManager() == null) {
            manager = new GridLayoutManager(getContext(), 1);
            rvBuyers.setLayoutManager(manager);
            rvBuyers.addOnScrollListener(scrollListener);
        }

        // The root view takes focus so it receives key events. The Back key then fades the dialog
        // out instead of closing it at once.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP makes one Back press dismiss once, not once for down
                // and once for up.
                if(event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    Util.hideKeyboard(etSearch);
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        // Arguments are read on each resume. getBuyers reads both selectedBuyer and type.
        selectedBuyer = getArguments().getInt(keySelectedBuyer);
        type = getArguments().getInt(keyType);
        // The title shows "buyers" when type equals PartnerTypeEnum.Buyer's value, and
        // "transporters" for any other value.
        if (type == PartnerTypeEnum.Buyer.value) {
            tvTitle.setText(context.getString(R.string.buyers));
        } else {
            tvTitle.setText(context.getString(R.string.transporters));
        }
    }

    private void load() {
        // The isAdded check keeps a second copy of the spinner fragment from being shown.
        if (!progressBarDialog.isAdded()) {
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(getActivity().getSupportFragmentManager().beginTransaction()), "");
        }
        partners = null;
        page = 1;
        final Handler handler = new Handler();
        // The first request runs 500 ms after this call returns, on the current thread's Handler.
        handler.postDelayed(this::getBuyers, 500);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Fades the window from half opacity to full over 500 ms. It keeps decorView, which
        // dismiss needs for the fade-out.
        decorView = getDialog().getWindow().getDecorView();
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(decorView, PropertyValuesHolder.ofFloat("alpha", 0.5f, 1));
        animator.setDuration(500);
        animator.start();

        // Completes a dismiss that was asked for before decorView existed.
        if (!hasAddedOnView && getDialog() != null){
            getDialog().dismiss();
        }
    }

    /**
     * Fades the window to transparent over 500 ms and only then closes the real dialog. Before
     * onStart it just records the request in hasAddedOnView.
     */
    @Override
    public void dismiss() {

        if (decorView == null){
            hasAddedOnView = false;
            return;
        }

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(decorView, PropertyValuesHolder.ofFloat("alpha", 1, 0));
        animator.setDuration(500);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view may already be gone when the animation ends, so closing is skipped in
                // that case.
                if (getDialog() != null && getView() != null) {
                    getDialog().dismiss();
                    getView().setFocusableInTouchMode(false);
                    getView().clearFocus();
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Asks for the next page when the last row becomes visible. Example: 10 rows loaded, first
     * visible position 4, 6 children on screen gives 4 + 6 = 10, which equals the item count. If
     * Total is above 10, page goes up and getBuyers runs.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!isLoading && partners != null){
                int childCount = manager.getChildCount();
                int totalItemCount = manager.getItemCount();
                int visibleItemCount = manager.findFirstVisibleItemPosition();
                if ((childCount + visibleItemCount) == totalItemCount && totalItemCount != 0) {
                    // Loads more only if the server reported more items than are loaded, and the
                    // adapter's count still matches the loaded list.
                    if (totalItems > partners.Partners.size() && partners.Partners.size() == (childCount + visibleItemCount)) {
                        isLoading = true;
                        footerView.setVisibility(View.VISIBLE);
                        page++;
                        getBuyers();
                    }
                }
            }


        }
    };

}
