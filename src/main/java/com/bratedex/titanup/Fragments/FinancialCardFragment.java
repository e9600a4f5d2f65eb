/*
 * Shows a financial card report: debit and credit totals over a list of entries, for a date range
 * that defaults to yesterday through today, with the client filter preset to the user's own
 * partner for client users. In this class a fetch starts when the filter dialog returns new values
 * or from the error refresh. The reply's first element supplies the totals and items, and an empty
 * or failed result switches to the empty view and hides the download icon. The download icon
 * exports with the same filter once storage permission is granted.
 */
package com.bratedex.titanup.Fragments;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.Activities.Dialogs.FinancialCardFilterDialog;
import com.bratedex.titanup.Adapters.FinancialAdapter.FinancialAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.FinancialCardResponseModel;
import com.bratedex.titanup.Modules.Input.MaterialCardInput;
import com.bratedex.titanup.Modules.ItemFinancialModel;
import com.bratedex.titanup.Modules.UserLoginModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.ReportsService;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.DocumentHandling;
import com.bratedex.titanup.Utilities.Enums.UserTypeEnum;
import com.bratedex.titanup.Utilities.PermissionUtil;
import com.bratedex.titanup.Utilities.Util;

import java.util.ArrayList;

public class FinancialCardFragment extends BaseFragment {
    private Context context;
    public View contentView;
    private GridLayoutManager manager;
    /**
     * Filter shared by the dialog, the fetch and the export; the dialog's result replaces it, so
     * every later fetch and download uses the latest choices.
     */
    private MaterialCardInput financialCardInput = new MaterialCardInput();
    private FinancialAdapter financialAdapter;
    private ArrayList<FinancialCardResponseModel> financialCardResponseModel;
    private UserLoginModel user;

    @BindView(R.id.tvFinancialTotalDebit)
    TextView tvFinancialTotalDebit;
    @BindView(R.id.tvFinancialTotalCredit)
    TextView tvFinancialTotalCredit;
    @BindView(R.id.rvFinancial)
    RecyclerView rvFinancial;
    @BindView(R.id.tvNoItems)
    TextView tvNoItems;
    @BindView(R.id.llFinancialCredit)
    LinearLayout llFinancialCredit;
    @BindView(R.id.llFinancialDebit)
    LinearLayout llFinancialDebit;

    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();
        contentView = (getActivity().getLayoutInflater().inflate(R.layout.fragment_financial_card, null, false));
        contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);

        ButterKnife.bind(this, contentView);

        context = getContext();

        user = AuthenticationUtil.getUser();
        // For client users the client filter gets their partner's id and name before the dialog
        // sees it; other users start with the input's defaults.
        if(user.TypeId == UserTypeEnum.Client.value){
            financialCardInput.ClientId.Value = user.Partner.Name;
            financialCardInput.ClientId.Key = user.Partner.Id;
        }
        financialCardInput.From = Util.getYesterdayDateString();
        financialCardInput.To = Util.getTodayDateString();

        setup();
    }

    public void setup() {
        manager = new GridLayoutManager(getContext(), 1);
        rvFinancial.setLayoutManager(manager);
    }

    public void getFinancialCard() {
        if (!progressBarDialog.isAdded())
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(getActivity().getSupportFragmentManager().beginTransaction()), "");

        ReportsService.getFinancialCard(financialCardInput, new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {

                progressBarDialog.dismiss();

                financialCardResponseModel = (ArrayList<FinancialCardResponseModel>) response;

                // Only the first element of the reply is read; a null or empty reply shows the
                // empty view.
                if (financialCardResponseModel == null || financialCardResponseModel.size() == 0) {
                   setFinancialNoItems();
                } else {

                    // intValue drops any fraction before formatting, so a total of 1234.75 is
                    // shown from 1234, followed by the default currency label.
                    tvFinancialTotalDebit.setText(Util.formatBigDouble(financialCardResponseModel.get(0).TotalDebit.intValue()) + " " + context.getString(R.string.default_currency));
                    tvFinancialTotalCredit.setText(Util.formatBigDouble(financialCardResponseModel.get(0).TotalCredit.intValue()) + " " + context.getString(R.string.default_currency));

                    setFinancial(financialCardResponseModel.get(0).Items);
                }

            }

            @Override
            public void onError(CustomError customError) {
                // The view is switched to empty before the error is handled, so totals from an
                // earlier filter are not left showing; refresh repeats the fetch with the same
                // filter.
                setFinancialNoItems();
                progressBarDialog.dismiss();
                ErrorHandling.handlingError(context, customError, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        getFinancialCard();
                    }
                });
            }
        });
    }

    private void setFinancial(ArrayList<ItemFinancialModel> list) {
        // A new adapter on each call makes every result replace the previous list rather than add
        // to it.
        financialAdapter = new FinancialAdapter(context);
        if(list.size() != 0) {
            rvFinancial.setVisibility(View.VISIBLE);

            llFinancialDebit.setVisibility(View.VISIBLE);
            llFinancialCredit.setVisibility(View.VISIBLE);
            tvNoItems.setVisibility(View.GONE);

            financialAdapter.addItems(list);
            rvFinancial.setAdapter(financialAdapter);
            // The download icon appears only when there are items to export; setFinancialNoItems
            // hides it again.
            ivDownload.setVisibility(View.VISIBLE);
        }
        else{
           setFinancialNoItems();
        }
    }

    @Override
    public void filterClick() {
        super.filterClick();
        showFilter();
    }

    private void showFilter(){
        showFinancialFilter();
    }

    public void showFinancialFilter(){

        FinancialCardFilterDialog dialog = new FinancialCardFilterDialog(context, financialCardInput);
        dialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object result) {
                // The dialog's result becomes the filter for this fetch and for later downloads.
                financialCardInput = (MaterialCardInput) result;
                getFinancialCard();
            }
        });
        dialog.show();
    }

    private void setFinancialNoItems(){
        tvNoItems.setVisibility(View.VISIBLE);

        rvFinancial.setVisibility(View.GONE);
        llFinancialDebit.setVisibility(View.GONE);
        llFinancialCredit.setVisibility(View.GONE);

        ivDownload.setVisibility(View.GONE);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        ivBack.setVisibility(View.VISIBLE);
        tvScreenTitle.setText(getString(R.string.financial_card));
        ivFilter.setVisibility(View.VISIBLE);
    }

    @Override
    public void backClick() {
        super.backClick();
        getActivity().onBackPressed();
    }

    @Override
    public void documentDownloadClick() {
        // Without storage permission only the request is made; the export runs when this is called
        // while permission is granted.
        if (PermissionUtil.isStoragePermissionGranted()) {
            super.documentDownloadClick();
            downloadFinancialDocument();
        } else {
            PermissionUtil.requestStoragePermission(this);
        }
    }

    private void downloadFinancialDocument(){
        DocumentHandling documentAsyncTask = new DocumentHandling();
        documentAsyncTask.openFinancialExportFunction(financialCardInput, context);
    }
}
