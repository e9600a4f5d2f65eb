package com.bratedex.titanup.Activities.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.R;

/**
 * Full-screen dialog shown when the service does not answer (global error handling). Back press
 * is ignored, so it closes only through the refresh button.
 */
public class NoServiceView extends Dialog {

    /*
     [ Properties ]
     */
    private Context context;
    private INoNetworkListener listener;

    /*
     [ initialize view components ]
     */
    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    public NoServiceView(Context context, INoNetworkListener listener) {
        super(context);
        // requestWindowFeature must run before any content is added, which is why it is here and
        // not in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_no_service);

        // Binding runs after setContentView; otherwise ivLogo and the refresh button would not be
        // found.
        ButterKnife.bind(this);

        // MATCH_PARENT in both directions plus an opaque white background makes the dialog cover
        // the whole screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    @OnClick(R.id.btnRefresh)
    @Optional
    public void btnRefreshClickListener() {
        // The listener is optional. The dialog dismisses itself whether or not one was given.
        if (listener != null) {
            listener.onClickRefresh();
        }

        this.dismiss();
    }

    // Back press is ignored so the dialog stays until refresh is clicked
    @Override
    public void onBackPressed() {

    }

}
