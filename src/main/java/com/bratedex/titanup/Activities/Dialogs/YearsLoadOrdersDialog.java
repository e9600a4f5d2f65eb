/*
 * A full-screen white dialog lists the years that load orders exist for and hands the year the
 * user picks to the listener set through setListener. onResume fetches the years with
 * CommonService.getLoadOrders, and setYears fills the RecyclerView or shows the empty text.
 * Opening and closing are animated on the window's decor view. decorView and hasAddedOnView are
 * shared by onStart and dismiss, so that a dismiss made before onStart still closes the dialog
 * once it starts.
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

import androidx.annotation.NonNull;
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
import com.bratedex.titanup.Modules.LoadOrdersResponse;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.CommonService;

import java.util.ArrayList;

public class YearsLoadOrdersDialog extends DialogFragment {

    /**
     * Set to false by dismiss when it runs before onStart; onStart then closes the dialog
     * directly.
     */
    public boolean hasAddedOnView = true;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private Window window;
    private Context context;
    private IFilterListener listener;
    @BindView(R.id.rvYears)
    RecyclerView rvYears;
    @BindView(R.id.tvNoItems)
    TextView tvNoItems;
    private GridLayoutManager manager;
    private YearsAdapter yearsAdapter;
    private View decorView;
    /**
     * Passed to the adapter as the preselected year. It is 0 when newInstance got null, because
     * Bundle.getInt returns 0 for a missing key.
     */
    private Integer selectedYear;
    private final static String keySelectedYear = "selectedYear";

    /**
     * A null year leaves the key out of the arguments, so the Bundle stays empty but setArguments
     * still gets a non-null Bundle.
     */
    public static YearsLoadOrdersDialog newInstance(Integer year) {
        YearsLoadOrdersDialog yearsLoadOrdersDialog = new YearsLoadOrdersDialog();
        Bundle args = new Bundle();
        if(year!=null)
            args.putInt(keySelectedYear,year);

        yearsLoadOrdersDialog.setArguments(args);
        return yearsLoadOrdersDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is set, so this runs as soon as the
        // dialog exists.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        window = getDialog().getWindow();
        // Turns off dimming behind the dialog and stretches the window to the whole screen on a
        // white background, so the dialog looks like a page.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
    }

    public void setListener(IFilterListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_years, container, false);
        ButterKnife.bind(this, view);
        // Bound views and the selected year are read here, before onResume uses them.
        this.selectedYear = getArguments().getInt(keySelectedYear);
        return view;
    }

    @OnClick(R.id.ivBack)
    public void tvBackListener() {
        dismiss();
    }

    /**
     * When the request fails, ErrorHandling gets a refresh callback that calls this method again,
     * so each retry starts a new request.
     */
    public void getYears() {

        CommonService.getLoadOrders(new IResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                LoadOrdersResponse loadOrdersResponse = (LoadOrdersResponse) data;
                setYears(loadOrdersResponse.Years);
            }

            @Override
            public void onError(CustomError customError) {
                ErrorHandling.handlingError(context, customError, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        getYears();
                    }
                });
            }
        });

    }

    /**
     * Builds a new adapter on each call, so repeated onResume calls never add years on top of an
     * old list.
     */
    private void setYears(ArrayList<Integer> years) {
        yearsAdapter = new YearsAdapter(context);
        yearsAdapter.setSelectedModel(this.selectedYear);
        // With an empty list the adapter is never attached, and only the empty text is visible.
        if (years.size() != 0) {
            rvYears.setVisibility(View.VISIBLE);
            tvNoItems.setVisibility(View.GONE);
            yearsAdapter.addYears(years);
            rvYears.setAdapter(yearsAdapter);
        } else {
            tvNoItems.setVisibility(View.VISIBLE);
            rvYears.setVisibility(View.GONE);
        }

        // A picked year goes to the dialog's listener first, then the fade-out dismiss runs.
        yearsAdapter.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object info) {
                listener.getNewValue(info);
                dismiss();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        context = getContext();
        // A one-column grid, which shows the years one per row.
        manager = new GridLayoutManager(getContext(), 1);
        rvYears.setLayoutManager(manager);
        // The root view must be focusable and focused, or it would never get the key events that
        // the listener below checks for Back.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Reacts only to the key release. Returning true consumes it, so Back triggers the
                // fade-out instead of the default immediate close.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        // Runs on every resume, so returning to the dialog fetches the years again.
        getYears();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fades the window from half opacity to full over 500 ms. Storing decorView here is what
        // lets dismiss animate from now on.
        PropertyValuesHolder a = PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f);

        decorView = getDialog().getWindow().getDecorView();

        ObjectAnimator alpha = ObjectAnimator.ofPropertyValuesHolder(
                decorView,a);
        alpha.setDuration(500);
        alpha.start();

        // Completes a dismiss that came in before the view existed. It closes the dialog without a
        // fade-out.
        if (!this.hasAddedOnView && getDialog()!=null)
            this.getDialog().dismiss();
    }

    @Override
    public void dismiss() {
        // Not started yet: the dialog is closed in onStart instead
        if (decorView == null) {
            hasAddedOnView = false;
            return;
        }

        // Fades out over 500 ms. Only when the animation ends is the underlying dialog dismissed
        // and the view's focus released.
        PropertyValuesHolder a = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        ObjectAnimator alpha = ObjectAnimator.ofPropertyValuesHolder(
                decorView,a);
        alpha.setDuration(500);
        alpha.start();
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Guards against the fragment having lost its dialog or view during the 500 ms
                // fade.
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
