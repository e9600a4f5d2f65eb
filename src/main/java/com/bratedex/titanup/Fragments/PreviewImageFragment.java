/*
 * Downloads the image for a load order and shows it, with the order's external id in the heading.
 * newInstance puts the order into the arguments. setupViewOfFragment inflates and binds the
 * layout, hides the navigation, reads the order and calls setup, which writes the heading and
 * starts the download. A progress dialog covers the request, and the response body is decoded
 * straight into the image view.
 */
package com.bratedex.titanup.Fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.LoadOrderModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.OrdersService;
import com.bratedex.titanup.Utilities.Util;

import java.io.InputStream;

import okhttp3.ResponseBody;

public class PreviewImageFragment extends BaseFragment {


    private Context context;
    public View contentView;

    private static String keyLoadOrderModel = "loadOrderModel";
    private LoadOrderModel loadOrderModel;

    @BindView(R.id.tvOrderId)
    TextView tvOrderId;

    @BindView(R.id.ivPicture)
    ImageView ivPicture;

    public PreviewImageFragment() {

    }

    public static PreviewImageFragment newInstance(LoadOrderModel loadOrderModel){
        Bundle bundle = new Bundle();
        bundle.putSerializable(keyLoadOrderModel, loadOrderModel);

        PreviewImageFragment previewImageFragment = new PreviewImageFragment();
        previewImageFragment.setArguments(bundle);

        return  previewImageFragment;
    }


    @Override
    public void onDetach() {
        super.onDetach();

        // Restores the navigation that setupViewOfFragment hid.
        baseActivity.setNavigationVisibility(View.VISIBLE);
    }

    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();

        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_preview_image, null, false);
        contentView.setLayoutParams(new                      FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);
        ButterKnife.bind(this, contentView);

        context = getContext();

        baseActivity.setNavigationVisibility(View.GONE);

        // The arguments must come from newInstance; otherwise getArguments() returns null and this
        // line throws.
        loadOrderModel = (LoadOrderModel)getArguments().getSerializable(keyLoadOrderModel);

        setup();
    }


    public void setup(){
        // Example: with ExternalId 123, the heading is the preview-image string, then " for ",
        // then the load-order string with 123 joined directly after it; this code adds no space
        // there.
        tvOrderId.setText(context.getString(R.string.preview_image) + " for " +
                context.getString(R.string.load_order) + loadOrderModel.ExternalId);

        load();
    }

    public void load(){
        getImage();
    }

    private void getImage(){
        // The dialog is shown only if it is not already added, since adding the same fragment
        // twice throws.
        if(!progressBarDialog.isAdded())
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(getActivity().getSupportFragmentManager().beginTransaction()), "");

        OrdersService.getImage(loadOrderModel.Id, new IResponseCallback() {
            @Override
            public void onSuccess(Object model) {
                progressBarDialog.dismiss();

                ResponseBody response = (ResponseBody)model;

                InputStream inputStream = response.byteStream();
                // decodeStream returns null for data it can't read, which leaves the image view
                // empty.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

                ivPicture.setImageBitmap(bitmap);
            }

            @Override
            public void onError(CustomError customError) {
                progressBarDialog.dismiss();

                // The refresh callback is empty, so choosing refresh after a network error does
                // not retry the download.
                ErrorHandling.handlingError(context, customError, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {

                    }
                });
            }
        });
    }


    @Override
    public void setupToolbar() {
        super.setupToolbar();

        tvScreenTitle.setText(context.getString(R.string.preview_image));

        ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void backClick() {
        super.backClick();

        // Goes back after the base class has handled the click.
        baseActivity.onBackPressed();
    }
}
