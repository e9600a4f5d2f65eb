/*
 * No-argument callback contract; each implementer defines what its refresh does.
 */
package com.bratedex.titanup.Listeners;

public interface IRefreshListener {
    void refresh();
}
