/*
 * Shows a full-screen, searchable list of drivers that DriversService returns page by page, and
 * passes the tapped driver to the caller's IFilterListener. onCreateView binds the views and calls
 * load, which requests page 1 after 500 ms. onResume attaches the scroll listener that asks for
 * later pages. The fields page, drivers, totalItems and isLoading carry the paging state between
 * requests. Each request captures searchGeneration, so answers to a superseded search are ignored.
 * dismiss fades the window out before closing, and a dismiss that comes before onStart is carried
 * out there.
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

import com.bratedex.titanup.Adapters.DriversAdapter.DriversAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.DriversResponseModel;
import com.bratedex.titanup.Modules.Input.DriversInput;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.DriversService;
import com.bratedex.titanup.Utilities.Util;

public class DriversDialog extends DialogFragment {

    private static final String keySelectedDriver = "selectedDriver";
    private IFilterListener listener;
    private DriversAdapter driversAdapter;
    /**
     * Stays true unless dismiss runs before the decor view exists; onStart then reads false and
     * closes the dialog as soon as it appears.
     */
    public boolean hasAddedOnView = true;
    /**
     * Accumulated response for the current search. Null means no page has arrived yet, so the next
     * success builds a new adapter, and the scroll listener stays idle until then.
     */
    private DriversResponseModel drivers;
    private GridLayoutManager manager;
    /**
     * page is the 1-based page to request next; the scroll listener steps it forward and an error
     * rolls it back. totalItems is the Total from the latest successful answer.
     */
    private Integer page = 1, totalItems = 0;
    /**
     * Set by the scroll listener before a next-page request and reset when the request completes,
     * so only one page request starts from scrolling at a time.
     */
    private Boolean isLoading = false;
    /**
     * Each new search increments this, and getDrivers captures it, so callbacks from an older
     * request return without touching views or paging state.
     */
    private int searchGeneration = 0;
    private Context context;
    private View decorView;
    private Integer selectedDriver, buyerId;
    private Window window;
    private ProgressBarDialog progressBarDialog;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvDrivers)
    RecyclerView rvDrivers;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.footerView)
    LinearLayout footerView;
    @BindView(R.id.tvNoItems)
    TextView tvNoItems;

    /**
     * The id is stored as a Serializable but read back with getInt, so a null id arrives as 0.
     */
    public static DriversDialog newInstance(Integer selectedDriver){
        DriversDialog driversDialog = new DriversDialog();
        Bundle args = new Bundle();
        args.putSerializable(keySelectedDriver, selectedDriver);
        driversDialog.setArguments(args);
        return driversDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Makes the window fill the screen with a white background and no dimming, so the dialog acts
     * as a full page.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        window = getDialog().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void setListener(IFilterListener listener){
        this.listener = listener;
    }

    /**
     * Passes the preselected driver to the adapter later, creates the progress dialog that load
     * shows and the callbacks dismiss, and starts the first fetch. The keyboard search action
     * resets page to 1, drivers to null and the generation before fetching, so the answer replaces
     * the list instead of being appended to it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_drivers, container, false);
        ButterKnife.bind(this,rootView);

        //SET PARAMS
        selectedDriver = getArguments().getInt(keySelectedDriver);

        progressBarDialog = new ProgressBarDialog();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    Util.hideKeyboard(etSearch);
                    page = 1;
                    drivers = null;
                    searchGeneration++;
                    getDrivers();
                    return true;
                }
                return false;
            }
        });

        load();

        return rootView;
    }

    @OnClick(R.id.ivBack)
    public void tvBackListener(){
        Util.hideKeyboard(etSearch);
        dismiss();
    }

    /**
     * Same reset as the keyboard search action, followed by a fresh request with the current text.
     */
    @OnClick(R.id.ivSearch)
    public void searchListener(){
        Util.hideKeyboard(etSearch);
        page = 1;
        drivers = null;
        searchGeneration++;
        getDrivers();
    }

    /**
     * Requests the next page when the last loaded row is on screen. Example: 20 rows loaded, Total
     * 45, first visible row 12 and 8 children gives a last row of 20. That equals both the item
     * count and the list size, so page goes from 1 to 2. Once the list size reaches Total, the
     * check fails and paging stops.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (!isLoading && drivers != null){
                int visibleItems = manager.getChildCount();
                int countItems = manager.getItemCount();
                int actualFirstItemOfPage = manager.findFirstVisibleItemPosition();
                int lastVisibleItem = actualFirstItemOfPage + visibleItems;
                if ( lastVisibleItem == countItems && countItems != 0 && totalItems > drivers.Drivers.size() && drivers.Drivers.size() == lastVisibleItem){
                    isLoading = true;
                    footerView.setVisibility(View.VISIBLE);
                    page++;
                    getDrivers();
                }
            }
        }
    };

    /**
     * Fetches the current page for the text now in the search box. On success, the first page of a
     * search creates the adapter, and later pages are appended to drivers.Drivers before the whole
     * accumulated list is handed to the adapter.
     */
    public void getDrivers(){
        final int generation = searchGeneration;
        DriversService.getDrivers(new DriversInput(page, etSearch.getText().toString(), null,null), new IResponseCallback() {
            @Override
            public void onSuccess(Object obj) {
                if (generation != searchGeneration) return;
                progressBarDialog.dismiss();
                footerView.setVisibility(View.GONE);
                DriversResponseModel response = (DriversResponseModel) obj;
                isLoading = false;
                // An empty or zero-total answer shows the no-items text and leaves drivers
                // unchanged.
                if (response == null || response.Total == 0) {
                    rvDrivers.setVisibility(View.GONE);
                    tvNoItems.setVisibility(View.VISIBLE);
                    return;
                }
                tvNoItems.setVisibility(View.GONE);
                rvDrivers.setVisibility(View.VISIBLE);
                totalItems = response.Total;

                // With no list yet, this is page 1 of a new search, so a new adapter replaces any
                // earlier one and its rows.
                if (drivers == null){
                    drivers = response;
                    driversAdapter = new DriversAdapter(context);
                    driversAdapter.setSelectedModel(selectedDriver);
                    rvDrivers.setAdapter(driversAdapter);
                }else {
                    drivers.Drivers.addAll(response.Drivers);
                }

                driversAdapter.addDrivers(drivers.Drivers);
                // A tap forwards the model to the caller's listener and closes the dialog, so
                // setListener must be called before a driver is tapped.
                driversAdapter.setListener(new IFilterListener() {
                    @Override
                    public void getNewValue(Object model) {
                        listener.getNewValue(model);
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
                isLoading = false;
                // Undoes the page++ of a failed next-page request; a failed first page leaves page
                // at 1.
                if (drivers != null) page--;
                ErrorHandling.handlingError(context, error, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        // Refresh re-applies the step undone above and marks loading, so scrolling
                        // cannot start a second request while the retry runs.
                        if (drivers != null) {
                            isLoading = true;
                            page++;
                        }
                        getDrivers();
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        context = getContext();
        // onResume runs on every return to the fragment; the null check keeps it to one layout
        // manager and one scroll listener.
        if (rvDrivers.getLayoutManager() == null) {
            manager = new GridLayoutManager(getContext(),1);
            rvDrivers.setLayoutManager(manager);
            rvDrivers.addOnScrollListener(scrollListener);
        }
        // Taking focus lets this view receive the back key, which it consumes on release to run
        // the animated dismiss.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
                {
                    Util.hideKeyboard(etSearch);
                    dismiss();
                    return true;
                }
                return false;
            }
        } );
    }

    /**
     * Shows the progress dialog unless it is already attached, resets paging, and schedules the
     * first request 500 ms later on the current thread's looper.
     */
    private void load(){
        if(!progressBarDialog.isAdded())
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(getActivity().getSupportFragmentManager().beginTransaction()), "");
        drivers = null;
        page = 1;
        Handler handler = new Handler();
        handler.postDelayed(this::getDrivers, 500);
    }

    /**
     * Fades the window in from half to full opacity over 500 ms. The decor view captured here is
     * the one dismiss fades out.
     */
    @Override
    public void onStart() {
        super.onStart();
        decorView = getDialog().getWindow().getDecorView();
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(decorView, PropertyValuesHolder.ofFloat("alpha", 0.50F, 1.0F));
        anim.setDuration(500);
        anim.start();
        if (!this.hasAddedOnView) {
            if(getDialog() != null)
                getDialog().dismiss();
        }
    }

    /**
     * Fades the window to transparent over 500 ms and closes the dialog when the fade ends. With
     * no decor view yet, the request is only recorded for onStart.
     */
    @Override
    public void dismiss() {
        if(decorView == null){
            hasAddedOnView = false;
            return;
        }
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(decorView, PropertyValuesHolder.ofFloat("alpha", 1.0F, 0.0F));
        anim.setDuration(500);
        anim.start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The dialog or view can go away during the fade, so both are checked before
                // closing and releasing focus.
                if(getDialog() != null && getView() != null){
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
