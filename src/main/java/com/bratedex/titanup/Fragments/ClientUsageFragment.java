/*
 * Shows a paged client usage report in a one-column list, with a filter dialog, a loading
 * indicator and a document download. Every request goes through getClientUsage using the shared
 * input object, whose page field decides whether the full-screen progress dialog or the list
 * footer shows. Each response is appended to the records already held in clientUsageResponseModel.
 * The scroll listener asks for the next page when the last loaded record comes into view. A new
 * filter resets the page and the held records and bumps filterGeneration, so callbacks from
 * earlier requests are ignored.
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

import com.bratedex.titanup.Activities.Dialogs.ClientUsageFilterDialog;
import com.bratedex.titanup.Adapters.ClientUsageAdapter.ClientUsageAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.ClientUsageResponseModel;
import com.bratedex.titanup.Modules.Input.GetClientUsageInput;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.ReportsService;
import com.bratedex.titanup.Utilities.DocumentHandling;
import com.bratedex.titanup.Utilities.PermissionUtil;
import com.bratedex.titanup.Utilities.Util;

public class ClientUsageFragment extends BaseFragment {

    public View contentView;

    @BindView(R.id.rvClientUsage)
    RecyclerView rvClientUsage;

    @BindView(R.id.tvNoItems)
    TextView tvNoItems;

    @BindView(R.id.footerView)
    LinearLayout footerView;

    private Context context;
    private ClientUsageAdapter clientUsageAdapter;
    private ClientUsageResponseModel clientUsageResponseModel;
    private GridLayoutManager manager;

    private boolean isLoading = false;
    /**
     * Counts filter changes; each request captures the value when it is sent, and its callback is
     * dropped if the count has moved on since.
     */
    private int filterGeneration = 0;
    /**
     * Shared by the filter dialog, the paging logic and the download; its page field is set before
     * each request.
     */
    private GetClientUsageInput input = new GetClientUsageInput();

    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_client_usage,null,false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);
        ButterKnife.bind(this,contentView);
        context = getContext();
        setup();

    }

    public void setup()
    {
        // A grid with a span count of 1 lays items out as a plain vertical list.
        manager = new GridLayoutManager(getContext(),1);
        rvClientUsage.setLayoutManager(manager);
        rvClientUsage.addOnScrollListener(scrollListener);
        clientUsageAdapter = new ClientUsageAdapter(context);
        rvClientUsage.setAdapter(clientUsageAdapter);
    }

    public void getClientUsage(){
        // Sets isLoading, which stops the scroll listener from sending a second request while this
        // one is pending.
        startLoaders();
        final int generation = filterGeneration;
        ReportsService.getClientUsageReports(input, new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                // A stale response from before the last filter change is discarded without
                // touching the loaders, because the newer request owns them.
                if (generation != filterGeneration) return;
                stopLoaders();
                ClientUsageResponseModel clientUsageResponseModel = (ClientUsageResponseModel) object;
                handleClientUsageResponse(clientUsageResponseModel);
            }

            @Override
            public void onError(CustomError customError) {
                if (generation != filterGeneration) return;
                setClientUsageNoItems();
                stopLoaders();
                // The refresh callback repeats the request with the same input and page.
                ErrorHandling.handlingError(context, customError, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        getClientUsage();
                    }
                });
            }
        });
    }

    /**
     * Merges a page into the held records by putting the older records in front of the new ones,
     * so the held model lists every page loaded so far, in order. For example, with 10 held and 10
     * new records the model afterwards holds 20. The new model object replaces the old one, so the
     * latest Total and paging data are kept.
     */
    private void handleClientUsageResponse(ClientUsageResponseModel clientUsageResponseModel){
        if(this.clientUsageResponseModel != null){
            clientUsageResponseModel.Records.addAll(0, this.clientUsageResponseModel.Records);
        }

        this.clientUsageResponseModel = clientUsageResponseModel;
        // The list shows only when the merged model has a Total and at least one record; otherwise
        // the empty-state text shows and the download icon hides.
        if(clientUsageResponseModel != null && clientUsageResponseModel.Total != null && this.clientUsageResponseModel.Records.size() != 0){
            rvClientUsage.setVisibility(View.VISIBLE);
            tvNoItems.setVisibility(View.GONE);
            clientUsageAdapter.addItems(this.clientUsageResponseModel.Records);
            ivDownload.setVisibility(View.VISIBLE);
        }else{
            setClientUsageNoItems();
        }
    }

    private void setClientUsageNoItems(){
        tvNoItems.setVisibility(View.VISIBLE);
        rvClientUsage.setVisibility(View.GONE);
        ivDownload.setVisibility(View.GONE);
    }

    @Override
    public void filterClick() {
        super.filterClick();
        showClientUsageFilter();
    }

    public void showClientUsageFilter(){
        ClientUsageFilterDialog clientUsageFilterDialog = new ClientUsageFilterDialog(context, input);
        clientUsageFilterDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object object) {
                ClientUsageFragment.this.input = (GetClientUsageInput) object;
                // A new filter starts again from page 1 with no held records, so the next merge in
                // handleClientUsageResponse has nothing to prepend.
                input.page = 1;
                clientUsageResponseModel = null;
                filterGeneration++;
                getClientUsage();
            }
        });
        clientUsageFilterDialog.show();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        ivBack.setVisibility(View.VISIBLE);
        tvScreenTitle.setText(getString(R.string.client_usage));
        ivFilter.setVisibility(View.VISIBLE);
    }

    @Override
    public void backClick() {
        super.backClick();
        getActivity().onBackPressed();
    }

    @Override
    public void documentDownloadClick() {
        // Storage permission is checked first; without it only the permission request is made on
        // this click.
        if(PermissionUtil.isStoragePermissionGranted()){
            super.documentDownloadClick();
            downloadClientUsageDocument();
        }else{
            PermissionUtil.requestStoragePermission(this);
        }
    }

    private void downloadClientUsageDocument(){
        DocumentHandling documentHandling = new DocumentHandling();
        documentHandling.openClientUSageExportFunction(input.getInputForDownload(), context);
    }

    private void startLoaders(){
        isLoading = true;
        // Page 1 or lower counts as a first load and gets the full-screen progress dialog; later
        // pages show the footer under the list instead. The isAdded check keeps the dialog from
        // being shown twice.
        if(input.page <= 1){
            if(!progressBarDialog.isAdded())
                progressBarDialog.show(Util.getAnimatedFragmentTransaction(getActivity().
                        getSupportFragmentManager().beginTransaction()), "");
        }else{
            footerView.setVisibility(View.VISIBLE);
        }

    }

    private void stopLoaders(){
        isLoading = false;
        footerView.setVisibility(View.GONE);
        progressBarDialog.dismiss();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
            // No paging happens until a first response is held and while a request is in flight.
            if(!isLoading && clientUsageResponseModel != null) {
                int visibleItemCount = manager.getChildCount();
                int totalItemCount = manager.getItemCount();
                int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();

                // Fires when the last visible position reaches the end of the adapter, the model
                // reports more items, and the held record count matches that end position.
                if ((visibleItemCount + firstVisibleItemPosition == totalItemCount)
                        && totalItemCount != 0
                        && clientUsageResponseModel.hasMoreItems()
                        && clientUsageResponseModel.Records.size() == (visibleItemCount + firstVisibleItemPosition)) {
                    // The page after the loaded records is set before the request goes out.
                    input.page = clientUsageResponseModel.Records.size() / input.size + 1;
                    // Example: with 20 records held and a page size of 10, page becomes 20 / 10 +
                    // 1 = 3.
                    getClientUsage();
                }
            }
        }
    };
}
