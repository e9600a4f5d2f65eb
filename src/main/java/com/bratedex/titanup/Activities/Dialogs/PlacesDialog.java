/*
 * Full-screen place picker. Half a second after its view is created it shows a progress dialog,
 * fetches every place through CommonService, keeps those whose title contains the search text, and
 * lists them in one column. Picking a place passes its value to the listener set by setListener,
 * hides the keyboard and dismisses the picker. Opening fades the window in, and dismiss fades it
 * out over 500 ms before closing the real dialog. If dismiss runs before onStart has captured the
 * window, the hasAddedOnView flag makes onStart close the dialog right away.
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
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratedex.titanup.Adapters.PlacesAdapter.PlacesAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.PlaceModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.CommonService;
import com.bratedex.titanup.Utilities.Util;

import java.util.ArrayList;

public class PlacesDialog extends DialogFragment {

    /**
     * dismiss sets this to false when it is called before onStart has stored decorView; onStart
     * then closes the dialog immediately instead of leaving it showing.
     */
    public boolean hasAddedOnView = true;

    private View decorView;
    private GridLayoutManager manager;
    private IFilterListener listener;
    private Window window;
    private ProgressBarDialog progressBarDialog;
    private Context context;
    private PlacesAdapter placesAdapter;
    /**
     * Bundle key for the preselected place; newInstance leaves it out when the place is null.
     */
    private static final String keySelectedPlace = "selectedPlace";
    /**
     * Read from the arguments in onCreateView; when the key is missing, Bundle.getInt returns 0,
     * so a null passed to newInstance becomes 0 here.
     */
    private Integer selectedPlace;
    private final Handler handler = new Handler();
    /**
     * The handler and runnable are kept as fields so that onDestroyView and dismiss can remove
     * this exact callback and cancel a fetch that has not run yet.
     */
    private final Runnable fetchPlaces = this::getPlaces;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvPlaces)
    RecyclerView rvPlaces;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvNoItems)
    TextView tvNoItems;

    public static PlacesDialog newInstance(Integer selectedPlace) {
        PlacesDialog fragment = new PlacesDialog();

        Bundle args = new Bundle();
        if (selectedPlace != null)
            args.putInt(keySelectedPlace, selectedPlace);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must be called before the dialog's content is set, which is why it is
        // done here, on the freshly created dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        window = getDialog().getWindow();
        // Removing the dim, painting the window white and making it match the parent in both
        // directions makes the dialog cover the screen like a page.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void setListener(IFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_places, container, false);
        ButterKnife.bind(this, view);
        selectedPlace = getArguments().getInt(keySelectedPlace);
        progressBarDialog = new ProgressBarDialog();
        // The first fetch is delayed by 500 ms; if the dialog is dismissed or its view destroyed
        // before then, the pending call is removed.
        handler.postDelayed(fetchPlaces, 500);
        return view;
    }

    @OnClick(R.id.ivBack)
    public void tvBackListener() {
        Util.hideKeyboard(etSearch);
        dismiss();
    }

    @OnClick(R.id.ivSearch)
    public void searchListener() {
        getPlaces();
    }

    public void getPlaces() {
        // Shows the progress dialog only if it is not already added, because a search tapped while
        // a fetch is running would otherwise show the same fragment a second time.
        if (!progressBarDialog.isAdded()) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction = Util.getAnimatedFragmentTransaction(fragmentTransaction);
            progressBarDialog.show(fragmentTransaction, "");
        }

        CommonService.getPlaces(new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                progressBarDialog.dismiss();
                // The server sends every place, so the search term is matched here, ignoring case.
                String term = etSearch.getText().toString().trim().toLowerCase();
                ArrayList<PlaceModel> items = new ArrayList<>();
                // The callback object is cast to a list of PlaceModel. An empty term matches every
                // title, since contains("") is true; with the term "ark", a title "North Park"
                // lowercases to "north park" and is kept.
                for (PlaceModel place : (ArrayList<PlaceModel>) object) {
                    if (place.Title.toLowerCase().contains(term)) {
                        items.add(place);
                    }
                }
                setPlaces(items);

            }

            @Override
            public void onError(CustomError customError) {
                progressBarDialog.dismiss();
                // The retry callback calls getPlaces again, which shows the progress dialog once
                // more and repeats the whole fetch.
                ErrorHandling.handlingError(context, customError, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        getPlaces();
                    }
                });
            }
        });
    }

    /**
     * A new adapter is built on every call and receives the saved selection. For an empty result
     * it is never attached, so the list is only hidden and keeps whatever adapter it had before.
     */
    private void setPlaces(ArrayList<PlaceModel> items) {
        placesAdapter = new PlacesAdapter(context);
        placesAdapter.setSelectedModel(selectedPlace);
        if (items.size() != 0) {
            rvPlaces.setVisibility(View.VISIBLE);
            tvNoItems.setVisibility(View.GONE);
            placesAdapter.addPlaces(items);
            rvPlaces.setAdapter(placesAdapter);
        } else {
            tvNoItems.setVisibility(View.VISIBLE);
            rvPlaces.setVisibility(View.GONE);
        }

        // setListener must have been called before a place is picked, because this callback
        // forwards the value to listener directly and then starts the fade-out dismiss.
        placesAdapter.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object value) {
                listener.getNewValue(value);
                Util.hideKeyboard(etSearch);
                dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Context is refreshed on every resume; setPlaces and the error handler both read this
        // field.
        context = getContext();
        // Uses a one-column grid, built on the first resume.
        if (rvPlaces.getLayoutManager() == null) {
            manager = new GridLayoutManager(getContext(), 1);
            rvPlaces.setLayoutManager(manager);
        }

        // The root view is made focusable and given focus so that its key listener receives the
        // BACK key. Acting only on ACTION_UP means one press dismisses once.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    Util.hideKeyboard(etSearch);
                    dismiss();
                    return true;
                } else {
                    return false;
                }

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        decorView = getDialog().getWindow().getDecorView();
        // Fades the whole window from half to full opacity over 500 ms each time the dialog
        // starts.
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(decorView, PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f));
        anim.setDuration(500);
        anim.start();
        // Handles a dismiss that arrived before decorView existed, by closing the dialog as soon
        // as it starts.
        if (!hasAddedOnView && getDialog() != null)
            getDialog().dismiss();
    }

    @Override
    public void onDestroyView() {
        // Cancels a fetch that is still pending so it cannot run against views that are being
        // destroyed.
        handler.removeCallbacks(fetchPlaces);
        super.onDestroyView();
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(fetchPlaces);
        // A null decorView means onStart has not run yet, so there is no window to animate; the
        // flag defers the close to onStart.
        if (decorView == null) {
            hasAddedOnView = false;
            return;
        }
        // The real dialog is dismissed only when this fade to transparent ends, 500 ms later.
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(decorView, PropertyValuesHolder.ofFloat("alpha", 1f, 0f));
        anim.setDuration(500);
        anim.start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // By the time the animation ends the fragment may have lost its dialog or view, in
                // which case nothing more is done.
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
