/*
 * Runs once at process start to publish the process-wide context, the preferences file, the server
 * base URL and the saved language, and to install the default font for inflated views. Other
 * utilities reach these through the static fields and getInstance, which hold null until onCreate
 * has run.
 */
package com.bratedex.titanup.Utilities;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bratedex.titanup.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

public class TitanApp extends Application {
    public static GlobalEnvironment globalEnvironment;
    public static SharedPreferences sharedPref;
    private static Context mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because setupGlobalEnvironment and Util.setLocale read the instance through
        // mInstance and getInstance.
        mInstance = this;
        sharedPref = this.getSharedPreferences(this.getResources().getString(R.string.TitanPrefsFile), Context.MODE_PRIVATE);

        setupGlobalEnvironment();

        AppLanguagesUtil.setAppLanguageModels(mInstance);
        // Language models are loaded before the saved locale is looked up and applied;
        // Util.setLocale also writes the choice back to preferences.
        AppLanguagesUtil.setDefaultFromUser(AppLanguagesUtil.getDefaultLocaleFromSharedPreferences(this));
        Util.setLocale(this, AppLanguagesUtil.getDefaultLocaleFromSharedPreferences(this));
        setupCalligraphy();
    }

    private void setupCalligraphy() {
        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/GOTHIC_1.TTF").setFontAttrId(R.attr.fontPath).build())).build());
    }

    private static void setupGlobalEnvironment() {
        globalEnvironment = new GlobalEnvironment();

        // A boolean resource picks the production or test base URL, so the build's resources
        // decide which server is used.
        if (mInstance.getResources().getBoolean(R.bool.is_production))
            globalEnvironment.globalURL = mInstance.getString(R.string.global_url);
        else
            globalEnvironment.globalURL = mInstance.getString(R.string.global_url_test);
    }

    public static synchronized Context getInstance() {
        return mInstance;
    }
}
