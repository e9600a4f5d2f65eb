package com.bratedex.titanup.Activities.Dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.bratedex.titanup.R;

/**
 * Modal spinner shown while a request runs. The user cannot cancel it; the caller dismisses it
 * when the request ends.
 */
public class ProgressBarDialog extends DialogFragment {

    public ProgressBarDialog() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither Back nor a touch outside closes the spinner.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is added, which is why this happens at
        // dialog creation.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Only the spinner shows; the dim behind it stays, so the screen below reads as blocked.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_progress_bar, container, false);
    }

    /**
     * Callers dismiss when their request ends, which may be after a tab switch already removed
     * every fragment (ParentActivity.loadFragment), or after the state was saved.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
