package com.bratedex.titanup.Modules;

import java.io.Serializable;
import java.util.Locale;

/**
 * A language the app offers. It is saved to the shared preferences as JSON, so it holds only
 * plain fields; the Locale is built from culture when asked for.
 */
public class LanguageModel implements Serializable {

    public int id;
    public String shortTitle;
    public String title;
    public boolean isDefault;
    public String culture;

    /**
     * The culture is a language tag such as "en" or "mk-MK" ("mk_MK" is read the same way). A
     * null culture gives null.
     */
    public Locale getLocale() {
        if (culture == null) {
            return null;
        }

        return Locale.forLanguageTag(culture.replace('_', '-'));
    }
}
