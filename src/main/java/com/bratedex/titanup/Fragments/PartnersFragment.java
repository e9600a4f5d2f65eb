/*
 * Shows a searchable, paged partner list, filtered by two tab rows for partner type and origin.
 * Every filter change goes through resetList, which resets page and the accumulated partners and
 * increments requestId. This applies to the search action, the search icon, a tab selection and an
 * adapter refresh. getPartners captures requestId, so callbacks from superseded requests are
 * dropped. Scrolling to the end of the loaded rows requests the next page, which is appended to
 * partners and handed back to the adapter as a whole. The scroll listener and the callbacks share
 * isLoading, page, partners and totalItems.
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
import com.bratedex.titanup.Adapters.PartnersAdapter.PartnersAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Listeners.IRefreshListener;
import com.bratedex.titanup.Modules.Input.PartnersInput;
import com.bratedex.titanup.Modules.PartnersResponseModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.PartnersService;
import com.bratedex.titanup.Utilities.Util;

public class PartnersFragment extends BaseFragment {

    //View Binding
    @BindView(R.id.tlTabs)
    SegmentTabLayout tlPartnerType;

    @BindView(R.id.tlOrigin)
    SegmentTabLayout tlOrigin;

    @BindView(R.id.rvPartners)
    RecyclerView rvPartners;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.tvNoItems)
    TextView tvNoItems;

    @BindView(R.id.footerView)
    LinearLayout footerView;

    public View contentView;

    private Context context;
    private PartnersAdapter partnersAdapter;
    private PartnersResponseModel partners;
    private IRefreshListener listener;


    private String[] tlTitles;
    /**
     * A null type means all partners, 1 means clients and 2 means transporters. It is sent as-is
     * in PartnersInput.
     */
    private Integer type = null;
    /**
     * The server's total count from the last response, compared with the loaded size to decide
     * whether more pages remain.
     */
    private Integer totalItems = 0;
    private Integer page = 1;
    /**
     * True only while a next-page request is in flight, and it keeps the scroll listener from
     * starting another one.
     */
    private Boolean isLoading = false;
    /**
     * A generation counter that resetList increments. A response whose captured token no longer
     * matches it is ignored.
     */
    private int requestId = 0;
    /**
     * A null origin means all, true means domestic and false means foreign.
     */
    private Boolean origin = null;

    private String[] tlTitlesOrigin;

    private GridLayoutManager manager;

    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();

        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_partners, null, false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);

        ButterKnife.bind(this, contentView);

        context = getContext();

        setup();
    }


    public void setup() {
        manager = new GridLayoutManager(getContext(), 1);
        rvPartners.setLayoutManager(manager);
        // The scroll listener is attached before the first load, so paging works as soon as rows
        // arrive.
        rvPartners.addOnScrollListener(scrollListener);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action resets the list, and returning true consumes it.
                // Other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    resetList();
                    return true;
                }
                return false;
            }
        });

        setTabLayout();
        setTabLayoutOrigin();

        // The first load uses the default state: both tab rows on "all", an empty search and page
        // 1.
        load();

    }


    private void setTabLayout() {
        tlTitles = new String[]{context.getString(R.string.all), context.getString(R.string.clients), context.getString(R.string.transporter)};

        tlPartnerType.setTabData(tlTitles);

        tlPartnerType.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position maps to type as follows: 0 gives null, 1 gives 1, and any other
                // position gives 2.
                if (position == 0) {
                    type = null;
                } else if (position == 1) {
                    type = 1;
                } else {
                    type = 2;
                }
                resetList();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    private void setTabLayoutOrigin() {
        tlTitlesOrigin = new String[]{context.getString(R.string.all), context.getString(R.string.domestic), context.getString(R.string.foreign)};

        tlOrigin.setTabData(tlTitlesOrigin);

        tlOrigin.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int tab) {
                // Same pattern as the type tabs: 0 gives null, 1 gives true, and any other tab
                // gives false.
                if (tab == 0) {
                    origin = null;
                } else if (tab == 1) {
                    origin = true;
                } else {
                    origin = false;
                }
                resetList();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    public void load() {
        // Only the initial load shows the progress dialog. Resets and page loads rely on the
        // footer view instead, yet both callbacks still dismiss the dialog.
        if (!progressBarDialog.isAdded())
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(getActivity().getSupportFragmentManager().beginTransaction()), "");

        getPartners();
    }


    public void getPartners() {
        // Captures the generation at send time. If resetList runs before the reply arrives, the
        // reply is discarded.
        final int requestToken = requestId;
        // The request carries the page, the current search text, type and origin. The fourth
        // argument is always null here.
        PartnersService.getPartners(new PartnersInput(page, etSearch.getText().toString(), type, null, origin), new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {

                // The footer and progress dialog are hidden before the stale check, so a
                // superseded reply still clears them.
                footerView.setVisibility(View.GONE);
                progressBarDialog.dismiss();
                if (requestToken != requestId) return;

                PartnersResponseModel response = (PartnersResponseModel) object;
                isLoading = false;

                // A null response or a zero Total shows the empty-state text and hides the list.
                if (response != null && response.Total != 0) {
                    tvNoItems.setVisibility(View.GONE);
                    rvPartners.setVisibility(View.VISIBLE);

                    totalItems = response.Total;

                    // partners is null only after a reset or on first load. That response becomes
                    // the backing model and a new adapter is built. Later pages are appended to
                    // its Partners.
                    if (partners == null) {
                        partners = response;
                        partnersAdapter = new PartnersAdapter(context);

                        partnersAdapter.setListener(new IRefreshListener() {
                            @Override
                            public void refresh() {
                                resetList();
                            }
                        });
                        rvPartners.setAdapter(partnersAdapter);

                    } else {
                        partners.Partners.addAll(response.Partners);
                    }

                    // The adapter always receives the whole accumulated list, not just the newly
                    // arrived page.
                    partnersAdapter.addPartners(partners.Partners);


                } else {
                    rvPartners.setVisibility(View.GONE);
                    tvNoItems.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(CustomError customError) {
                footerView.setVisibility(View.GONE);
                progressBarDialog.dismiss();
                if (requestToken != requestId) return;
                // nextPage records whether the failed request was a page load, and page is rolled
                // back to match the data already loaded. For example, if page 3 fails, page goes
                // back to 2, and a retry sets isLoading and moves page back to 3 before resending.
                final boolean nextPage = isLoading;
                isLoading = false;
                if (nextPage) page--;
                ErrorHandling.handlingError(context, customError, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        if (nextPage) {
                            isLoading = true;
                            page++;
                        }
                        getPartners();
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
            } else {
                int childCount = manager.getChildCount();
                int itemCount = manager.getItemCount();
                // The position just past the last visible row. If the first visible row is 15 and
                // 5 rows are on screen, this gives 20, which equals itemCount when the list is at
                // its end.
                int lastPosition = manager.findFirstVisibleItemPosition() + childCount;
                if (lastPosition == itemCount && itemCount != 0 && partners != null) {
                    if (totalItems > partners.Partners.size()) //more partners left to load
                    {
                        // A page is requested only when the adapter shows exactly the loaded rows.
                        // For example, with Total 45 and 20 loaded, reaching row 20 sets
                        // isLoading, shows the footer and asks for the next page.
                        if (partners.Partners.size() == lastPosition) {
                            isLoading = true;
                            footerView.setVisibility(View.VISIBLE);
                            page++;
                            getPartners();
                        }
                    }
                }
            }
        }
    };

    @OnClick(R.id.ivSearch)
    public void searchListener() {
        resetList();
    }


    @Override
    public void setupToolbar() {
        super.setupToolbar();

        ivBack.setVisibility(View.VISIBLE);

        tvScreenTitle.setText(getString(R.string.partners));

    }


    private void resetList() {
        // Incrementing requestId before the new request ensures that any reply still in flight for
        // the old filters is ignored.
        Util.hideKeyboard(etSearch);
        page = 1;
        partners = null;
        isLoading = false;
        requestId++;
        getPartners();
    }

    @Override
    public void backClick() {
        super.backClick();

        getActivity().onBackPressed();
    }
}
