/*
 * Base screen for the app's fragments: it inflates a shared layout holding a toolbar, a language
 * menu and a content container, and exposes hooks for subclasses. onCreateView binds the container
 * and looks up the toolbar views, sets baseActivity and the progress dialog, and then calls
 * setupViewOfFragment followed by setupToolbar. Only after those hooks return does it attach click
 * listeners, which forward to overridable methods that do nothing by default. setupFamLocalization
 * fills a floating menu with the other available languages. Choosing one sends the change to the
 * server and recreates the activity in the new locale.
 */
package com.bratedex.titanup.Fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.bratedex.titanup.Activities.Dialogs.ProgressBarDialog;
import com.bratedex.titanup.Activities.ParentActivity;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.Input.ChangeLanguageInput;
import com.bratedex.titanup.Modules.LanguageModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.LanguagesService;
import com.bratedex.titanup.Utilities.AppLanguagesUtil;
import com.bratedex.titanup.Utilities.Util;

public class BaseFragment extends Fragment {
    /**
     * Set in onCreateView; a subclass may declare its own field of the same name, which hides this
     * one within that subclass.
     */
    public Context context;
    /**
     * Cast from getActivity, so any host activity must be a ParentActivity or onCreateView throws
     * ClassCastException.
     */
    public ParentActivity baseActivity;
    private View rootView;
    public TextView tvScreenTitle;
    public ImageView ivBack;
    public ImageView ivFilter;
    public ImageView ivActions;
    public ImageView ivSearch;
    public ImageView ivEdit;
    public ImageView ivLogo;
    public ImageView ivAdd;
    public ImageView ivCancel;
    public ImageView ivLogoCementara;
    public ImageView ivDownload;
    public ImageView ivCamera;
    public TextView tvCurrentLocale;
    public ImageView ivLocaleArrow;
    public FloatingActionMenu famLocalization;
    @BindView(R.id.baseContainer)
    public FrameLayout baseContainer;
    public LinearLayout llLanguageSelector;
    /**
     * Shared with subclasses; callers check isAdded before showing it so the one instance is never
     * shown twice.
     */
    public ProgressBarDialog progressBarDialog;
    /**
     * Used only to hide the keyboard when the view is destroyed.
     */
    private EditText etKeyboard;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.base_fragment, container, false);
        // Binding happens before setupViewOfFragment so baseContainer is non-null when subclasses
        // add to it.
        ButterKnife.bind(this, rootView);
        context = getContext();
        progressBarDialog = new ProgressBarDialog();

        tvScreenTitle = rootView.findViewById(R.id.tvScreenTitle);
        ivBack = rootView.findViewById(R.id.ivBack);
        ivFilter = rootView.findViewById(R.id.ivFilter);
        ivActions = rootView.findViewById(R.id.ivActions);
        ivSearch = rootView.findViewById(R.id.ivSearch);
        ivEdit = rootView.findViewById(R.id.ivEdit);
        ivLogo = rootView.findViewById(R.id.ivLogo);
        ivAdd = rootView.findViewById(R.id.ivAdd);
        ivCancel = rootView.findViewById(R.id.ivCancel);
        ivLogoCementara = rootView.findViewById(R.id.ivLogoCementara);
        ivDownload = rootView.findViewById(R.id.ivDownload);
        ivCamera = rootView.findViewById(R.id.ivCamera);
        ivLocaleArrow = rootView.findViewById(R.id.ivLocaleArrow);
        llLanguageSelector = rootView.findViewById(R.id.llLanguageSelector);
        famLocalization = rootView.findViewById(R.id.famLocalization);
        tvCurrentLocale = rootView.findViewById(R.id.tvCurrentLocale);
        etKeyboard = rootView.findViewById(R.id.etKeyboard);
        // Assigned before the hooks run, because subclasses use baseActivity in their setup and
        // click code.
        baseActivity = (ParentActivity) getActivity();
        progressBarDialog = new ProgressBarDialog();


        // The order matters: a subclass may set up state in setupViewOfFragment that its
        // setupToolbar then relies on.
        setupViewOfFragment();
        setupToolbar();

        // Attached after the hooks, so any listener a subclass put on these views in its hooks is
        // replaced here; ivAdd, ivEdit, ivCancel and ivCamera get no listener here.
        ivBack.setOnClickListener(ivBackClickListener);
        ivFilter.setOnClickListener(ivFilterClickListener);
        ivSearch.setOnClickListener(ivSearchClickListener);
        ivActions.setOnClickListener(ivActionsClickListener);
        ivDownload.setOnClickListener(ivDocumentDownloadListener);
        famLocalization.setOnMenuToggleListener(onFabMenuToggleListener);
        llLanguageSelector.setOnClickListener(onLocalMenuClickListener);


        return rootView;

    }

    /**
     * Empty hooks for subclasses to override; onCreateView calls the view hook first and the
     * toolbar hook second.
     */
    public void setupViewOfFragment() {


    }

    public void setupToolbar() {

    }

    public void clearCurrentFragment() {

    }

    /**
     * Each toolbar listener forwards to the overridable method of the same purpose, so subclasses
     * override the method rather than replace the listener.
     */
    private View.OnClickListener ivFilterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            filterClick();
        }
    };

    private View.OnClickListener ivSearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            searchClick();
        }
    };


    private View.OnClickListener ivBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            backClick();
        }
    };

    private View.OnClickListener ivActionsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            actionsClick();
        }
    };

    private View.OnClickListener ivDocumentDownloadListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            documentDownloadClick();
        }
    };

    /**
     * Default click handlers do nothing; a subclass overrides only the buttons it shows.
     */
    public void filterClick() {

    }

    public void searchClick() {

    }

    public void backClick() {

    }

    public void actionsClick() {

    }

    public void documentDownloadClick() {

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    // Shows the language selector with a button for every language other than the current one
    public void setupFamLocalization() {
        // With no languages loaded, nothing is shown and the menu stays in its layout default
        // state.
        if (AppLanguagesUtil.appLanguageModels == null || AppLanguagesUtil.appLanguageModels.size() <= 0)
            return;
        famLocalization.setVisibility(View.VISIBLE);
        famLocalization.setIconAnimated(false);
        famLocalization.setClosedOnTouchOutside(true);
        // The stored default language supplies the label and the one entry to leave out of the
        // menu.
        LanguageModel defaultModel = AppLanguagesUtil.getDefaultLocaleFromSharedPreferences(context);
        tvCurrentLocale.setText(defaultModel.shortTitle);
        llLanguageSelector.setVisibility(View.VISIBLE);
        for (LanguageModel languageItem : AppLanguagesUtil.appLanguageModels) {
            // The comparison ignores case; for example, a current shortTitle of "EN" also skips an
            // entry titled "en". Buttons are appended, so a second call adds every button again.
            if (!defaultModel.shortTitle.equalsIgnoreCase(languageItem.shortTitle)) {
                famLocalization.addMenuButton(getLocalizationFab(languageItem));
            }
        }
    }

    /**
     * Builds a menu button whose icon is the language's shortTitle drawn as white text at size 12;
     * tapping it starts the language change.
     */
    private FloatingActionButton getLocalizationFab(final LanguageModel languageItem) {
        FloatingActionButton fab = new FloatingActionButton(context);
        fab.setButtonSize(1);
        fab.setColorNormal(ContextCompat.getColor(context, R.color.dark_blue_color));
        fab.setColorPressed(ContextCompat.getColor(context, R.color.colorPrimary));
        fab.setImageBitmap(Util.textAsBitmap(languageItem.shortTitle, 12, Color.WHITE));
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeUserLanguage(languageItem);
            }
        });
        return fab;
    }


    /**
     * Sends the chosen culture to the server. On success it stores the choice as the default,
     * applies the locale to the activity and recreates the activity so every view reloads in the
     * new language.
     */
    private void changeUserLanguage(final LanguageModel languageItem) {
        ChangeLanguageInput input = new ChangeLanguageInput();
        input.Language = languageItem.culture;

        // The menu is closed before the request so it is not left open behind the progress dialog.
        famLocalization.close(true);
        if (!progressBarDialog.isAdded()) {
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");
        }
        LanguagesService.changeLanguage(input, new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                progressBarDialog.dismiss();
                AppLanguagesUtil.setDefaultFromUser(languageItem);
                Util.setLocale(baseActivity, languageItem);
                baseActivity.recreate();
            }

            @Override
            public void onError(CustomError error) {
                progressBarDialog.dismiss();
                // Passes a no-network listener whose refresh action repeats the same language
                // change.
                ErrorHandling.handlingError(context, error, null, true, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        changeUserLanguage(languageItem);
                    }
                });
            }
        });
    }

    /**
     * Rotates the locale arrow to 270 degrees when the menu opens and back to 90 degrees when it
     * closes, each over 150 ms.
     */
    FloatingActionMenu.OnMenuToggleListener onFabMenuToggleListener = new FloatingActionMenu.OnMenuToggleListener() {
        @Override
        public void onMenuToggle(boolean opened) {
            if (opened) {
                ivLocaleArrow.animate().rotation(270f)
                        .setDuration(150)
                        .setInterpolator(new LinearInterpolator())
                        .start();
            } else {
                ivLocaleArrow.animate().rotation(90f).
                        setDuration(150)
                        .setInterpolator(new LinearInterpolator())
                        .start();
            }
        }
    };

    /**
     * Tapping the language selector toggles the floating menu open or closed.
     */
    View.OnClickListener onLocalMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (famLocalization.isOpened())
                famLocalization.close(true);
            else
                famLocalization.open(true);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard through the base layout's edit text as the view is torn down.
        Util.hideKeyboard(etKeyboard);
    }
}
