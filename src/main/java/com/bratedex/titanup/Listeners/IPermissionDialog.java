/*
 * Callback contract that delivers one boolean outcome to implementers through onResult.
 */
package com.bratedex.titanup.Listeners;

public interface IPermissionDialog {
    void onResult(boolean allowed);
}
