/*
 * Full-screen dialog fragment that fetches load-order statuses through CommonService and lists
 * them for the user to pick one. The chosen item goes to the listener given through setListener,
 * and the dialog then closes. onCreateView inflates and binds the views and reads the preselected
 * status. onResume sets up the list, back-key handling and the request. onStart fades the window
 * in. dismiss is overridden to fade out over 500 ms before closing the underlying Dialog. If
 * dismiss runs before onStart has captured the decor view, hasAddedOnView records that, and
 * onStart then closes the dialog at once.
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
import com.bratedex.titanup.Modules.LoadOrdersResponse;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.CommonService;

import java.util.ArrayList;

public class LoadOrdersStatusDialog extends DialogFragment {

    /**
     * Bundle key under which newInstance stores the preselected status.
     */
    private static final String keySelectedStatus = "selectedStatus";


    private Context                     context;
    @BindView(R.id.tvTitle)         TextView            tvTitle;
    @BindView(R.id.rvStatuses)      RecyclerView        rvStatuses;
    @BindView(R.id.tvNoItems)       TextView            tvNoItems;

    private IFilterListener             listener;
    private GridLayoutManager           manager;
    private View                        decorView;
    private Window                      window;
    private KeyValueAdapter             valueAdapter;
    /**
     * The status the adapter marks as already chosen; it is read from the arguments in
     * onCreateView.
     */
    private Integer                     selectedStatus;

    /**
     * Cleared by dismiss when it runs before decorView exists, so onStart knows to close the
     * dialog instead of showing it.
     */
    public  boolean hasAddedOnView =    true;


    public static LoadOrdersStatusDialog newInstance(Integer selectedStatus) {
        LoadOrdersStatusDialog frag=    new LoadOrdersStatusDialog();
        Bundle args =                   new Bundle();
        // A null status is simply not stored in the arguments.
        if (selectedStatus != null) {
            args.putInt(keySelectedStatus,  selectedStatus);
        }
        frag.setArguments(args);
        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog =             super.onCreateDialog(savedInstanceState);
        // Removes the title bar; the feature must be requested before any content is attached to
        // the window.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turns off the dimmed backdrop and gives a white background filling the whole screen, so
        // the dialog looks like a full page.
        window =                    getDialog().getWindow();
        window.clearFlags(          WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(           WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

    }



    public void setListener(IFilterListener listener) {
        this.listener =             listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView =             inflater.inflate(R.layout.dialog_load_order_status, container, false);
        ButterKnife.bind(           this, rootView);


        // When newInstance got null, the key is missing and Bundle.getInt returns 0, so
        // selectedStatus becomes 0 rather than null.
        selectedStatus =            getArguments().getInt(keySelectedStatus);
        return                      rootView;
    }

    @OnClick(R.id.ivBack)
    public void tvBackListener() {
        dismiss();
    }

    public void getLoadOrdersStatuses() {
        // On success the response is cast to LoadOrdersResponse and only its Statuses list is
        // used. On error, ErrorHandling gets a refresh callback that reruns this same request.
        CommonService.getLoadOrders(new IResponseCallback() {

            @Override
            public void onSuccess(Object response) {
                LoadOrdersResponse loadOrdersResponse =         (LoadOrdersResponse) response;
                setStatuses(loadOrdersResponse.Statuses);
            }

            @Override
            public void onError(CustomError error) {
                // context was captured in onResume before the request started, so it is set by the
                // time this callback runs.
                ErrorHandling.handlingError(context, error, null, false, new INoNetworkListener(){

                    @Override
                    public void onClickRefresh() {
                        getLoadOrdersStatuses();
                    }

                });
            }

        });
    }

    private void setStatuses(ArrayList<KeyValueModel> statuses) {
        // A new adapter is built for each response, so a retried request replaces any earlier list
        // state.
        valueAdapter =                  new KeyValueAdapter(context);
        valueAdapter.setSelectedModel(  selectedStatus);


        // An empty list shows the tvNoItems message and leaves the adapter off the RecyclerView.
        if (statuses.size() != 0) {
            rvStatuses.setVisibility(   View.VISIBLE);
            tvNoItems.setVisibility(    View.GONE);
            valueAdapter.addValues(     statuses);
            rvStatuses.setAdapter(      valueAdapter);
        }
        else {
            tvNoItems.setVisibility(    View.VISIBLE);
            rvStatuses.setVisibility(   View.GONE);
        }



        // A tap on an item passes its object to this dialog's listener and then runs the animated
        // dismiss. listener must be set before then.
        valueAdapter.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object object) {
                listener.getNewValue(   object);
                dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Captured here because getLoadOrdersStatuses and setStatuses use it, and the request
        // starts at the end of this method.
        context =                       getContext();
        // A grid with span count 1 lays the statuses out as a single column.
        manager =                       new GridLayoutManager(getContext(),  1);
        rvStatuses.setLayoutManager(    manager);

        // The root view must be focusable and focused, or the key listener never receives the back
        // key.
        getView().                      setFocusableInTouchMode(    true);
        getView().                      requestFocus();
        getView().                      setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP gives one dismiss per back press; returning true
                // consumes the event.
                if (event.getAction() ==    KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return                  true;
                } else {
                    return                  false;
                }
            }
        });

        // The request runs on every resume, so coming back to the fragment reloads the statuses.
        getLoadOrdersStatuses();
    }

    @Override
    public void onStart() {
        super.onStart();
        // dismiss depends on this field; until it is set, dismiss cannot animate and only records
        // the request.
        decorView = getDialog().getWindow().getDecorView();
        // Fades the window from half to full opacity over 500 ms.
        ObjectAnimator fadeOut = ObjectAnimator.ofPropertyValuesHolder(decorView,
                PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f));
        fadeOut.setDuration(500);
        fadeOut.start();

        // Closes at once a dialog whose dismiss was called before this point.
        if(!hasAddedOnView && getDialog() != null) getDialog().dismiss();
    }


    @Override
    public void dismiss() {
        if(decorView == null) {
            hasAddedOnView = false;
            return;
        }

        // Fades the window from opaque to transparent over 500 ms; the real dismiss waits for the
        // end of this animation.
        ObjectAnimator fadeOut = ObjectAnimator.ofPropertyValuesHolder(decorView,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f));
        fadeOut.setDuration(500);
        fadeOut.start();

        // The listener is attached just after start; onAnimationEnd still arrives because the 500
        // ms animation finishes on a later frame.
        fadeOut.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {}
            @Override public void onAnimationCancel(Animator animation) {}
            @Override public void onAnimationRepeat(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // Skips the close if the fragment lost its dialog or view during the fade.
                if(getDialog() != null && getView() != null) {
                    getDialog().dismiss();
                    getView().setFocusableInTouchMode(false);
                    getView().clearFocus();
                }
            }
        });
    }


}
