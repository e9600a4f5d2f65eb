/*
 * Keeps a static list of three language entries and stores the user's chosen language in a private
 * preferences file as Gson JSON. setAppLanguageModels must fill the list before the fallback in
 * getDefaultLocaleFromSharedPreferences or the id-based selection in setDefaultFromUser can work.
 * The isDefault flags in the shared list mark the current choice.
 */
package com.bratedex.titanup.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratedex.titanup.Modules.LanguageModel;
import com.bratedex.titanup.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AppLanguagesUtil {

    /**
     * Filled only by setAppLanguageModels, whose entries have ids 1 to 3 in the order English, Mk,
     * Sq. Each call appends to the list.
     */
    public static ArrayList<LanguageModel> appLanguageModels = new ArrayList<>();
    public static boolean isFromRecreate = false;

    /**
     * Titles and culture codes come from string resources, so they follow the locale of the given
     * context at the time of the call.
     */
    public static void setAppLanguageModels(Context context) {
        LanguageModel languageModelEn = new LanguageModel();
        languageModelEn.id = 1;
        languageModelEn.shortTitle = context.getString(R.string.short_title_En);
        languageModelEn.title = context.getString(R.string.title_En);
        languageModelEn.isDefault = true;
        languageModelEn.culture = context.getString(R.string.culture_En);

        appLanguageModels.add(languageModelEn);

        final LanguageModel languageModelMk = new LanguageModel();
        languageModelMk.id = 2;
        languageModelMk.shortTitle = context.getString(R.string.short_title_Mk);
        languageModelMk.title = context.getString(R.string.title_Mk);
        languageModelMk.isDefault = false;
        languageModelMk.culture = context.getString(R.string.culture_Mk);

        appLanguageModels.add(languageModelMk);

        final LanguageModel languageModelSq = new LanguageModel();
        languageModelSq.id = 3;
        languageModelSq.shortTitle = context.getString(R.string.short_title_Sq);
        languageModelSq.title = context.getString(R.string.title_Sq);
        languageModelSq.isDefault = false;
        languageModelSq.culture = context.getString(R.string.culture_Sq);

        appLanguageModels.add(languageModelSq);
    }

    /**
     * An empty stored string parses to null with Gson, so a first run falls back to the first list
     * entry, which is the English model with id 1. If the list is empty, get(0) throws
     * IndexOutOfBoundsException.
     */
    public static LanguageModel getDefaultLocaleFromSharedPreferences(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getResources().getString(R.string.TitanPrefsFile), Context.MODE_PRIVATE);
        String jsonLanguage = sharedPreferences.getString(context.getResources().getString(R.string.languages_prefs), "");

        Gson gson = new Gson();
        Type type = new TypeToken<LanguageModel>() {
        }.getType();

        if(gson.fromJson(jsonLanguage, type) != null) {
            return gson.fromJson(jsonLanguage, type);
        }

        return appLanguageModels.get(0);
    }


    /**
     * The whole model, including its isDefault flag, is serialised under the same key that
     * getDefaultLocaleFromSharedPreferences reads. commit writes synchronously before returning.
     */
    public static void saveDefaultLocaleInSharedPreferences(Context context, LanguageModel languageModel) {

        SharedPreferences sharedPrefs = context.getSharedPreferences(context.getResources().getString(R.string.TitanPrefsFile), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(languageModel);

        editor.putString(context.getResources().getString(R.string.languages_prefs), json);
        editor.commit();

    }


    /**
     * Returns the first entry flagged isDefault, and the first entry if none is flagged. An empty
     * list throws IndexOutOfBoundsException.
     */
    public static LanguageModel getSelectedLanguage(ArrayList<LanguageModel> languageModels) {
        for (LanguageModel languageModel: languageModels) {
            if(languageModel.isDefault) {
                return languageModel;
            }
        }

        return languageModels.get(0);
    }

    /**
     * Matches by id rather than by reference, so a model read back from JSON still selects the
     * list entry. When ids are unique, exactly one entry ends up flagged. An id that matches
     * nothing clears every flag.
     */
    public static void setDefaultFromUser(LanguageModel languageModel) {
        for (LanguageModel languageModelDefault: appLanguageModels) {
            if(languageModelDefault.id == languageModel.id) {
                languageModelDefault.isDefault = true;
                continue;
            }
            languageModelDefault.isDefault = false;
        }
    }


}
