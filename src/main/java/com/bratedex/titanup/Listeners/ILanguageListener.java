/*
 * Callback contract that passes the new LanguageModel to implementers through onLanguageChanged
 * and returns nothing.
 */
package com.bratedex.titanup.Listeners;

import com.bratedex.titanup.Modules.LanguageModel;

public interface ILanguageListener {
    void onLanguageChanged(LanguageModel newLanguage);
}
