/*
 * Single-method, no-argument callback contract whose implementers provide the body of
 * onClickRefresh.
 */
package com.bratedex.titanup.Listeners;

public interface INoNetworkListener {
    void onClickRefresh();
}
