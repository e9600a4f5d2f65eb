/*
 * Gson-mapped report group for one partner and article, holding totals and the ItemMaterialModel
 * rows behind them. It implements the expandable RecyclerView library's ParentListItem, so those
 * rows serve as its child items and each group starts collapsed.
 */
package com.bratedex.titanup.Modules;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemReportModel implements Serializable, ParentListItem {

    private static final String keyPartnerId = "partnerId";
    private static final String keyPartnerName = "partnerName";
    private static final String keyArticleId = "articleId";
    private static final String keyArticleName = "articleName";
    private static final String keyItems = "items";
    private static final String keyTotalQuantity = "totalQuantity";
    private static final String keyTotal = "total";

    @SerializedName("partnerId")
    public Integer PartnerId;

    @SerializedName("articleId")
    public Integer ArticleId;

    @SerializedName("partnerName")
    public String PartnerName;

    @SerializedName("articleName")
    public String ArticleName;

    @SerializedName("items")
    public ArrayList<ItemMaterialModel> Items;

    @SerializedName("total")
    public Double Total;

    @SerializedName("totalQuantity")
    public Double TotalQuantity;

    @Override
    public List<ItemMaterialModel> getChildItemList() {
        // Hands back the Items field itself rather than a copy; null if the items key was absent.
        return Items;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Always false, so every group is shown collapsed until it is expanded.
        return false;
    }
}
