/*
 * Single-method callback contract: implementers supply clickKeyboardDone, which takes no arguments
 * and returns nothing.
 */
package com.bratedex.titanup.Listeners;

public interface IEditTextDoneListener {
    void clickKeyboardDone();
}
