/*
 * Shows transport routes for a chosen terminal and search text, loaded page by page. Terminals are
 * fetched first, the first one is selected, and its routes are requested. Tapping another
 * terminal, the search icon or the keyboard search action all go through resetList, which clears
 * the loaded routes and starts again at page 1. Scrolling to the last loaded route requests the
 * next page, which is appended to routes. Each routes request records requestGeneration, and a
 * reply whose generation no longer matches is dropped, so a slow reply for an old search cannot
 * mix into a new one.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratedex.titanup.Adapters.TerminalAdapter.TerminalAdapter;
import com.bratedex.titanup.Adapters.TransportRoutesAdapter.TransporterRoutesAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.Input.TransportRouteInput;
import com.bratedex.titanup.Modules.TerminalModel;
import com.bratedex.titanup.Modules.TransporterRoutesResponseModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.CommonService;
import com.bratedex.titanup.Services.TransporterRoutesService;
import com.bratedex.titanup.Utilities.Util;

import java.util.ArrayList;

public class TransportRoutesFragment extends BaseFragment {

    public View contentView;
    private Context context;

    @BindView(R.id.rvTransportRoutes)
    RecyclerView rvTransportRoutes;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.tvNoItems)
    TextView tvNoItems;

    @BindView(R.id.footerView)
    LinearLayout footerView;

    @BindView(R.id.rvTerminals)
    RecyclerView rvTerminals;

    private GridLayoutManager manager;
    private GridLayoutManager terminalsManager;
    private LinearLayoutManager horizontalLayout;
    /**
     * Total route count reported by the last successful reply; the scroll listener compares it
     * with the loaded count to decide whether more pages exist.
     */
    private Integer totalItems = 0;
    /**
     * One-based page number sent with the next routes request; resetList sets it to 1 and the
     * scroll listener advances it.
     */
    private Integer page = 1;
    /**
     * True only while a next-page request started by the scroll listener is pending; it blocks
     * further scroll requests and tells onError whether a page must be rolled back.
     */
    private Boolean isLoading = false;
    private TransporterRoutesAdapter transporterRoutesAdapter;
    /**
     * Routes collected for the current terminal and search; null means the first page has not
     * arrived, so the next reply installs a new adapter instead of appending.
     */
    private TransporterRoutesResponseModel routes;
    /**
     * Empty placeholder until terminals load; its Id is sent with every routes request.
     */
    private TerminalModel selectedTerminal = new TerminalModel();
    private TerminalAdapter terminalAdapter;
    private ArrayList<TerminalModel> terminals = new ArrayList<>();
    /**
     * Raised on each reset so replies to earlier requests can be recognised and ignored.
     */
    private int requestGeneration = 0;

    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();
        // The layout is inflated without a parent, so its layout params are set here to fill the
        // container.
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_transport_routes, null, false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);
        // Binding must come before setup, which uses the bound views, and context must be set
        // before setup builds the adapters.
        ButterKnife.bind(this, contentView);
        context = getContext();
        this.setup();
    }

    public void setup() {

        manager = new GridLayoutManager(getContext(), 1);
        rvTransportRoutes.setLayoutManager(manager);
        rvTransportRoutes.addOnScrollListener(scrollListener);
        // Only the keyboard search action restarts the list; other actions return false so their
        // default handling still runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    resetList();
                    return true;
                }
                return false;
            }
        });

        terminalAdapter = new TerminalAdapter(context);

        terminalsManager = new GridLayoutManager(getContext(), 1);
        rvTerminals.setLayoutManager(terminalsManager);

        // The terminal list ends up with this horizontal manager, which replaces the grid manager
        // set just above.
        horizontalLayout = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        rvTerminals.setLayoutManager(horizontalLayout);
        rvTerminals.setAdapter(terminalAdapter);

        load();
    }

    public void load() {
        // The dialog is shown only when not already added, so the same dialog fragment is never
        // added twice.
        if (!progressBarDialog.isAdded())
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(getActivity().getSupportFragmentManager().beginTransaction()), "");
        getTerminals();
    }

    public void getTerminals() {
        CommonService.getTerminals(new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                terminals = (ArrayList<TerminalModel>) response;
                // With no terminals there is nothing to select, so the dialog closes, the empty
                // text shows and no routes are requested.
                if (terminals.isEmpty()) {
                    progressBarDialog.dismiss();
                    rvTransportRoutes.setVisibility(View.GONE);
                    tvNoItems.setVisibility(View.VISIBLE);
                    return;
                }
                // The first terminal is selected by default and highlighted in the adapter before
                // its routes are fetched.
                selectedTerminal = terminals.get(0);
                terminalAdapter.addTerminals(terminals);
                terminalAdapter.setSelectedId(selectedTerminal.Id);
                // Tapping a terminal switches the selection and reloads routes from page 1.
                terminalAdapter.setListener((terminalModel) -> {
                    selectedTerminal = (TerminalModel) terminalModel;
                    resetList();
                });
                getTransporterRoutes();
            }

            @Override
            public void onError(CustomError customError) {
                // A terminal failure passes no refresh listener, so no routes request follows it.
                progressBarDialog.dismiss();
                ErrorHandling.handlingError(context, customError, null, false, null);
            }
        });
    }

    public void getTransporterRoutes() {
        // The generation is read when the request is made; resetList raises the field, so a reply
        // is stale whenever the two differ.
        final int generation = requestGeneration;
        TransporterRoutesService.getTransporterRoutes(new TransportRouteInput(page, etSearch.getText().toString(), selectedTerminal.Id), new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                if (generation != requestGeneration) return;
                footerView.setVisibility(View.GONE);
                progressBarDialog.dismiss();
                TransporterRoutesResponseModel transporterRoutes = (TransporterRoutesResponseModel) response;
                isLoading = false;
                // A null reply or a zero total hides the list and shows the empty text, for
                // example a search that matches nothing.
                if (transporterRoutes != null && transporterRoutes.Total != 0) {
                    tvNoItems.setVisibility(View.GONE);
                    rvTransportRoutes.setVisibility(View.VISIBLE);
                    totalItems = transporterRoutes.Total;
                    // The first page of a search becomes the holder for later pages and gets a
                    // fresh adapter; later pages are added to its list.
                    if (routes == null) {
                        routes = transporterRoutes;
                        transporterRoutesAdapter = new TransporterRoutesAdapter(context);
                        rvTransportRoutes.setAdapter(transporterRoutesAdapter);
                    } else {
                        routes.TransporterRoutes.addAll(transporterRoutes.TransporterRoutes);
                    }
                    // The adapter receives the whole collected list, not just the new page.
                    transporterRoutesAdapter.addRoutes(routes.TransporterRoutes);
                } else {
                    rvTransportRoutes.setVisibility(View.GONE);
                    tvNoItems.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(CustomError customError) {
                if (generation != requestGeneration) return;
                footerView.setVisibility(View.GONE);
                progressBarDialog.dismiss();
                // isLoading is still true here only if this was a scroll-started next page, so the
                // value is kept for the retry.
                final boolean nextPage = isLoading;
                if (nextPage) {
                    isLoading = false;
                    // Rolls the page back to match the data already loaded. Example: a failed
                    // request for page 3 leaves page at 2, and a refresh raises it to 3 again with
                    // the footer shown.
                    page--;
                }
                ErrorHandling.handlingError(context, customError, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        if (nextPage) {
                            isLoading = true;
                            page++;
                            footerView.setVisibility(View.VISIBLE);
                        }
                        getTransporterRoutes();
                    }
                });
            }
        });
    }

    @OnClick(R.id.ivSearch)
    public void searchListener() {
        resetList();
    }

    private void resetList() {
        Util.hideKeyboard(etSearch);
        // Raising the generation makes any reply still pending for the old terminal or text be
        // ignored.
        requestGeneration++;
        isLoading = false;
        page = 1;
        // Clearing routes makes the next reply start a new list and adapter, and keeps the scroll
        // listener idle until that reply arrives.
        routes = null;
        getTransporterRoutes();
    }


    // Requests the next page once the last loaded route is visible.
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            // Nothing is requested while a page is pending or before the current search's first
            // page has arrived.
            if (isLoading || routes == null) return;
            int visibleItemCount = manager.getChildCount();
            int totalItemCount = manager.getItemCount();
            int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
            // True when the last item is on screen. Example: with 20 items, first visible position
            // 14 and 6 visible children, 14 + 6 = 20.
            if ((visibleItemCount + firstVisibleItemPosition) == totalItemCount && totalItemCount != 0) {
                // Fetches more only while the server total exceeds the loaded count and the list
                // holds exactly the loaded routes.
                if (totalItems > routes.TransporterRoutes.size() && routes.TransporterRoutes.size() == visibleItemCount + firstVisibleItemPosition) {
                    isLoading = true;
                    page++;
                    footerView.setVisibility(View.VISIBLE);
                    getTransporterRoutes();
                }
            }
        }
    };

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        ivBack.setVisibility(View.VISIBLE);
        // Reads context, so it relies on setupViewOfFragment having set it.
        tvScreenTitle.setText(context.getString(R.string.routes));
    }

    @Override
    public void backClick() {
        super.backClick();
        // After the base handling, the back press is passed on to the hosting activity.
        getActivity().onBackPressed();
    }
}
