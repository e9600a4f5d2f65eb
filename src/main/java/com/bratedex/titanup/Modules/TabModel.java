/*
 * Describes a tab by a numeric id, a string resource id for the title and a drawable resource id
 * for the icon. Static factories build fixed tab sets: five main tabs, plus two report variants
 * that carry no icon.
 */
package com.bratedex.titanup.Modules;

import com.bratedex.titanup.R;

import java.io.Serializable;
import java.util.ArrayList;

public class TabModel implements Serializable {
    public Integer tabId;
    /**
     * Holds an R.string resource id, not the text itself, so it must be resolved through a Context
     * before display.
     */
    public Integer tabName;
    public Integer tabImage;

    public TabModel(Integer tabId, Integer tabName, Integer tabImage) {
        this.tabId = tabId;
        this.tabName = tabName;
        this.tabImage = tabImage;
    }

    public static ArrayList<TabModel> getTabs() {
        ArrayList<TabModel> tabs = new ArrayList<>();
        tabs.add(new TabModel(1, R.string.partners, R.drawable.partners_icon));
        tabs.add(new TabModel(2, R.string.drivers, R.drawable.drivers_icon));
        tabs.add(new TabModel(3, R.string.vehicles, R.drawable.truck_icon));
        tabs.add(new TabModel(4, R.string.routes, R.drawable.route_icon));
        tabs.add(new TabModel(5, R.string.reports, R.drawable.report_icon));

        return tabs;
    }

    /**
     * Report tabs pass null for the image, so code that reads tabImage must allow null.
     */
    public static ArrayList<TabModel> getTabsForReports() {
        ArrayList<TabModel> tabs = new ArrayList<>();
        tabs.add(new TabModel(1, R.string.material_card, null));
        tabs.add(new TabModel(2, R.string.financial_card, null));
        tabs.add(new TabModel(3, R.string.order_status, null));
        tabs.add(new TabModel(4, R.string.client_usage, null));

        return tabs;
    }

    /**
     * Matches getTabsForReports for ids 1 to 3 but leaves out the fourth tab.
     */
    public static ArrayList<TabModel> getTabsForReportsClient() {
        ArrayList<TabModel> tabs = new ArrayList<>();
        tabs.add(new TabModel(1, R.string.material_card, null));
        tabs.add(new TabModel(2, R.string.financial_card, null));
        tabs.add(new TabModel(3, R.string.order_status, null));

        return tabs;
    }

}
