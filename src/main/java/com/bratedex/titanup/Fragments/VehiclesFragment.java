/*
 * Shows a searchable list of vehicles loaded from a service ten at a time. setup wires the list
 * and search box and starts the first request. The search icon and the keyboard search action both
 * reset page to 1, clear the collected vehicles and raise searchGeneration before requesting
 * again. Scrolling to the last loaded vehicle requests the next page, worked out from how many
 * vehicles are already held, and appends it. Replies from an older generation are dropped.
 */
package com.bratedex.titanup.Fragments;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratedex.titanup.Adapters.VehiclesListAdapter.VehiclesListAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.VehiclesResponseModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.VehiclesService;
import com.bratedex.titanup.Utilities.Util;

public class VehiclesFragment extends BaseFragment {

    public View contentView;
    private Context context;
    @BindView(R.id.rvVehicles)
    RecyclerView rvVehicles;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.tvNoItems)
    TextView tvNoItems;

    @BindView(R.id.footerView)
    LinearLayout footerView;

    private GridLayoutManager manager;
    private Integer totalItems = 0;
    private Integer page = 1;
    /**
     * Set only while a scroll-started page is pending, which blocks further scroll requests.
     */
    private Boolean isLoading = false;
    /**
     * Raised on each new search; getVehicles records it so replies to an earlier search are
     * discarded.
     */
    private int searchGeneration = 0;
    private VehiclesListAdapter vehiclesAdapter;
    /**
     * Vehicles collected for the current search; null until its first page arrives, which then
     * installs a new adapter.
     */
    private VehiclesResponseModel vehicles;

    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_vehicles, null, false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);
        ButterKnife.bind(this, contentView);
        context = getContext();
        this.setup();
    }

    public void setup() {

        manager = new GridLayoutManager(getContext(), 1);
        rvVehicles.setLayoutManager(manager);
        rvVehicles.addOnScrollListener(scrollListener);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Util.hideKeyboard(etSearch);
                    // Same reset as searchListener: page 1, empty list, new generation, then a
                    // fresh request.
                    page = 1;
                    vehicles = null;
                    searchGeneration++;
                    getVehicles();
                    return true;
                }
                return false;
            }
        });

        load();
    }

    public void load() {
        if (!progressBarDialog.isAdded())
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(getActivity().getSupportFragmentManager().beginTransaction()), "");
        getVehicles();
    }

    public void getVehicles() {
        final int generation = searchGeneration;
        // Requests pages of ten for the current search text; the ten must match the divisor the
        // scroll listener uses to work out the next page.
        VehiclesService.getVehicles(page, 10, etSearch.getText().toString(), null, new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                if (generation != searchGeneration) return;
                footerView.setVisibility(View.GONE);
                progressBarDialog.dismiss();
                VehiclesResponseModel vehiclesModel = (VehiclesResponseModel) response;
                isLoading = false;
                // A null reply or a zero total hides the list and shows the empty text.
                if (vehiclesModel != null && vehiclesModel.Total != 0) {
                    tvNoItems.setVisibility(View.GONE);
                    rvVehicles.setVisibility(View.VISIBLE);
                    totalItems = vehiclesModel.Total;
                    // The first page of a search becomes the holder; later pages are added to it,
                    // and the full list is handed to the adapter.
                    if (vehicles == null) {
                        vehicles = vehiclesModel;
                        vehiclesAdapter = new VehiclesListAdapter(context);
                        rvVehicles.setAdapter(vehiclesAdapter);
                    } else {
                        vehicles.Vehicles.addAll(vehiclesModel.Vehicles);
                    }
                    vehiclesAdapter.addVehicles(vehicles.Vehicles);
                } else {
                    rvVehicles.setVisibility(View.GONE);
                    tvNoItems.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(CustomError customError) {
                if (generation != searchGeneration) return;
                // On failure only isLoading is cleared, so a refresh repeats the same request with
                // the current page.
                isLoading = false;
                footerView.setVisibility(View.GONE);
                progressBarDialog.dismiss();
                ErrorHandling.handlingError(context, customError, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        getVehicles();
                    }
                });
            }
        });
    }

    @OnClick(R.id.ivSearch)
    public void searchListener() {
        Util.hideKeyboard(etSearch);
        page = 1;
        vehicles = null;
        searchGeneration++;
        getVehicles();
    }


    // Requests the next page once the last loaded vehicle is visible.
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            // Idle while a page is pending or before the current search's first page has arrived.
            if (isLoading || vehicles == null) return;
            int visibleItemCount = manager.getChildCount();
            int totalItemCount = manager.getItemCount();
            int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
            // The last item is visible when the first visible position plus the visible child
            // count equals the item count.
            if ((visibleItemCount + firstVisibleItemPosition) == totalItemCount && totalItemCount != 0) {
                if (totalItems > vehicles.Vehicles.size() && vehicles.Vehicles.size() == visibleItemCount + firstVisibleItemPosition) {
                    isLoading = true;
                    // The page comes from the loaded count rather than an increment, so after a
                    // failed request the next scroll works out the same page again. Example: 20
                    // vehicles loaded gives 20 / 10 + 1 = 3.
                    page = vehicles.Vehicles.size() / 10 + 1;
                    footerView.setVisibility(View.VISIBLE);
                    getVehicles();
                }
            }
        }
    };

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        ivBack.setVisibility(View.VISIBLE);
        // Reads context, so it relies on setupViewOfFragment having set it.
        tvScreenTitle.setText(context.getString(R.string.vehicles));
    }

    @Override
    public void backClick() {
        super.backClick();
        getActivity().onBackPressed();
    }
}
