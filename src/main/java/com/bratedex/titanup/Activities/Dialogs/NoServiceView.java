package com.bratedex.titanup.Activities.Dialogs;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.R;

/**
 * The full-screen NoNetworkView, telling that the service does not answer (global error handling).
 */
public class NoServiceView extends NoNetworkView {

    public NoServiceView(Context context, INoNetworkListener listener) {
        super(context, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tvMessage)).setText(R.string.no_service);
    }
}
