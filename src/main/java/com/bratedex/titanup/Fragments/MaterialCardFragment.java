/*
 * Shows a material card report screen. setupViewOfFragment inflates the layout into the base
 * container, binds the views, seeds the shared request with a yesterday-to-today range (plus the
 * partner as client for client users) and sets up the list. getMaterialCard is called when the
 * filter dialog returns a new MaterialCardInput, or from the refresh action after an error; its
 * callback switches between the list and the empty-state text. The same materialCardInput feeds
 * the document export, so a download follows the last filter applied.
 */
package com.bratedex.titanup.Fragments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.Activities.Dialogs.MaterialCardFilterDialog;
import com.bratedex.titanup.Adapters.MaterialAdapter.MaterialAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.Input.MaterialCardInput;
import com.bratedex.titanup.Modules.ItemReportModel;
import com.bratedex.titanup.Modules.MaterialCardResponseModel;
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

public class MaterialCardFragment extends BaseFragment {

    public View contentView;
    private GridLayoutManager manager;
    private MaterialAdapter materialAdapter;
    private Context context;
    private UserLoginModel user;
    /**
     * Holds the last successful response; it stays null until the first request succeeds.
     */
    private ArrayList<MaterialCardResponseModel> materialCardResponse;
    /**
     * Shared request state: seeded in setupViewOfFragment, replaced by the filter dialog, and read
     * by both the report request and the export.
     */
    private MaterialCardInput materialCardInput = new MaterialCardInput();

    @BindView(R.id.rvMaterial)
    RecyclerView rvMaterial;
    @BindView(R.id.tvNoItems)
    TextView tvNoItems;


    public MaterialCardFragment() {
        // Required empty public constructor
    }

    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_material_card, null, false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);

        // Binding must follow inflation, since rvMaterial and tvNoItems are looked up inside
        // contentView.
        ButterKnife.bind(this, contentView);

        context = getContext();
        user = AuthenticationUtil.getUser();
        // Only client users get their own partner preset as the client filter; for other user
        // types ClientId keeps whatever MaterialCardInput sets by default.
        if (user.TypeId == UserTypeEnum.Client.value) {
            materialCardInput.ClientId.Value = user.Partner.Name;
            materialCardInput.ClientId.Key = user.Partner.Id;

        }

        materialCardInput.From = Util.getYesterdayDateString();
        materialCardInput.To = Util.getTodayDateString();

        // setup must run after binding, because it dereferences rvMaterial.
        setup();
    }

    // Predefined methods
    public void setup() {
        // A span count of 1 makes the grid behave as a single-column list.
        manager = new GridLayoutManager(getContext(), 1);
        rvMaterial.setLayoutManager(manager);
    }


    // Materiyal Card requests

    public void getMaterialCard() {

        // The isAdded check stops the same dialog fragment being shown twice when a request is
        // fired again, for example from refresh, while it is still visible.
        if (!progressBarDialog.isAdded())
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(getActivity().getSupportFragmentManager().beginTransaction()), "");

        ReportsService.getMaterialCard(materialCardInput, new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                progressBarDialog.dismiss();
                materialCardResponse = (ArrayList<MaterialCardResponseModel>) response;

                // Only the first element's Items are displayed; a null or empty list goes straight
                // to the empty state.
                if (materialCardResponse == null || materialCardResponse.size() == 0)
                    setMaterialNoItems();
                else
                    setMaterial(materialCardResponse.get(0).Items);
            }

            @Override
            public void onError(CustomError error) {
                // Switching to the empty state on error hides rows left over from an earlier
                // filter.
                setMaterialNoItems();
                progressBarDialog.dismiss();
                // The refresh callback reruns getMaterialCard with the current materialCardInput,
                // so a retry repeats the same filter.
                ErrorHandling.handlingError(context, error, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        getMaterialCard();
                    }
                });
            }
        });
    }

    private void setMaterial(ArrayList<ItemReportModel> reports) {
        // A non-empty response whose first Items list is empty still falls back to the empty
        // state.
        if (reports.size() != 0) {
            rvMaterial.setVisibility(View.VISIBLE);
            tvNoItems.setVisibility(View.GONE);

            // A new adapter is built for each result instead of updating the previous one.
            materialAdapter = new MaterialAdapter(context, reports);
            rvMaterial.setAdapter(materialAdapter);

            // The download icon is shown only when there are rows on screen.
            ivDownload.setVisibility(View.VISIBLE);
        } else {
            setMaterialNoItems();
        }
    }

    private void setMaterialNoItems() {
        tvNoItems.setVisibility(View.VISIBLE);

        rvMaterial.setVisibility(View.GONE);
        // Hiding the download icon keeps the export action unavailable while nothing is listed.
        ivDownload.setVisibility(View.GONE);
    }

    // Default methods

    @Override
    public void filterClick() {
        super.filterClick();
        showFilter();
    }

    private void showFilter() {
        showMaterialFilter();
    }

    public void showMaterialFilter() {

        // The dialog gets the current input, and its listener replaces that input wholesale before
        // issuing a new request.
        MaterialCardFilterDialog materialCardFilterDialog = new MaterialCardFilterDialog(context, materialCardInput);
        materialCardFilterDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object response) {
                materialCardInput = (MaterialCardInput) response;
                getMaterialCard();
            }
        });
        materialCardFilterDialog.show();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        ivBack.setVisibility(View.VISIBLE);
        tvScreenTitle.setText(getString(R.string.material_card));
        ivFilter.setVisibility(View.VISIBLE);

    }

    @Override
    public void backClick() {
        super.backClick();
        getActivity().onBackPressed();
    }


    @Override
    public void documentDownloadClick() {

        // The base download handling and the export run only when storage permission is already
        // granted; otherwise only the permission request is made here.
        if (PermissionUtil.isStoragePermissionGranted()) {
            super.documentDownloadClick();
            downloadMaterialDocument();
        } else {
            PermissionUtil.requestStoragePermission(this);
        }
    }

    private void downloadMaterialDocument() {
        DocumentHandling documentHandling = new DocumentHandling();
        // The export is built from materialCardInput, the filter state, not from the rows held by
        // the adapter.
        documentHandling.openMaterialExportFunction(materialCardInput, context);
    }

}
