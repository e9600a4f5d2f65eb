// Stand-in for OnTabSelectListener of the dueeeke segment tab layout library, which no package
// registry reachable here serves. Shape taken from the app's implementations (OrdersFragment etc.).
package com.dueeeke.tablayout.listener;

public interface OnTabSelectListener {

    /** A user tap selected the tab at position. */
    void onTabSelect(int position);

    /** A user tap hit the tab at position, which was already selected. */
    void onTabReselect(int position);
}
