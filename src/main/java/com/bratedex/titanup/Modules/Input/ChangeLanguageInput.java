/*
 * Serializable holder for the language value a user switches to.
 */
package com.bratedex.titanup.Modules.Input;

import java.io.Serializable;

public class ChangeLanguageInput implements Serializable {
    public String Language;
}
