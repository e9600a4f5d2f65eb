/*
 * Single-method callback that hands implementers a value typed only as Object, so they must cast
 * it themselves.
 */
package com.bratedex.titanup.Listeners;

public interface IFilterListener {
    void getNewValue(Object newValue);
}
