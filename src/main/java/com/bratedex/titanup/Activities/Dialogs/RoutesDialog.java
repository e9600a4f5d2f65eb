/*
 * Shows a full-screen list of routes for one terminal that fades in and out, fetched ten at a time
 * from CommonService.getRoutes and filtered by the search text. onCreateView reads the arguments
 * and calls load, which shows a progress dialog and requests page 1 after 500 ms. onResume
 * installs the layout manager and the scroll listener that requests further pages. page, routes,
 * totalItems, isLoading and searchGeneration are shared by the search handlers, the scroll
 * listener and the response callbacks, and each new search resets them. Picking a route passes it
 * to the listener given to setListener and closes the dialog.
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
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratedex.titanup.Adapters.RoutesAdapter.RoutesAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.RoutesResponseModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.CommonService;
import com.bratedex.titanup.Utilities.Util;

public class RoutesDialog extends DialogFragment {

    private static final String keySelectedRoute = "selectedRoute";
    private static final String keyTerminalId = "terminalId";

    @BindView(R.id.rvRoutes)
    RecyclerView rvRoutes;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvNoItems)
    TextView tvNoItems;

    @BindView(R.id.footerView)
    LinearLayout footerView;

    private View decorView;
    private Window window;
    /**
     * dismiss sets this to false when it runs before onStart has captured the decor view; onStart
     * then closes the dialog at once, so an early dismiss still takes effect.
     */
    public boolean hasAddedOnView = true;

    /**
     * Read back from the arguments with Bundle.getInt, so a null passed to newInstance becomes 0.
     */
    private Integer selectedRoute, terminalId;

    private ProgressBarDialog progressBarDialog;

    private Context context;

    private GridLayoutManager manager;

    private RoutesAdapter routesAdapter;
    private RoutesResponseModel routes;

    private IFilterListener listener;

    /**
     * totalItems is the server's total for the current query and page is the 1-based page to
     * request; the scroll listener compares totalItems with the loaded count to decide whether
     * more pages exist.
     */
    private Integer totalItems = 0, page = 1;
    /**
     * True while a next-page request is in flight, so further scroll events don't request the same
     * page again.
     */
    private Boolean isLoading = false;
    /**
     * Bumped on every new search; each request remembers the value it started with, and its
     * callbacks return early if the value has changed, e.g. a reply for "a" arriving after "ab"
     * was searched is ignored.
     */
    private int searchGeneration = 0;

    public static RoutesDialog newInstance(Integer selectedRoute, Integer terminalId) {
        RoutesDialog dialog = new RoutesDialog();
        Bundle args = new Bundle();
        args.putSerializable(keySelectedRoute, selectedRoute);
        args.putSerializable(keyTerminalId, terminalId);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature has to be requested before the dialog's content is added, which is
        // why it is done while the dialog is being created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        window = getDialog().getWindow();
        // No dimmed backdrop and a white, screen-filling window make the dialog look like a full
        // page.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void setListener(IFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_routes, container, false);
        ButterKnife.bind(this, view);

        selectedRoute = getArguments().getInt(keySelectedRoute);
        terminalId = getArguments().getInt(keyTerminalId);
        progressBarDialog = new ProgressBarDialog();

        // The keyboard's search key restarts the query the same way the search icon does: back to
        // page 1, accumulated routes dropped and a new generation so that pending replies are
        // discarded.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Util.hideKeyboard(etSearch);
                page = 1;
                routes = null;
                searchGeneration++;
                getRoutes();
                return true;
            }
            return false;
        });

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
        routes = null;
        searchGeneration++;
        getRoutes();
    }

    /**
     * Requests the current page, with a page size of 10, for the current search text and terminal;
     * both callbacks act only while the generation captured here is still current.
     */
    public void getRoutes() {
        final int generation = searchGeneration;
        CommonService.getRoutes(page, 10, etSearch.getText().toString(), terminalId, new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                if (generation != searchGeneration) return;
                progressBarDialog.dismiss();
                footerView.setVisibility(View.GONE);

                RoutesResponseModel temp = (RoutesResponseModel) response;
                isLoading = false;
                // A null reply or a zero total shows the empty message; routes then stays null,
                // which keeps the scroll listener from paging.
                if (temp == null || temp.Total == 0) {
                    rvRoutes.setVisibility(View.GONE);
                    tvNoItems.setVisibility(View.VISIBLE);
                } else {
                    tvNoItems.setVisibility(View.GONE);
                    rvRoutes.setVisibility(View.VISIBLE);

                    totalItems = temp.Total;

                    // The first page of a query creates a fresh adapter marked with the
                    // preselected route; later pages append to the list held in routes, and the
                    // whole accumulated list goes to the adapter each time. The adapter uses
                    // context, which is assigned in onResume.
                    if (routes == null) {
                        routes = temp;
                        routesAdapter = new RoutesAdapter(context);
                        routesAdapter.setSelectedModel(selectedRoute);
                        rvRoutes.setAdapter(routesAdapter);
                    } else {
                        routes.Routes.addAll(temp.Routes);
                    }

                    routesAdapter.addRoutes(routes.Routes);
                    // The adapter's selection is forwarded to the caller's listener, which must
                    // already be set through setListener; then the keyboard is hidden and the
                    // dialog fades out.
                    routesAdapter.setListener(new IFilterListener() {
                        @Override
                        public void getNewValue(Object newValue) {
                            listener.getNewValue(newValue);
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
                // When a later page fails, page is stepped back, and Refresh steps it forward
                // again and marks loading, so the same page is re-requested: page 3 fails, page
                // becomes 2, Refresh makes it 3. A failed first page leaves page at 1, and Refresh
                // repeats it.
                if (routes != null) {
                    page--;
                }
                ErrorHandling.handlingError(context, error, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        if (routes != null) {
                            isLoading = true;
                            page++;
                        }
                        getRoutes();
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        context = getContext();

        // The layout manager is null only on the first resume, so the scroll listener is added
        // once even if the dialog resumes again.
        if (rvRoutes.getLayoutManager() == null) {
            manager = new GridLayoutManager(getContext(), 1);
            rvRoutes.setLayoutManager(manager);
            rvRoutes.addOnScrollListener(scrollListener);
        }

        // The root view must be focusable and focused to receive the back key through its key
        // listener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key release is handled, so one back press dismisses once rather than on
                // both the down and the up event.
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Util.hideKeyboard(etSearch);
                    dismiss();
                    return true;
                }

                return false;
            }
        });
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        /**
         * Loads the next page when the last loaded route becomes visible.
         *
         * @param recyclerView The RecyclerView which scrolled.
         * @param dx           The amount of horizontal scroll.
         * @param dy           The amount of vertical scroll.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Paging needs a loaded first page and no request in flight. Example: with 10 routes
            // loaded, the first visible at position 3 and 7 children shown, 3 + 7 = 10 equals the
            // item count; with a server total of 25, page becomes 2 and the footer shows while the
            // next 10 load.
            if (!isLoading && routes != null) {
                int visibleItemCount = manager.getChildCount();
                int totalItemCount = manager.getItemCount();
                int pastVisibleItems = manager.findFirstVisibleItemPosition();

                if ((visibleItemCount + pastVisibleItems) == totalItemCount) {
                    if (totalItemCount != 0) {
                        if (totalItems > routes.Routes.size()) {
                            // The shown position count must also equal the number of loaded
                            // routes, so a request fires only when the list ends exactly at what
                            // has been fetched.
                            if (routes.Routes.size() == (visibleItemCount + pastVisibleItems)) {
                                isLoading = true;
                                footerView.setVisibility(View.VISIBLE);
                                page++;
                                getRoutes();
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Resets to page 1 with no accumulated routes and shows the progress dialog unless it is
     * already added; the first request is posted with a 500 ms delay on the current thread's
     * looper.
     */
    private void load() {
        if (!progressBarDialog.isAdded()) {
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(getActivity().getSupportFragmentManager().beginTransaction()), "");
        }

        routes = null;
        page = 1;

        new Handler().postDelayed(this::getRoutes, 500);
    }

    @Override
    public void onStart() {
        super.onStart();

        decorView = getDialog().getWindow().getDecorView();
        PropertyValuesHolder pvhA = PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(decorView, pvhA);
        alphaAnimator.setDuration(500);
        alphaAnimator.start();

        if (!hasAddedOnView) {
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        }
    }

    @Override
    public void dismiss() {

        // With no decor view there is nothing to animate, so the request is recorded in
        // hasAddedOnView and carried out by onStart.
        if (decorView == null) {
            hasAddedOnView = false;
            return;
        }

        // Fades the window from opaque to transparent over 500 ms and closes the dialog only when
        // the animation ends.
        PropertyValuesHolder pvhA = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(decorView, pvhA);
        alphaAnimator.setDuration(500);
        alphaAnimator.start();

        alphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The fragment may have lost its dialog or view during the fade, so both are
                // checked before closing and releasing focus.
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
}
