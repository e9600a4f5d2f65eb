// Stand-in for SegmentTabLayout of the dueeeke segment tab layout library, which no package
// registry reachable here serves. It wraps material's TabLayout (which needs a
// Theme.MaterialComponents / AppCompat context); members are those the app calls.
package com.dueeeke.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.tablayout.listener.OnTabSelectListener;
import com.google.android.material.tabs.TabLayout;

/**
 * A row of fixed, equal-width text tabs. Only user taps reach the OnTabSelectListener:
 * setTabData and setCurrentTab select tabs without firing it.
 */
public class SegmentTabLayout extends FrameLayout {

    private final TabLayout tabLayout;
    private OnTabSelectListener listener;
    private int currentTab;
    private boolean silent;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                if (!silent && listener != null) {
                    listener.onTabSelect(currentTab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (!silent && listener != null) {
                    listener.onTabReselect(tab.getPosition());
                }
            }
        });
    }

    /**
     * Replaces the tabs with one per title. The current tab index is kept when it still exists,
     * else the first tab is selected.
     */
    public void setTabData(String[] titles) {
        silent = true;
        try {
            tabLayout.removeAllTabs();
            for (String title : titles) {
                tabLayout.addTab(tabLayout.newTab().setText(title), false);
            }
            if (currentTab >= titles.length) {
                currentTab = 0;
            }
            selectSilently(currentTab);
        } finally {
            silent = false;
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Index of the selected tab; 0 until another one is tapped or set. */
    public int getCurrentTab() {
        return currentTab;
    }

    /** Selects the tab at index without calling the OnTabSelectListener. */
    public void setCurrentTab(int index) {
        currentTab = index;
        silent = true;
        try {
            selectSilently(index);
        } finally {
            silent = false;
        }
    }

    private void selectSilently(int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }
}
