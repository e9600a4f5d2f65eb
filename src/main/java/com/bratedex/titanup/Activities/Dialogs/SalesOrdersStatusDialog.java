/*
 * Full-screen dialog fragment that lists sales order statuses and reports the one the user picks.
 * newInstance packs an optional selected status into the arguments, and onCreateView binds the
 * views and reads that status back. onResume sets up the list's layout manager and back-key
 * handling, then requests the statuses from CommonService.getSalesOrders and shows them through a
 * KeyValueAdapter. Picking an entry passes it to the listener set with setListener and then
 * dismisses the dialog. dismiss fades the window out over 500 ms before closing, and the
 * hasAddedOnView flag covers a dismiss that arrives before onStart has captured the decor view.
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
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.KeyValueModel;
import com.bratedex.titanup.Modules.SalesOrdersResponse;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.CommonService;

import java.util.ArrayList;

public class SalesOrdersStatusDialog extends DialogFragment {
    private static final String keySelectedStatus = "selectedStatus";
    /**
     * Cleared by dismiss when it is called before onStart; onStart then closes the dialog right
     * after showing it.
     */
    public boolean hasAddedOnView = true;
    @BindView(R.id.rvStatuses)
    RecyclerView rvStatuses;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNoItems)
    TextView tvNoItems;
    private IFilterListener listener;
    private Window window;
    private GridLayoutManager manager;
    private KeyValueAdapter valueAdapter;
    /**
     * Boxed so newInstance can accept null, though onCreateView always stores an int read from the
     * arguments.
     */
    private Integer selectedStatus;
    private View decorView;
    private Context context;


    public static SalesOrdersStatusDialog newInstance(Integer selectedStatus) {
        SalesOrdersStatusDialog dialog = new SalesOrdersStatusDialog();
        Bundle bundle = new Bundle();
        // A null status is left out of the bundle rather than stored.
        if (selectedStatus != null) {
            bundle.putInt(keySelectedStatus, selectedStatus);
        }
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar is removed here, before the fragment's view is placed in the window, since
        // window features must be requested before content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        window = getDialog().getWindow();
        // No dimming plus a white, match-parent window makes the dialog cover the screen like a
        // full page.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        window.setBackgroundDrawable(colorDrawable);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Must be set before a status is picked, since the adapter callback in setStatuses calls this
     * listener directly.
     */
    public void setListener(IFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_sales_order_status, container, false);
        ButterKnife.bind(this, view);
        // Bundle.getInt returns 0 when newInstance got null, so in that case the adapter receives
        // 0 as the selected key.
        selectedStatus = getArguments().getInt(keySelectedStatus);
        return view;
    }

    @OnClick(R.id.ivBack)
    public void tvBackListener() {
        dismiss();
    }

    /**
     * Fetches the whole sales orders response but uses only its Statuses list; on error, the
     * no-network refresh calls this method again.
     */
    public void getSalesOrdersStatuses() {
        CommonService.getSalesOrders(new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                SalesOrdersResponse salesOrdersResponse = (SalesOrdersResponse) response;
                setStatuses(salesOrdersResponse.Statuses);
            }

            @Override
            public void onError(CustomError error) {
                // context is assigned in onResume, which runs before this request is made.
                ErrorHandling.handlingError(context, error, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        getSalesOrdersStatuses();
                    }
                });
            }
        });
    }

    private void setStatuses(ArrayList<KeyValueModel> statuses) {
        // A new adapter is built on each load, so a reload replaces any previous list and
        // selection state.
        valueAdapter = new KeyValueAdapter(context);
        valueAdapter.setSelectedModel(selectedStatus);
        // With an empty list the adapter is never attached to the RecyclerView, so only the empty
        // message shows.
        if (statuses.size() != 0) {
            rvStatuses.setVisibility(View.VISIBLE);
            tvNoItems.setVisibility(View.GONE);
            valueAdapter.addValues(statuses);
            rvStatuses.setAdapter(valueAdapter);
        } else {
            tvNoItems.setVisibility(View.VISIBLE);
            rvStatuses.setVisibility(View.GONE);
        }
        // A pick forwards the chosen object to the caller's listener and then starts the fade-out
        // dismiss.
        valueAdapter.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object object) {
                listener.getNewValue(object);
                dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        context = getContext();
        // A single-column grid shows the statuses as one vertical list.
        manager = new GridLayoutManager(getContext(), 1);
        rvStatuses.setLayoutManager(manager);
        // Giving the root view focus lets it receive the back key through the key listener below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP handles each back press once, and returning true
                // replaces the default close with the animated dismiss.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        // Runs on every resume, so returning to the dialog reloads the statuses.
        getSalesOrdersStatuses();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        decorView = dialog.getWindow().getDecorView();
        // Fades from half to full opacity over 500 ms each time the dialog starts.
        ObjectAnimator fadeIn = ObjectAnimator.ofPropertyValuesHolder(decorView,
                PropertyValuesHolder.ofFloat("alpha", 0.5f, 1));
        fadeIn.setDuration(500);
        fadeIn.start();
        // An earlier dismiss found no decor view and only cleared the flag; it is honoured here by
        // closing without animation.
        if (!hasAddedOnView) {
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        }
    }

    @Override
    public void dismiss() {
        // Before onStart there is no view to fade, so the close is deferred to onStart through the
        // flag.
        if (decorView == null) {
            hasAddedOnView = false;
            return;
        }
        ObjectAnimator fadeOut = ObjectAnimator.ofPropertyValuesHolder(decorView,
                PropertyValuesHolder.ofFloat("alpha", 1, 0));
        fadeOut.setDuration(500);
        fadeOut.start();
        // The listener is added after start(), which still works because onAnimationEnd fires only
        // when the 500 ms fade finishes.
        fadeOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The fragment may already be detached when the fade ends; these checks skip the
                // cleanup in that case.
                if (getDialog() != null && getView() != null) {
                    getDialog().dismiss();
                    getView().setFocusableInTouchMode(false);
                    getView().clearFocus();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
}
