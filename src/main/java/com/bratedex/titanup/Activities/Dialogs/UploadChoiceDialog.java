/*
 * An Activity shown as a bottom panel that lets the user choose photos or camera. It returns the
 * choice to its caller as result code 3 or 4 with an empty Intent. The close button finishes
 * without setting a result, and touching outside does not close it.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bratedex.titanup.R;

public class UploadChoiceDialog extends Activity {
    @BindView(R.id.btnClose)
    Button btnClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload_choice);

        ButterKnife.bind(this);

        // Full width and content height, pinned to the bottom over a transparent background, so
        // only the layout's own shape is visible.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only the buttons or the back key close the activity.
        setFinishOnTouchOutside(false);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult here, so the caller receives the default canceled result.
                finish();
            }
        });
    }

    @Optional
    @OnClick(R.id.tvPhotos)
    public void photosListener()
    {
        // The caller tells the choices apart by result code: 3 for photos, 4 for camera.
        setResult(3, new Intent());
        finish();
    }
    @Optional
    @OnClick(R.id.tvCamera)
    public void cameraListener()
    {
        setResult(4, new Intent());
        finish();
    }
}
