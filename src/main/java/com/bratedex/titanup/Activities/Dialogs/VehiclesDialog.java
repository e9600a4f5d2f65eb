/*
 * Shows a full-screen, title-less dialog where the user searches for and picks a vehicle from a
 * paged server list. onCreateView binds the views, reads the preselected vehicle id and calls
 * load. load shows a progress dialog and requests page one after 500 ms. Each reply from
 * getVehicles either starts a new adapter or appends to the list gathered so far. The scroll
 * listener raises page to fetch more, while a search resets page and vehicles and raises
 * searchGeneration so that late replies from older searches are dropped. Picking an item passes
 * the value to the listener given through setListener and then closes the dialog with a fade.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratedex.titanup.Adapters.VehicleAdapter.VehiclesAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.VehiclesResponseModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.VehiclesService;
import com.bratedex.titanup.Utilities.Util;

public class VehiclesDialog extends DialogFragment {
    /**
     * Key under which newInstance stores the preselected vehicle id and onCreateView reads it
     * back.
     */
    private static final String keySelectedVehicle = "selectedVehicle";
    /**
     * Becomes false when dismiss runs before onStart has captured decorView, so onStart closes the
     * dialog as soon as it appears.
     */
    public boolean hasAddedOnView = true;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvVehicles)
    RecyclerView rvVehicles;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvNoItems)
    TextView tvNoItems;
    @BindView(R.id.footerView)
    LinearLayout footerView;
    private GridLayoutManager manager;
    private Context context;
    private Window w;
    private VehiclesAdapter vehiclesAdapter;
    private VehiclesResponseModel vehicles;
    private IFilterListener listener;
    private View decorView;
    private Integer selectedVehicle;
    /**
     * totalItems is the server's Total from the latest successful reply, and page is the 1-based
     * page requested next, 10 items per page.
     */
    private Integer totalItems = 0, page = 1, buyerId;
    /**
     * True while a scroll-triggered next-page request is pending, which blocks the scroll listener
     * from firing another one; onError also reads it to tell paging failures from first-page
     * failures.
     */
    private Boolean isLoading = false;
    /**
     * Raised on every new search so that callbacks carrying an older value ignore their replies.
     */
    private int searchGeneration = 0;
    private ProgressBarDialog progressBarDialog;

    public static VehiclesDialog newInstance(Integer selectedVehicle) {
        VehiclesDialog dialog = new VehiclesDialog();
        Bundle b = new Bundle();
        // A null id is stored as null; Bundle.getInt then returns 0 for it in onCreateView.
        b.putSerializable(keySelectedVehicle, selectedVehicle);
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);

        // Requested on the freshly created dialog before it gets any content, which requestFeature
        // requires.
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return d;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);

        w = getDialog().getWindow();
        // No dimming, a white background and a full-screen size make the dialog cover the screen
        // like a page.
        w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        w.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

    }

    public void setListener(IFilterListener listener) {
        this.listener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_vehicles, container, false);
        ButterKnife.bind(this, rootView);

        // Yields 0 when no id was given, so the adapter then marks nothing unless an item has id
        // 0.
        selectedVehicle = getArguments().getInt(keySelectedVehicle);

        progressBarDialog = new ProgressBarDialog();

        // The keyboard's search action does the same reset as the search icon. Returning true
        // consumes only that action.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Util.hideKeyboard(etSearch);
                page = 1;
                vehicles = null;
                // Raising the generation before the request makes any earlier page still in flight
                // drop its reply.
                searchGeneration++;
                getVehicles();
                return true;
            }
            return false;
        });

        load();

        return rootView;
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
        vehicles = null;
        searchGeneration++;
        getVehicles();
    }

    public void getVehicles() {
        // Captured per request, so each callback can tell whether a newer search has started
        // since.
        final int generation = searchGeneration;
        VehiclesService.getVehicles(page, 10, etSearch.getText().toString(), null, new IResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                // A stale reply returns here without touching the progress dialog, footer or list.
                if (generation != searchGeneration) return;
                progressBarDialog.dismiss();
                footerView.setVisibility(View.GONE);
                VehiclesResponseModel response = (VehiclesResponseModel) data;

                isLoading = false;

                // An empty result, including Total 0 on a later page, hides the list and shows the
                // "no items" text.
                if (response == null || response.Total == 0) {
                    rvVehicles.setVisibility(View.GONE);
                    tvNoItems.setVisibility(View.VISIBLE);
                    return;
                }

                tvNoItems.setVisibility(View.GONE);
                rvVehicles.setVisibility(View.VISIBLE);

                totalItems = response.Total;

                // A null vehicles means this is page one of a new search. A new adapter is built
                // and marked with the preselected id. Later pages append into the same model.
                if (vehicles == null) {
                    vehicles = response;
                    vehiclesAdapter = new VehiclesAdapter(context);
                    vehiclesAdapter.setSelectedModel(selectedVehicle);
                    rvVehicles.setAdapter(vehiclesAdapter);
                } else {
                    vehicles.Vehicles.addAll(response.Vehicles);
                }

                // The adapter always receives the whole gathered list, not just the newest page.
                vehiclesAdapter.addVehicles(vehicles.Vehicles);
                // The handler is set again after every reply. setListener must have been called
                // before the user picks an item.
                vehiclesAdapter.setListener(new IFilterListener() {
                    @Override
                    public void getNewValue(Object value) {
                        listener.getNewValue(value);
                        Util.hideKeyboard(etSearch);
                        dismiss();
                    }
                });
            }

            @Override
            public void onError(CustomError error) {
                if (generation != searchGeneration) return;
                progressBarDialog.dismiss();
                footerView.setVisibility(View.GONE);
                // A failure counts as paging only if a scroll load was pending after page one had
                // arrived. For example, if page 3 fails, page drops back to 2 and isLoading is
                // cleared so scrolling can try again. A refresh sets page back to 3 and isLoading
                // back to true before retrying.
                final boolean wasPaging = isLoading && vehicles != null;
                if (wasPaging) {
                    isLoading = false;
                    page--;
                }
                ErrorHandling.handlingError(context, error, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        if (wasPaging) {
                            isLoading = true;
                            page++;
                        }
                        getVehicles();
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        context = getContext();

        // The guard means a second onResume neither replaces the layout manager nor attaches a
        // second scroll listener.
        if (rvVehicles.getLayoutManager() == null) {
            manager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);

            rvVehicles.setLayoutManager(manager);
            rvVehicles.addOnScrollListener(scrollListener);
        }

        // The root view is made focusable and focused so that it gets key events; a released back
        // key hides the keyboard and runs the fading dismiss.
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

    private void load() {
        // The progress dialog is shown only if it is not already added, so calling load again does
        // not show it twice.
        if (!progressBarDialog.isAdded()) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft = Util.getAnimatedFragmentTransaction(ft);
            progressBarDialog.show(ft, "");
        }

        page = 1;
        vehicles = null;
        // The first page is posted to the thread's Handler 500 ms later. By then onResume has
        // usually set context, but that order is not enforced.
        new Handler().postDelayed(this::getVehicles, 500);
    }

    @Override
    public void onStart() {
        super.onStart();

        decorView = getDialog().getWindow().getDecorView();
        // Fades in from half opacity over 500 ms. The decorView captured here is what dismiss
        // animates later.
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(decorView, PropertyValuesHolder.ofFloat("alpha", .5f, 1f));
        anim.setDuration(500);
        anim.start();

        // Carries out a dismiss that was asked for before this view existed.
        if (!hasAddedOnView && getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Before onStart there is no decorView to fade, so the request is only recorded for
        // onStart to carry out.
        if (decorView == null) {
            hasAddedOnView = false;
            return;
        }

        // Fades out over 500 ms. The real dialog dismiss only happens when the animation ends.
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(decorView, PropertyValuesHolder.ofFloat("alpha", 1f, 0f));
        anim.setDuration(500);
        anim.start();

        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Skips closing if the dialog or view is already gone by the time the fade ends.
                if (getDialog() == null || getView() == null) {
                    return;
                }
                getDialog().dismiss();
                getView().setFocusableInTouchMode(false);
                getView().clearFocus();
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
     * Attached to rvVehicles in onResume, and it reads the manager created there.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Does nothing while a page is loading or before the first page has arrived.
            if (isLoading) return;
            if (vehicles == null) return;

            int visibleItemCount = manager.getChildCount();
            int totalItemCount = manager.getItemCount();
            int pastVisiblesItems = manager.findFirstVisibleItemPosition();
            // Example: with 10 items loaded, first visible position 4 and 6 children visible, the
            // total is 10, which equals the item count of 10.
            int total = visibleItemCount + pastVisiblesItems;

            // Load the next page once the last loaded item is visible and more remain on the server
            if (total == totalItemCount && totalItemCount != 0) {
                // Continuing the example, if the server reports 25 and 10 are gathered, there are
                // more to fetch and the list matches what is shown, so page 2 is requested with
                // the footer spinner visible.
                if (totalItems > vehicles.Vehicles.size() && vehicles.Vehicles.size() == total) {
                    isLoading = true;
                    footerView.setVisibility(View.VISIBLE);
                    page++;
                    getVehicles();
                }
            }
        }
    };
}
