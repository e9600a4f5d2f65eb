/*
 * Full-screen dialog fragment that lists ascending and descending and passes the tapped
 * KeyValueModel to the listener given through setListener. onResume attaches a one-column layout
 * manager and then builds the list, and a tap on an item forwards the model and dismisses. onStart
 * fades the window in. The overridden dismiss fades it out over 500 ms before closing the
 * underlying dialog, and the back key and back icon both go through it. hasAddedOnView and
 * decorView together let a dismiss requested before onStart still close the dialog once it starts.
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

public class DirectionReportsDialog extends DialogFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvDirection)
    RecyclerView rvDirection;
    @BindView(R.id.tvNoItems)
    TextView tvNoItems;

    /**
     * Set false by dismiss when it runs before onStart has captured decorView; onStart then closes
     * the dialog at once.
     */
    public boolean hasAddedOnView = true;
    private GridLayoutManager manager;
    private IFilterListener listener;
    /**
     * Filled in onResume, before the adapter that needs it is built.
     */
    private Context context;


    private KeyValueAdapter valueAdapter;
    private View decorView;

    private Window window;

    public static DirectionReportsDialog newInstance() {
        return new DirectionReportsDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before content is added, so it is done here on the
        // new dialog, before the fragment's view is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);

        window = getDialog().getWindow();
        // No dimming, an opaque white background and full-screen size, so the picker fully covers
        // what is beneath it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    public void setListener(IFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_direction_reports, container, false);

        // tvTitle, rvDirection and tvNoItems may end up null if absent from the layout; ivBack
        // must be present.
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.ivBack)
    public void tvBackListener() {
        dismiss();
    }

    private void getDirectionForReports() {


        ArrayList<KeyValueModel> modelArrayList = new ArrayList<>();
        // Labels come from string resources; the order added here is the order shown.
        modelArrayList.add(new KeyValueModel("ASC", getString(R.string.ascending)));
        modelArrayList.add(new KeyValueModel("DESC", getString(R.string.descending)));

        setDirectionForReports(modelArrayList);
    }

    private void setDirectionForReports(ArrayList<KeyValueModel> modelArrayList) {
        valueAdapter = new KeyValueAdapter(context);
        // An empty list hides the RecyclerView and shows tvNoItems instead.
        if (modelArrayList.size() != 0) {
            rvDirection.setVisibility(View.VISIBLE);
            tvNoItems.setVisibility(View.GONE);
            valueAdapter.addValues(modelArrayList);
            rvDirection.setAdapter(valueAdapter);
        } else {
            tvNoItems.setVisibility(View.VISIBLE);
            rvDirection.setVisibility(View.GONE);
        }

        // The listener is called before dismiss, so the caller gets the value even though the fade
        // is still running.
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
        // onResume runs on every return to the fragment, so the layout manager, adapter and list
        // are rebuilt each time.
        context = getContext();
        manager = new GridLayoutManager(this.getContext(), 1);
        rvDirection.setLayoutManager(manager);


        // The root view needs focus to receive key events; only the release of the back key is
        // handled and consumed, and other keys pass through.
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == event.KEYCODE_BACK) {

                        dismiss();
                        return true;


                    }
                }
                return false;
            }
        });

        getDirectionForReports();

    }

    @Override
    public void onStart() {
        super.onStart();
        decorView = getDialog().getWindow().getDecorView();
        // Fades the window from half to full opacity over 500 ms.
        ObjectAnimator alpha = ObjectAnimator.ofPropertyValuesHolder(decorView, PropertyValuesHolder.ofFloat("alpha", .5f, 1.0f));
        alpha.setDuration(500);
        alpha.start();

        // Honours a dismiss that came in before decorView existed.
        if (!hasAddedOnView && getDialog() != null) {
            getDialog().dismiss();
        }


    }

    @Override
    public void dismiss() {
        // A null decorView means onStart has not run yet, so the request is only recorded.
        if (decorView == null) {
            hasAddedOnView = false;
            return;
        }
        ObjectAnimator alpha = ObjectAnimator.ofPropertyValuesHolder(decorView, PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f));
        alpha.setDuration(500);
        alpha.start();
        // Adding the listener right after start still catches the end, because the animation
        // advances on later frames.
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The fragment may lose its dialog or view during the 500 ms fade;
                // getDialog().dismiss() closes the dialog directly, so this override is not
                // entered again.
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
