/*
 * A dialog anchored at the bottom of the screen that searches partners and shows the credit-limit
 * figures of the one the user picks. On attach it runs a search with the current text and lists
 * the results with paging, as BuyersDialog does. Picking a partner hides the list, puts the
 * partner's name in the search box and calls CommonService.checkLimit. Its reply fills the amount
 * and date views and the currency labels. partners, page, isLoading and searchGeneration are
 * shared by the search, the scroll listener and the reply handlers. The swipe-refresh widget is
 * used only as a loading spinner.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bratedex.titanup.Adapters.BuyersAdapter.BuyersAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.Input.PartnersInput;
import com.bratedex.titanup.Modules.LimitResponse;
import com.bratedex.titanup.Modules.PartnerModel;
import com.bratedex.titanup.Modules.PartnersResponseModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.CommonService;
import com.bratedex.titanup.Services.PartnersService;
import com.bratedex.titanup.Utilities.Util;

public class ClientBalanceDialog extends Dialog {

    public ClientBalanceDialog(Context context) {
        super(context);
        // The context is kept for resources, the adapter and the error dialogs.
        this.context = context;
    }

    @BindView(R.id.tvPendingLoadOrder)
    TextView tvPendingLoadOrder;

    @BindView(R.id.tvStatus)
    TextView tvStatus;

    @BindView(R.id.tvPaymentsFrom)
    TextView tvPaymentsFrom;

    @BindView(R.id.tvWarranty)
    TextView tvWarranty;

    @BindView(R.id.tvRemainingCredit)
    TextView tvRemainingCredit;

    @BindView(R.id.tvWarrantyExpirationDate)
    TextView tvWarrantyExpirationDate;

    @BindView(R.id.tvDueAmount)
    TextView tvDueAmount;

    @BindView(R.id.tvCurrentBalance)
    TextView tvCurrentBalance;

    @BindView(R.id.tvApproved)
    TextView tvApproved;

    @BindView(R.id.tvDueAmountDate)
    TextView tvDueAmountDate;

    @BindView(R.id.tvCurrentBalanceDate)
    TextView tvCurrentBalanceDate;

    @BindView(R.id.tvPendingLoadOrderDate)
    TextView tvPendingLoadOrderDate;

    @BindView(R.id.tvPaymentsFromDate)
    TextView tvPaymentsFromDate;

    @BindView(R.id.tvApprovedDate)
    TextView tvApprovedDate;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.rvPartners)
    RecyclerView rvPartners;

    @BindView(R.id.llPartners)
    FrameLayout llPartners;

    @BindView(R.id.tvNoItems)
    TextView tvNoItems;

    private Context context;
    /**
     * Partners gathered over all pages of the current search. Null until the first page of a
     * search arrives.
     */
    private PartnersResponseModel partners;
    private BuyersAdapter partnersAdapter;
    /**
     * Search text captured when the search started, so later pages use the same term even if the
     * box has changed since.
     */
    private String searchTerm = "";
    private int page = 1;
    private GridLayoutManager layoutManager;

    @BindView(R.id.footerView)
    LinearLayout footerView;

    @BindView(R.id.partnersRefresh)
    SwipeRefreshLayout partnersRefresh;

    private boolean isLoading = false;
    /**
     * Raised by each searchPartners call. Replies captured with an older value are ignored.
     */
    private int searchGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_client_balance);
        ButterKnife.bind(this);
        // Full width, height sized to content, pinned to the bottom, with a transparent background
        // and the DialogAnimation window style.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setWindowAnimations(R.style.DialogAnimation);
        setup();
    }

    @SuppressLint("DefaultLocale")
    private void setupPartnerLimitsView(LimitResponse checkLimitResponse) {
        if (checkLimitResponse != null) {
            llPartners.setVisibility(View.GONE);

            tvDueAmount.setText(Util.formatBigDouble(Math.round(checkLimitResponse.limit.DueAmount.doubleValue())));
            tvCurrentBalance.setText(Util.formatBigDouble(Math.round(checkLimitResponse.limit.CurrentBalance.doubleValue())));
            tvPendingLoadOrder.setText(Util.formatBigDouble(Math.round(checkLimitResponse.limit.PendingOrderTotal.doubleValue())));
            tvPaymentsFrom.setText(Util.formatBigDouble(Math.round(checkLimitResponse.limit.Payments.doubleValue())));
            tvWarranty.setText(Util.formatBigDouble(Math.round(checkLimitResponse.limit.Warranty.doubleValue())));
            tvWarrantyExpirationDate.setText(String.format(context.getString(R.string.expires_on), checkLimitResponse.limit.getWarrantyExpirationDate()));
            tvStatus.setText(checkLimitResponse.limit.formatedValidationMessages());
            tvRemainingCredit.setText(Util.formatBigDouble(Math.round(checkLimitResponse.limit.AvailableFunds.doubleValue())));

            tvDueAmountDate.setText(checkLimitResponse.limit.getReferentDate());
            tvCurrentBalanceDate.setText(checkLimitResponse.limit.getReferentDate());
            tvPendingLoadOrderDate.setText(checkLimitResponse.limit.getNextDate());
            tvPaymentsFromDate.setText(checkLimitResponse.limit.getNextDate());
            tvApprovedDate.setText(checkLimitResponse.limit.getTodayDate());
            tvApproved.setText(Util.formatBigDouble(Math.round(checkLimitResponse.limit.ApprovedCredit.doubleValue())));

            // The same default currency code goes into every numbered currency label.
            String defaultCurrencyCode = context.getString(R.string.default_currency);
            setCurrency(defaultCurrencyCode);
        }
    }

    private void setup() {
        // The adapter and scroll listener are attached once here. Later searches reuse them.
        layoutManager = new GridLayoutManager(context, 1);
        partnersAdapter = new BuyersAdapter(context);
        partnersAdapter.setListener(onPartnerSelected);
        rvPartners.setLayoutManager(layoutManager);
        rvPartners.setAdapter(partnersAdapter);
        rvPartners.addOnScrollListener(scrollListener);
        etSearch.setOnEditorActionListener(onSearchSubmitted);
        // Swiping is disabled; setRefreshing is still used to show progress.
        partnersRefresh.setEnabled(false);
    }

    /**
     * Starts a new search from the first page. It shows the list and spinner, resets the
     * accumulated list, and drops replies to earlier searches.
     */
    private void searchPartners() {
        llPartners.setVisibility(View.VISIBLE);
        searchTerm = etSearch.getText().toString();
        page = 1;
        searchGeneration++;
        partnersRefresh.setRefreshing(true);
        partners = null;
        Util.hideKeyboard(etSearch);
        getPartners();
    }

    // Fills tvCurrency0, tvCurrency1, ... until no further view is found
    private void setCurrency(String currencyCode) {
        Resources resources = context.getResources();
        int i = 0;
        while (true) {
            try {
                String viewName = String.format("tvCurrency%d", i);
                int resId = resources.getIdentifier(viewName, "id", context.getPackageName());
                TextView tvCurrency = findViewById(resId);
                tvCurrency.setText(currencyCode);
                i++;
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * Putting the name in the search box means a later search with that text will look it up
     * again. The id is marked selected in the adapter.
     */
    private void setupPartner(PartnerModel partner){
        Util.hideKeyboard(etSearch);
        llPartners.setVisibility(View.GONE);
        partnersRefresh.setRefreshing(true);
        etSearch.setText(partner.Name);
        partnersAdapter.setSelectedModel(partner.Id);
        checkLimit(partner.Id);
    }

    /**
     * Common end of every request: hides the footer and spinner and clears isLoading.
     */
    private void onLoadingStop() {
        footerView.setVisibility(View.GONE);
        partnersRefresh.setRefreshing(false);
        isLoading = false;
    }

    /**
     * A first page replaces partners, and a later one appends its items. The adapter always gets
     * the whole list. When nothing is loaded or Total is 0, the adapter is cleared and the "no
     * items" text is shown.
     */
    private void updatePartnerList(PartnersResponseModel response) {
        if (partners == null) {
            partners = response;
        } else {
            partners.Partners.addAll(response.Partners);
        }
        if (partners != null && partners.Total > 0) {
            partnersAdapter.addPartners(partners.Partners);
            tvNoItems.setVisibility(View.GONE);
        } else {
            partnersAdapter.clear();
            tvNoItems.setVisibility(View.VISIBLE);
        }
    }

    private void getPartners() {
        // Set here too, so the scroll listener stays quiet during the first page of a search.
        isLoading = true;
        // No type filter is sent, unlike BuyersDialog.
        PartnersInput input = new PartnersInput(page, searchTerm, null, null, null);
        final int generation = searchGeneration;
        PartnersService.getPartners(input, new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                // Replies from a search that has since been replaced are dropped.
                if (generation != searchGeneration) return;
                onLoadingStop();
                PartnersResponseModel response = (PartnersResponseModel) object;
                updatePartnerList(response);
            }

            @Override
            public void onError(CustomError error) {
                if (generation != searchGeneration) return;
                onLoadingStop();
                // Retry sends the same page and term again, since page was not changed on failure.
                ErrorHandling.handlingError(context, error, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        partnersRefresh.setRefreshing(true);
                        getPartners();
                    }
                });
            }
        });
    }

    /**
     * Fetches the limit figures for one partner id. Success fills the views and failure offers a
     * retry for the same id.
     */
    private void checkLimit(int partnerId) {
        CommonService.checkLimit(partnerId, new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                onLoadingStop();
                LimitResponse limitResponse = (LimitResponse) object;
                setupPartnerLimitsView(limitResponse);
            }

            @Override
            public void onError(CustomError error) {
                onLoadingStop();
                ErrorHandling.handlingError(context, error, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        partnersRefresh.setRefreshing(true);
                        checkLimit(partnerId);
                    }
                });
            }
        });
    }

    @Optional
    @OnClick(R.id.ivClose)
    public void closeClicked() {
        dismiss();
    }

    @Optional
    @OnClick(R.id.ivSearch)
    public void onSearch(){
        searchPartners();
    }

    /**
     * Each time the dialog is attached to a window, a search runs with whatever text the box
     * holds.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        searchPartners();
    }

    @Override
    protected void onStop() {
        Util.hideKeyboard(etSearch);
        super.onStop();
    }

    /**
     * Same last-row check as in BuyersDialog. Here the next page is worked out from the loaded
     * count instead of being increased. For example, 20 loaded partners give 20 / 10 + 1 = page 3.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (partners == null || isLoading) return;
            int childCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
            if ((childCount + visibleItemCount) == totalItemCount && totalItemCount != 0) {
                if (partners.Total > partners.Partners.size() && partners.Partners.size() == (childCount + visibleItemCount)) {
                    isLoading = true;
                    footerView.setVisibility(View.VISIBLE);
                    page = partners.Partners.size() / 10 + 1;
                    getPartners();
                }
            }
        }
    };

    /**
     * Turns a row tap into setupPartner, which starts the limit check.
     */
    private IFilterListener onPartnerSelected = new IFilterListener() {
        @Override
        public void getNewValue(Object object) {
            PartnerModel partner = (PartnerModel) object;
            setupPartner(partner);
        }
    };

    /**
     * The keyboard's search action runs the same search as the search icon.
     */
    private TextView.OnEditorActionListener onSearchSubmitted = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchPartners();
                return true;
            }
            return false;
        }
    };


}
