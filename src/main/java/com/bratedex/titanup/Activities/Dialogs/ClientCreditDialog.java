/*
 * A dialog anchored to the bottom of the screen for approving credit to a partner. The user
 * searches partners, picks one from a paged list, sees its allowed and already-approved credit,
 * then enters an amount and a note and saves. Searching resets paging and bumps searchGeneration
 * before calling getPartners, and the scroll listener requests later pages. Each partner-list
 * response from PartnersService is dropped if a newer search has started since it was sent.
 * Picking a partner stores its id, hides the list and fetches its credit figures. Saving sends
 * that id with the amount and note and closes the dialog on success.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.app.Dialog;
import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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
import com.bratedex.titanup.Modules.AllowedCreditResponse;
import com.bratedex.titanup.Modules.Input.ApproveCreditInput;
import com.bratedex.titanup.Modules.Input.PartnersInput;
import com.bratedex.titanup.Modules.PartnerModel;
import com.bratedex.titanup.Modules.PartnersResponseModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.PartnersService;
import com.bratedex.titanup.Utilities.Util;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;


public class ClientCreditDialog extends Dialog {

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Skips while a request is in flight, or before the first page has arrived (partners
            // is null after each new search), so scrolling cannot start duplicate page loads.
            if(partners != null && !isLoading) {
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                // Visible children plus the first visible position equals the item count exactly
                // when the last item is on screen. For example, first visible 15 with 5 visible in
                // a 20-item list gives 20.
                int newCount = visibleItemCount + pastVisibleItems;

                if (newCount == totalItemCount && totalItemCount != 0) {
                    // more partners exist on the server than are loaded
                    if (partners.Total > partners.Partners.size()) {
                        // the last loaded partner is visible
                        if(partners.Partners.size() == newCount) {
                            // isLoading is set before the request so later scroll events during
                            // the load are ignored. onLoadingStop clears it and hides this footer
                            // again.
                            isLoading = true;
                            footerView.setVisibility(View.VISIBLE);
                            // The page number is derived from the loaded count: 20 partners loaded
                            // gives 20 / 10 + 1 = 3.
                            page = partners.Partners.size() / 10 + 1;
                            getPartners();
                        }
                    }
                }
            }
        }
    };
    @BindView(R.id.tvNoItems)
    TextView tvNoItems;
    @BindView(R.id.llPartners)
    FrameLayout llPartners;
    @BindView(R.id.rvPartners)
    RecyclerView rvPartners;
    @BindView(R.id.footerView)
    LinearLayout footerView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.partnersRefresh)
    SwipeRefreshLayout partnersRefresh;
    @BindView(R.id.tvAllowedCredit)
    TextView tvAllowedCredit;
    @BindView(R.id.tvApprovedCredit)
    TextView tvApprovedCredit;
    @BindView(R.id.tvCurrencyAllowed)
    TextView tvCurrencyAllowed;
    @BindView(R.id.tvCurrencyApproved)
    TextView tvCurrencyApproved;
    @BindView(R.id.etAmount)
    ValidateEditText etAmount;
    @BindView(R.id.etNote)
    ValidateEditText etNote;
    private BuyersAdapter partnersAdapter;
    private GridLayoutManager layoutManager;
    private String searchTerm = "";
    /**
     * The page requested by getPartners. Each new search resets it to 1, and the scroll listener
     * computes it from the loaded count.
     */
    private int page = 1;
    /**
     * True while a partner page request is outstanding. It is cleared by onLoadingStop, which also
     * runs after a credit lookup.
     */
    private boolean isLoading = false;
    /**
     * Counts searches. Each getPartners callback compares it with the value captured when its
     * request began and ignores the result if a newer search has started.
     */
    private int searchGeneration = 0;
    /**
     * The accumulated result of the current search. It is null until the first page arrives, and
     * later pages are appended to its Partners list.
     */
    private PartnersResponseModel partners;
    /**
     * Used for resources, the adapter and error handling. approveCredit casts it to
     * AppCompatActivity, so saving needs an AppCompatActivity here.
     */
    private Context context;
    private ProgressBarDialog progressBarDialog;
    /**
     * The id of the partner picked from the list, sent with the approval request. It is null until
     * a pick is made.
     */
    private Integer partnerId;

    public ClientCreditDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound views exist, and setup runs
        // last because it uses them.
        setContentView(R.layout.dialog_client_credit);
        ButterKnife.bind(this);

        // These window settings make the dialog span the screen width at the bottom edge, and the
        // transparent window background leaves only the layout's own drawing visible.
        this.getWindow()
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow()
                .setGravity(Gravity.BOTTOM);
        this.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow()
                .setWindowAnimations(R.style.DialogAnimation);

        this.progressBarDialog = new ProgressBarDialog();

        setup();
    }

    private void setupPartnerCreditView(AllowedCreditResponse credits) {
        // A null response changes nothing here; the list is hidden again only when figures arrive.
        if(credits != null) {
            llPartners.setVisibility(View.GONE);
            // String.format uses the default locale, so 1234.56 shows as 1234.6, or as 1234,6
            // where the decimal separator is a comma.
            tvAllowedCredit.setText(String.format("%.1f", credits.AllowedCredit));
            tvCurrencyAllowed.setText(context.getString(R.string.default_currency));
            tvApprovedCredit.setText(String.format("%.1f", credits.AlreadyApproved));
            tvCurrencyApproved.setText(context.getString(R.string.default_currency));
        }
    }

    private void setup() {
        // With one column the grid acts as a plain vertical list, and the scroll listener reads
        // its positions.
        layoutManager = new GridLayoutManager(context, 1);
        partnersAdapter = new BuyersAdapter(context);
        partnersAdapter.setListener(onPartnerSelected);
        rvPartners.setLayoutManager(layoutManager);
        rvPartners.setAdapter(partnersAdapter);
        rvPartners.addOnScrollListener(scrollListener);
        etSearch.setOnEditorActionListener(onSearchSubmitted);
        // The pull gesture is disabled; the layout serves only as a spinner driven by
        // setRefreshing.
        partnersRefresh.setEnabled(false);
    }

    @OnClick(R.id.ivSearch)
    @Optional
    public void onSearch() {
        searchPartners();
    }

    /**
     * Runs a search each time the dialog is attached to its window, so showing it loads the first
     * page for whatever text is in etSearch.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        searchPartners();
    }

    private void searchPartners() {
        this.llPartners.setVisibility(View.VISIBLE);
        // The term is read once here and reused for every later page, so editing the field without
        // submitting does not change what scrolling loads.
        this.searchTerm = etSearch.getText().toString();
        page = 1;
        partnersRefresh.setRefreshing(true);
        // Clearing partners makes the next response replace the list instead of appending, and
        // blocks the scroll listener until that response arrives. Bumping searchGeneration makes
        // any reply still pending from an earlier search be ignored.
        partners = null;
        searchGeneration++;
        Util.hideKeyboard(etSearch);
        getPartners();
    }

    private void setupPartner(PartnerModel model) {
        Util.hideKeyboard(etSearch);
        this.llPartners.setVisibility(View.GONE);
        partnersRefresh.setRefreshing(true);
        // The chosen name is written into the search field, so a later search uses it as the term.
        etSearch.setText(model.Name);
        partnersAdapter.setSelectedModel(model.Id);
        partnerId = model.Id;
        // The spinner started above stays on until this lookup's callback calls onLoadingStop.
        allowedCredit(model.Id);
    }

    private void onLoadingStop() {
        footerView.setVisibility(View.GONE);
        partnersRefresh.setRefreshing(false);
        isLoading = false;
    }

    private void updatePartnerList(PartnersResponseModel response) {
        // The first page of a search replaces the model, and later pages are appended to its
        // Partners list. The whole accumulated list, not just the new page, is then handed to the
        // adapter.
        if(partners == null) {
            this.partners = response;
        } else {
            this.partners.Partners.addAll(response.Partners);
        }

        // A null first response or a Total of 0 empties the adapter and shows the no-items text.
        if(this.partners != null && this.partners.Total > 0) {
            this.partnersAdapter.addPartners(this.partners.Partners);
            tvNoItems.setVisibility(View.GONE);
        } else {
            this.partnersAdapter.clear();
            tvNoItems.setVisibility(View.VISIBLE);
        }
    }

    private void getPartners() {
        isLoading = true;
        // Captured so the callbacks can tell whether a newer search started while this request was
        // pending.
        final int generation = searchGeneration;
        PartnersService.getPartners(new PartnersInput(page, searchTerm, null, null, null), new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // A stale response returns before onLoadingStop, leaving the spinner and isLoading
                // to the newer request's callback.
                if (generation != searchGeneration) return;
                onLoadingStop();
                updatePartnerList((PartnersResponseModel) response);
            }

            @Override
            public void onError(CustomError error) {
                if (generation != searchGeneration) return;
                onLoadingStop();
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

    private void allowedCredit(int partnerId) {
        PartnersService.allowedCredit(partnerId, new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // Stops the spinner started by setupPartner and fills in the credit views.
                onLoadingStop();
                setupPartnerCreditView((AllowedCreditResponse) response);
            }

            @Override
            public void onError(CustomError error) {
                onLoadingStop();
                ErrorHandling.handlingError(context, error, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        partnersRefresh.setRefreshing(true);
                        // Uses the method's partnerId parameter, which shadows the field, so the
                        // retry asks again for the same partner.
                        allowedCredit(partnerId);
                    }
                });
            }
        });
    }

    @Optional
    @OnClick(R.id.tvClose)
    public void closeClicked() {
        this.dismiss();
    }

    @Optional
    @OnClick(R.id.tvSave)
    public void onSave() {
        approveCredit();
    }

    @Override
    protected void onStop() {
        Util.hideKeyboard(etSearch);
        super.onStop();
    }

    private void approveCredit() {
        // The progress dialog is shown only if it is not already added, so it is never added
        // twice. The cast requires the constructor's context to be an AppCompatActivity.
        if (!progressBarDialog.isAdded())
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(
                    ((AppCompatActivity) context).getSupportFragmentManager()
                            .beginTransaction()), "");

        // The amount and note are sent as the raw text of their fields.
        ApproveCreditInput approveCreditInput = new ApproveCreditInput(this.partnerId, etAmount.getText().toString(), etNote.getText().toString());

        PartnersService.approveCredit(approveCreditInput, new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // On success both the progress dialog and this dialog close. On error only the
                // progress dialog closes, leaving the entered values in place.
                progressBarDialog.dismiss();
                dismiss();
            }

            @Override
            public void onError(CustomError error) {
                progressBarDialog.dismiss();
                ErrorHandling.handlingError(context, error, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {

                    }
                });
            }
        });
    }

    private TextView.OnEditorActionListener onSearchSubmitted = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action triggers a search and is consumed. Other actions
            // return false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchPartners();
                return true;
            }
            return false;
        }
    };

    /**
     * The adapter's callback for a picked row; the object it passes is cast to PartnerModel.
     */
    private IFilterListener onPartnerSelected = new IFilterListener() {
        @Override
        public void getNewValue(Object object) {
            setupPartner((PartnerModel) object);
        }
    };
}
