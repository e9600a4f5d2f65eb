/*
 * Full-screen picker for how many records a report shows. Each time it resumes it builds a fixed
 * list of four choices (10, 50, 100 and all), shows them in a one-column list, and wires the
 * adapter so that a pick is passed to the listener from setListener and the picker then closes.
 * Opening fades the window in and dismiss fades it out over 500 ms before closing the real dialog.
 * A dismiss that arrives before onStart is deferred through the hasAddedOnView flag.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratedex.titanup.Adapters.KeyValueAdapter.KeyValueAdapter;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.KeyValueModel;
import com.bratedex.titanup.R;

import java.util.ArrayList;

public class RecordsReportsDialog extends DialogFragment {

    /**
     * dismiss sets this to false when called before onStart has stored decorView; onStart then
     * closes the dialog at once.
     */
    public boolean hasAddedOnView = true;

    private View decorView;
    private GridLayoutManager manager;
    private IFilterListener listener;
    private Window window;
    private Context context;
    private KeyValueAdapter valueAdapter;
    private static final String keySelectedRecord = "selectedRecord";

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvRecords)
    RecyclerView rvRecords;
    @BindView(R.id.tvNoItems)
    TextView tvNoItems;

    public static RecordsReportsDialog newInstance() {
        RecordsReportsDialog fragment = new RecordsReportsDialog();
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Clearing the dim, using a white background and matching the parent size make the dialog
        // fill the screen.
        window = getDialog().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void setListener(IFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_records_reports, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.ivBack)
    public void tvBackListener() {
        dismiss();
    }

    /**
     * The choices are fixed here rather than fetched, so the list always has exactly four entries.
     */
    private void getRecordsReports() {
        ArrayList<KeyValueModel> items = new ArrayList<>();
        items.add(new KeyValueModel("10", "10"));
        items.add(new KeyValueModel("50", "50"));
        items.add(new KeyValueModel("100", "100"));
        // The "all" entry uses Integer.MAX_VALUE, 2147483647, as its key so that code reading the
        // key as a count gets the largest int, while its label comes from a string resource.
        items.add(new KeyValueModel(String.valueOf(Integer.MAX_VALUE), getString(R.string.all)));
        setRecordsReports(items);
    }

    /**
     * A new adapter is built on every call. With the fixed four-entry list from getRecordsReports,
     * the empty branch is not reached.
     */
    private void setRecordsReports(ArrayList<KeyValueModel> items) {
        valueAdapter = new KeyValueAdapter(context);
        if (items.size() != 0) {
            rvRecords.setVisibility(View.VISIBLE);
            tvNoItems.setVisibility(View.GONE);
            valueAdapter.addValues(items);
            rvRecords.setAdapter(valueAdapter);
        } else {
            tvNoItems.setVisibility(View.VISIBLE);
            rvRecords.setVisibility(View.GONE);
        }

        // setListener must be called beforehand, because a pick forwards the value to listener
        // directly and then starts the fade-out dismiss.
        valueAdapter.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object value) {
                listener.getNewValue(value);
                dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // context must be set before getRecordsReports runs below, because the adapter is built
        // with it.
        context = getContext();
        // A new layout manager is set on every resume, and the list is rebuilt each time the
        // dialog returns to the foreground.
        manager = new GridLayoutManager(getContext(), 1);
        rvRecords.setLayoutManager(manager);
        // Focus on the root view lets its key listener catch BACK; acting on ACTION_UP handles
        // each press once.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }

            }
        });

        getRecordsReports();
    }

    @Override
    public void onStart() {
        super.onStart();
        decorView = getDialog().getWindow().getDecorView();
        // Fades the window from half to full opacity over 500 ms on every start.
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(decorView, PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f));
        anim.setDuration(500);
        anim.start();
        // Closes the dialog right away if dismiss was called before the window could be animated.
        if (!hasAddedOnView && getDialog() != null)
            getDialog().dismiss();
    }

    @Override
    public void dismiss() {
        // decorView is null until onStart runs, so an early dismiss only records that the dialog
        // should close.
        if (decorView == null) {
            hasAddedOnView = false;
            return;
        }
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(decorView, PropertyValuesHolder.ofFloat("alpha", 1f, 0f));
        anim.setDuration(500);
        anim.start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Skips the close if the fragment no longer has a dialog or view when the 500 ms
                // fade ends.
                if (getDialog() != null && getView() != null) {
                    getDialog().dismiss();
                    getView().setFocusableInTouchMode(false);
                    getView().clearFocus();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

}
