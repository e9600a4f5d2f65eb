/*
 * Shows a paged, searchable list of drivers that can be narrowed to all, active or inactive.
 * setupViewOfFragment inflates the layout into the base container, binds the views and runs setup,
 * which wires scrolling, the search key and the status tabs before load fetches page 1 under the
 * progress dialog. getDrivers sends the current page, search text and status; the first reply
 * after a reset becomes the held list and later pages are appended to it. The scroll listener asks
 * for the next page at the end of the list, and resetList starts over whenever search or status
 * changes, bumping a generation counter so late replies from an older query are dropped.
 */
package com.bratedex.titanup.Fragments;

import android.content.Context;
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

import com.dueeeke.tablayout.SegmentTabLayout;
import com.dueeeke.tablayout.listener.OnTabSelectListener;
import com.bratedex.titanup.Adapters.DriversListAdapter.DriversListAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.DriversResponseModel;
import com.bratedex.titanup.Modules.Input.DriversInput;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.DriversService;
import com.bratedex.titanup.Utilities.Util;

public class DriversFragment extends BaseFragment {
    public View contentView;
    private DriversListAdapter driversAdapter;
    private DriversResponseModel drivers;
    private GridLayoutManager manager;
    private Context context;
    private String[] tlTitles;
    /**
     * Status filter sent with each request: null for the all tab, true for active, false for
     * inactive.
     */
    private Boolean active = null;
    /**
     * Total reported by the server for the current query; scrolling stops asking for pages once
     * the held list reaches it.
     */
    private Integer totalItems = 0;
    /**
     * 1-based page of the current request; reset to 1 by resetList and moved back by one when a
     * later page fails.
     */
    private Integer page = 1;
    /**
     * Set while a next-page request is in flight so repeated scroll events do not ask for the same
     * page twice; either callback clears it.
     */
    private Boolean isLoading = false;
    /**
     * Incremented by resetList; each request captures it and its callbacks return early if it has
     * changed, so a reply for an old search or tab cannot mix into the new list.
     */
    private int requestGeneration = 0;

    @BindView(R.id.rvDrivers)
    RecyclerView rvDrivers;
    @BindView(R.id.tlStatus)
    SegmentTabLayout tlStatus;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvNoItems)
    TextView tvNoItems;
    @BindView(R.id.footerView)
    LinearLayout footerView;

    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();
        contentView = (getActivity().getLayoutInflater().inflate(R.layout.fragment_drivers, null, false));
        contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);

        ButterKnife.bind(this, contentView);

        this.context = getContext();

        setup();
    }


    public void setup() {
        manager = new GridLayoutManager(getContext(), 1);
        rvDrivers.setLayoutManager(manager);

        rvDrivers.addOnScrollListener(scrollListener);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action restarts the query; other actions return false
                // so the system handles them.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    resetList();
                    return true;
                }
                return false;
            }
        });

        setTabLayout();
        load();
    }

    private void setTabLayout() {
        tlTitles = new String[]{context.getString(R.string.all), context.getString(R.string.active), context.getString(R.string.inactive)};

        tlStatus.setTabData(tlTitles);

        tlStatus.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // 0: all, 1: active, otherwise: inactive
                if(position == 0){
                    active = null;
                }else if(position == 1){
                    active = true;
                }else {
                    active = false;
                }
                resetList();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    public void load(){
        // The dialog is shown only if not already added, so the same fragment is not shown twice;
        // either callback of getDrivers dismisses it.
        if(!progressBarDialog.isAdded())
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(getActivity().getSupportFragmentManager().beginTransaction()), "");
        getDrivers();
    }

    public void getDrivers(){
        // Example: a request captures generation 2; if the user switches tab before the reply,
        // resetList makes requestGeneration 3 and the reply is ignored.
        final int generation = requestGeneration;
        DriversService.getDrivers(new DriversInput(page, etSearch.getText().toString(), null, active),new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                if (generation != requestGeneration) return;
                footerView.setVisibility(View.GONE);
                progressBarDialog.dismiss();
                DriversResponseModel model = (DriversResponseModel) response;

                isLoading = false;

                // A null model or a total of zero shows the empty message instead of the list, and
                // the held drivers are left as they were.
                if(model == null || model.Total == 0){
                    rvDrivers.setVisibility(View.GONE);
                    tvNoItems.setVisibility(View.VISIBLE);
                    return;
                }

                tvNoItems.setVisibility(View.GONE);
                rvDrivers.setVisibility(View.VISIBLE);

                totalItems = model.Total;

                // drivers is null on first load or right after resetList, so that reply becomes
                // the held model with a fresh adapter; later pages append to it and the whole
                // accumulated list is passed to the adapter.
                if (drivers == null) {
                    drivers = model;
                    driversAdapter = new DriversListAdapter(context);
                    rvDrivers.setAdapter(driversAdapter);
                } else {
                    drivers.Drivers.addAll(model.Drivers);
                }

                driversAdapter.addDrivers(drivers.Drivers);

            }

            @Override
            public void onError(CustomError customError) {
                if (generation != requestGeneration) return;
                footerView.setVisibility(View.GONE);
                progressBarDialog.dismiss();
                // A failed later page moves page back so it matches the data held, and isLoading
                // is cleared so scrolling may ask again. Example: page 3 fails, page becomes 2,
                // and refresh raises it back to 3 before retrying.
                final boolean nextPage = page > 1;
                isLoading = false;
                if (nextPage) page--;
                ErrorHandling.handlingError(context, customError, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        if (nextPage) {
                            isLoading = true;
                            page++;
                        }
                        getDrivers();
                    }
                });
            }
        });

    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (isLoading) {
                return;
            }

            int childCount = manager.getChildCount();
            int itemCount = manager.getItemCount();
            int firstVisiblePosition = manager.findFirstVisibleItemPosition();

            // This is one past the last visible row. Example: first visible 10 with 10 children
            // gives 20; with 20 items shown and a total of 45, page is raised and the next page
            // fetched.
            int lastVisiblePosition = firstVisiblePosition + childCount;

            if (lastVisiblePosition == itemCount && itemCount != 0 && drivers != null) {
                // The size check matches the held list against the shown end, so a page is asked
                // for only when every held driver is on screen and the server reports more.
                if (totalItems > drivers.Drivers.size() && (drivers.Drivers.size()) == lastVisiblePosition) {
                    isLoading = true;
                    footerView.setVisibility(View.VISIBLE);
                    page++;
                    getDrivers();
                }
            }
        }
    };

    @OnClick(R.id.ivSearch)
    public void searchListener(){
        resetList();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        ivBack.setVisibility(View.VISIBLE);
        // context is read here, so this relies on setupViewOfFragment having set it first.
        tvScreenTitle.setText(context.getString(R.string.drivers));
    }

    /**
     * Clears the held list and starts a new query at page 1; the generation bump drops replies
     * from the request it replaces.
     */
    private void resetList(){
        Util.hideKeyboard(etSearch);
        page = 1;
        drivers = null;
        requestGeneration++;
        getDrivers();
    }

    @Override
    public void backClick() {
        super.backClick();
        getActivity().onBackPressed();
    }

}
