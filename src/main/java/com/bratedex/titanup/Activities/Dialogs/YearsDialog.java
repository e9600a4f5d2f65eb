/*
 * Shows a full-screen, title-less dialog for picking a year from the list in the sales orders
 * reply. onCreateView binds views and reads the preselected year, and each onResume sets context
 * and a fresh layout manager and then fetches the years again. setYears builds an adapter marked
 * with the selection, shows either the list or the empty text, and passes a picked year to the
 * registered listener before fading out. Showing and closing use the same fade-in, fade-out and
 * early-dismiss handling as the vehicle picker.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratedex.titanup.Adapters.YearsAdapter.YearsAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.SalesOrdersResponse;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.CommonService;

import java.util.ArrayList;

public class YearsDialog extends DialogFragment {
    public boolean hasAddedOnView = true;
    private static final String keySelectedYear = "selectedYear";
    @BindView(R.id.tvTitle)    TextView tvTitle;
    @BindView(R.id.rvYears)    RecyclerView rvYears;
    @BindView(R.id.tvNoItems)    TextView tvNoItems;
    private GridLayoutManager manager;
    private Context context;
    private Window w;
    private YearsAdapter yearsAdapter;
    private IFilterListener listener;
    private View decorView;
    private Integer selectedYear;

    public static YearsDialog newInstance(Integer selectedYear) {
        YearsDialog dialog = new YearsDialog();
        Bundle b = new Bundle();
        // A null year leaves the key out, so getInt in onCreateView returns 0.
        if (selectedYear != null) b.putInt(keySelectedYear, selectedYear);
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);

        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return d;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);

        w = getDialog().getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        w.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

    }

    public void setListener(IFilterListener listener) {
        this.listener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_years, container, false);
        ButterKnife.bind(this, rootView);

        // Yields 0 when no year was given.
        selectedYear = getArguments().getInt(keySelectedYear);

        return rootView;
    }

    @OnClick(R.id.ivBack)    public void tvBackListener() {
        dismiss();
    }

    public void getYears() {
        CommonService.getSalesOrders(new IResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                SalesOrdersResponse response = (SalesOrdersResponse) data;
                // Passed unchanged; setYears calls size() on it, so Years must be present in the
                // reply.
                setYears(response.Years);
            }

            @Override
            public void onError(CustomError error) {
                // On failure the shared error handler runs, and its refresh action repeats the
                // whole fetch.
                ErrorHandling.handlingError(context, error, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        getYears();
                    }
                });
            }
        });
    }

    private void setYears(ArrayList<Integer> response) {

        // A new adapter is built on every call, which includes every onResume.
        yearsAdapter = new YearsAdapter(context);
        yearsAdapter.setSelectedModel(selectedYear);

        // With an empty list the adapter is built but never attached, and only the empty text is
        // shown.
        if (response.size() != 0) {
            rvYears.setVisibility(View.VISIBLE);
            tvNoItems.setVisibility(View.GONE);

            yearsAdapter.addYears(response);
            rvYears.setAdapter(yearsAdapter);
        } else {
            tvNoItems.setVisibility(View.VISIBLE);
            rvYears.setVisibility(View.GONE);
        }

        // The pick handler forwards the value and then fades out; setListener must have been
        // called first.
        yearsAdapter.setListener(new IFilterListener() {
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
        context = getContext();

        // A new layout manager replaces the old one on each resume.
        manager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);

        rvYears.setLayoutManager(manager);

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        // Fetching after context is set means the adapter and error handler get a current context.
        getYears();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Fades in from half opacity over 500 ms and captures the decorView that dismiss animates.
        decorView = getDialog().getWindow().getDecorView();
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(decorView, PropertyValuesHolder.ofFloat("alpha", .5f, 1f));
        anim.setDuration(500);
        anim.start();

        // Closes at once if dismiss was called before this point.
        if (!hasAddedOnView && getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Before onStart there is no view to fade, so the request is recorded for onStart.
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
                // Skips closing if the dialog or view is already gone when the fade ends.
                if (getDialog() == null || getView() == null) {
                    return;
                }
                getDialog().dismiss();
                getView().setFocusableInTouchMode(false);
                getView().clearFocus();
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
