/*
 * Shows a full-screen, undimmed white dialog that fetches sort options from
 * CommonService.clientUsageSortBy and lists them in a single-column RecyclerView, or shows a
 * no-items text when the list is empty. onResume captures the context, installs the layout manager
 * and starts the fetch, so setSortByReports always runs after both are in place. Choosing a row
 * passes its value to the listener given through setListener and then dismisses. Showing and
 * dismissing each fade the window's decor view over 500 ms. decorView and hasAddedOnView let a
 * dismiss requested before onStart be carried out once the dialog starts.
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

import com.bratedex.titanup.Adapters.KeyValueAdapter.KeyValueAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.KeyValueModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.CommonService;

import java.util.ArrayList;

public class SortByReportsDialog extends DialogFragment {
    /**
     * Stays true until dismiss is called while decorView is still null; onStart then reads it and
     * closes the dialog at once.
     */
    public boolean hasAddedOnView = true;
    private Window window;
    private GridLayoutManager manager;
    /**
     * Set in onStart and null until then, which is how dismiss tells whether the window exists
     * yet.
     */
    private View decorView;
    private KeyValueAdapter valueAdapter;
    /**
     * Captured in onResume, so it is null for any fetch or error callback that runs before then.
     */
    private Context context;
    /**
     * Receives the chosen value; it must be set before a row is clicked, because the adapter
     * callback calls it without a null check.
     */
    private IFilterListener listener;

    @BindView(R.id.tvNoItems)
    TextView tvNoItems;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvSortBy)
    RecyclerView rvSortBy;
    public static SortByReportsDialog newInstance()
    {
        return new SortByReportsDialog();
    }

    /**
     * requestFeature must run before any content is set on the window, which is why it happens
     * right after super creates the dialog.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Clearing FLAG_DIM_BEHIND and using an opaque white background at MATCH_PARENT size makes
        // the dialog cover the screen like a page instead of floating over a dimmed one.
        window = getDialog().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        window.setBackgroundDrawable(colorDrawable);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
    public void setListener(IFilterListener listener)
    {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // After binding, ButterKnife has filled the three view fields and routed ivBack clicks to
        // tvBackListener.
        View view = inflater.inflate(R.layout.dialog_sort_by_reports, container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @OnClick(R.id.ivBack)
    public void tvBackListener()
    {
        dismiss();
    }
    /**
     * The result arrives asynchronously through the callback. On error the shared handler gets a
     * refresh listener that calls this method again, so each retry sends a new request.
     */
    public void getSortByReports() {
        CommonService.clientUsageSortBy(new IResponseCallback() {
            @Override
            public void onSuccess(Object Data) {
                // Unchecked cast: the success payload is taken to be a list of KeyValueModel.
                ArrayList<KeyValueModel> lst = (ArrayList<KeyValueModel>) Data;
                setSortByReports(lst);
            }

            @Override
            public void onError(CustomError error) {
                ErrorHandling.handlingError(context, error, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        getSortByReports();
                    }
                });
            }
        });
    }
    private void setSortByReports(ArrayList<KeyValueModel> lst)
    {
        // A new adapter is built on every fetch, so a refetch replaces the old rows instead of
        // appending to them.
        valueAdapter = new KeyValueAdapter(context);
        // With an empty list the adapter is never attached, so the listener set below never fires
        // and only the no-items text shows.
        if (lst.size() != 0) {
            rvSortBy.setVisibility(View.VISIBLE);
            tvNoItems.setVisibility(View.GONE);
            valueAdapter.addValues(lst);
            rvSortBy.setAdapter(valueAdapter);
        } else {
            tvNoItems.setVisibility(View.VISIBLE);
            rvSortBy.setVisibility(View.GONE);
        }
        valueAdapter.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object modal) {
                // Forwards the selection first, then starts the fade-out.
                listener.getNewValue(modal);
                dismiss();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        context = getContext();
        // A one-column grid lays rows out like a vertical list.
        manager = new GridLayoutManager(getContext(),1);
        rvSortBy.setLayoutManager(manager);

        // The root view takes focus so its key listener receives the back key. Acting only on
        // ACTION_UP sends back through the fade-out dismiss instead of the default immediate
        // close.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
                {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        // Runs on every resume, so returning to the dialog refetches and rebuilds the list.
        getSortByReports();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Kept so dismiss can animate the same view; the fade-in runs from half to full opacity.
        decorView = getDialog().getWindow().getDecorView();
        PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(decorView, propertyValuesHolder);
        objectAnimator.setDuration(500).start();
        // A dismiss requested before the dialog was shown is carried out now
        if (!hasAddedOnView) {
            // Dialog.dismiss closes the window directly and does not go through this fragment's
            // overridden dismiss, so there is no fade here.
            if (getDialog() != null)
                getDialog().dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Not shown yet: remember the request so onStart can dismiss
        if (decorView == null) {
            hasAddedOnView = false;
            return;
        }
        // Fades to fully transparent over 500 ms. The real dismissal waits for onAnimationEnd.
        PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(decorView, propertyValuesHolder);
        objectAnimator.setDuration(500).start();
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The dialog or view may already be gone when the animation ends, so both are
                // checked. Calling the Dialog's own dismiss avoids re-entering this overridden
                // method.
                if(getDialog() != null && getView() != null) {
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
