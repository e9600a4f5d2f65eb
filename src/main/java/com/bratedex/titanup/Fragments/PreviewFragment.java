/*
 * Shows a photo taken for a load order, gets the current location, and sends both to mark the
 * order as delivered. newInstance puts the order and the photo file into the arguments.
 * setupViewOfFragment inflates and binds the layout, hides the navigation and reads those
 * arguments, then setup shows the picture and asks for a location. Sending does nothing until a
 * location has arrived and built markAsDeliveredInput. The toolbar camera icon can retake the
 * photo, which replaces cameraFile through onActivityResult. After a successful send, the listener
 * is told to refresh and the screen goes back.
 */
package com.bratedex.titanup.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IRefreshListener;
import com.bratedex.titanup.Modules.Input.MarkAsDeliveredInput;
import com.bratedex.titanup.Modules.LoadOrderModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.OrdersService;
import com.bratedex.titanup.Utilities.FileUtils;
import com.bratedex.titanup.Utilities.IntentConstantsKey;
import com.bratedex.titanup.Utilities.LocationUtil;
import com.bratedex.titanup.Utilities.UploadUtil;
import com.bratedex.titanup.Utilities.Util;

import java.io.File;

import okhttp3.ResponseBody;

public class PreviewFragment extends BaseFragment {

    /**
     * Optional and may stay null; its refresh() is called only after a successful delivery.
     */
    private IRefreshListener listener;

    private Context context;
    public View contentView;

    private static String keyLoadOrderModel = "loadOrderModel";
    private LoadOrderModel loadOrderModel;

    private static String keyFile = "file";
    /**
     * The photo that is currently previewed and that send uploads.
     */
    private File cameraFile;
    /**
     * The file handed to the camera app; it becomes cameraFile only if the camera returns
     * RESULT_OK.
     */
    private File pendingCameraFile;

    /**
     * Null until the first location arrives; sendListener checks it, so sending is blocked until
     * then.
     */
    private MarkAsDeliveredInput markAsDeliveredInput;

    @BindView(R.id.tvCoordinate)
    TextView tvCoordinate;

    @BindView(R.id.ivPicture)
    ImageView ivPicture;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.btnSend)
    TextView btnSend;

    public PreviewFragment() {

    }

    public static PreviewFragment newInstance(LoadOrderModel loadOrderModel, File cameraFile){
        Bundle bundle = new Bundle();
        bundle.putSerializable(keyLoadOrderModel, loadOrderModel);
        bundle.putSerializable(keyFile, cameraFile);
        PreviewFragment previewFragment = new PreviewFragment();
        previewFragment.setArguments(bundle);

        return  previewFragment;
    }

    public void setListener(IRefreshListener listener){
        this.listener = listener;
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

        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_preview, null, false);
        contentView.setLayoutParams(new                      FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);
        ButterKnife.bind(this, contentView);

        context = getContext();

        baseActivity.setNavigationVisibility(View.GONE);

        // The arguments must come from newInstance; otherwise getArguments() returns null and this
        // line throws.
        loadOrderModel = (LoadOrderModel)getArguments().getSerializable(keyLoadOrderModel);

        cameraFile = (File) getArguments().getSerializable(keyFile);

        setup();
    }


    public void setup(){
        // Needs cameraFile to be non-null, because setPictureForPreview reads its path.
        setPictureForPreview(cameraFile);

        load();
    }

    public void load(){
        getCoordinate();
    }


    private void getCoordinate(){
        LocationUtil.getInstance().requestLocationNow(context, new LocationUtil.ILocationListener() {
            @Override
            public void onLocationUpdated(Location location) {
                tvCoordinate.setText(String.format(context.getString(R.string.coordinates), Util.formatCoordinate(location.getLatitude(), true), Util.formatCoordinate(location.getLongitude(), false)));
                // The input takes the order Id, then longitude before latitude, which is the
                // reverse of the order shown in the text above.
                markAsDeliveredInput = new MarkAsDeliveredInput(loadOrderModel.Id, location.getLongitude(), location.getLatitude());

                progressBar.setVisibility(View.GONE);

                // The send button is raised to full opacity only once the input exists.
                btnSend.setAlpha(1);
            }
        });
    }


    private void openCamera() {
        // A new file is made for each camera launch, so an earlier photo is kept if this capture
        // is cancelled.
        pendingCameraFile = UploadUtil.createImageFile();
        Intent intent = UploadUtil.getCameraIntent(context, pendingCameraFile);
        startActivityForResult(intent, IntentConstantsKey.cameraCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera writes into pendingCameraFile, so any returned data is dropped and replaced
        // by an Intent that carries a FileProvider Uri for that file.
        if (requestCode == IntentConstantsKey.cameraCode && resultCode == Activity.RESULT_OK && pendingCameraFile != null) {
            data = new Intent();
            Uri uri = FileProvider.getUriForFile(context, getString(R.string.file_provider_authority), pendingCameraFile);
            data.setData(uri);
            setupUri(Util.setupUriFromData(data));
        }
        // On a successful capture, super receives the replaced Intent rather than the camera's own
        // one.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setupUri(Uri imageUri) {
        if (imageUri != null) {
            // Turns the Uri back into a File, so the same file is both previewed and later
            // uploaded.
            cameraFile = FileUtils.getFileFromUri(context, imageUri);
            setPictureForPreview(cameraFile);
        }
    }


    public void markAsDelivered(File cameraFile){
        // The dialog is shown only if it is not already added, since adding the same fragment
        // twice throws.
        if(!progressBarDialog.isAdded())
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");

        OrdersService.markAsDelivered(markAsDeliveredInput, cameraFile, new IResponseCallback() {
            @Override
            public void onSuccess(Object model) {
                progressBarDialog.dismiss();
                ResponseBody response = (ResponseBody)model;

                if (listener != null) {
                    listener.refresh();
                }

                // The screen goes back only on success; on error it stays open and send can be
                // pressed again.
                baseActivity.onBackPressed();
            }

            @Override
            public void onError(CustomError customError) {
                progressBarDialog.dismiss();
                ErrorHandling.handlingError(context, customError, null, false, null);
            }
        });
    }


    private void setPictureForPreview(File file) {
        // decodeFile loads the full image and returns null if the file can't be decoded, which
        // leaves the view empty.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        ivPicture.setImageBitmap(bitmap);
    }

    @Optional
    @OnClick(R.id.btnSend)
    public void sendListener(){
        // Ignored until a location has arrived; the current cameraFile is the one sent.
        if(markAsDeliveredInput != null)
            markAsDelivered(cameraFile);
    }


    @Override
    public void setupToolbar() {
        super.setupToolbar();

        tvScreenTitle.setText(context.getString(R.string.mark_as_delivered));

        ivBack.setVisibility(View.VISIBLE);

        ivCamera.setVisibility(View.VISIBLE);

        // The camera icon starts a retake; the result comes back in onActivityResult.
        ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
    }

    @Override
    public void backClick() {
        super.backClick();

        // Goes back after the base class has handled the click.
        baseActivity.onBackPressed();
    }
}
