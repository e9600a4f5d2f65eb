// Stand-in for ParentListItem of the bignerdranch expandable RecyclerView library 2.x: the served
// 2.1.1 is built on the old support-library RecyclerView, and the app uses androidx's. Shape taken
// from the app's implementation (ItemReportModel).
package com.bignerdranch.expandablerecyclerview.Model;

import java.util.List;

/** A parent row of an ExpandableRecyclerAdapter, with the child items shown under it. */
public interface ParentListItem {

    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}
