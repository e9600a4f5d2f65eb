/*
 * Shows reports as expandable groups. Each parent row gives an article's id, name, total quantity
 * and total amount, and expanding it lists ItemMaterialModel entries with delivery proof, date,
 * partner, driver and vehicle, quantity, disposition and amount before tax. Reports without items
 * are dropped in the constructor before the list reaches ExpandableRecyclerAdapter, which then
 * calls the create and bind methods for parent and child rows.
 */
package com.bratedex.titanup.Adapters.MaterialAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bratedex.titanup.Modules.ItemMaterialModel;
import com.bratedex.titanup.Modules.ItemReportModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.Util;

import java.util.ArrayList;

public class MaterialAdapter extends ExpandableRecyclerAdapter<MaterialTitleHolder, MaterialHolder> {
    private Context context;
    private ItemReportModel itemReportModel;

    public MaterialAdapter(Context context, ArrayList<ItemReportModel> parentItemList) {
        // Filtering has to happen inside the super call, since it must be the first statement;
        // that is why filterReportsWithItems is static.
        super(filterReportsWithItems(parentItemList));
        this.context = context;
    }

    /**
     * Keeps only reports whose Items list is non-null and non-empty, in their original order; for
     * example, of three reports with null, empty and two-element Items, only the third becomes a
     * parent row. A null argument throws in the loop.
     */
    private static ArrayList<ItemReportModel> filterReportsWithItems(ArrayList<ItemReportModel> itemReportModels) {
        ArrayList<ItemReportModel> reportsWithItems = new ArrayList<>();
        for (ItemReportModel itemReportModel : itemReportModels) {
            if (itemReportModel.Items != null && !itemReportModel.Items.isEmpty()) {
                reportsWithItems.add(itemReportModel);
            }
        }
        return reportsWithItems;
    }

    @Override
    public MaterialTitleHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_material_title, viewGroup, false);
        return new MaterialTitleHolder(v);
    }

    @Override
    public MaterialHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_material, viewGroup, false);
        return new MaterialHolder(v);
    }

    @Override
    public void onBindParentViewHolder(MaterialTitleHolder materialTitleHolder, int i, ParentListItem parentListItem) {
        // Picks the icon from the holder's current expansion state so a recycled holder does not
        // keep the symbol of its previous row.
        if (materialTitleHolder.isExpanded())
            materialTitleHolder.ivSymbol.setImageResource(R.drawable.close_less);
        else
            materialTitleHolder.ivSymbol.setImageResource(R.drawable.open_more);

        ItemReportModel itemReportModel = (ItemReportModel) parentListItem;
        // For ArticleId 42 and ArticleName "Sand" the title reads "#42 - Sand".
        materialTitleHolder.tvMaterialTitle.setText("#" + itemReportModel.ArticleId + " - " + itemReportModel.ArticleName);
        materialTitleHolder.tvTotalQty.setText(String.valueOf(itemReportModel.TotalQuantity));
        // Total is converted to double before formatting and is followed by a space and the
        // default currency string.
        materialTitleHolder.tvTotal.setText(Util.formatBigDouble(itemReportModel.Total.doubleValue()) + " " + context.getString(R.string.default_currency));
    }

    @Override
    public void onBindChildViewHolder(MaterialHolder materialHolder, int i, Object o) {
        // The library hands child items over as Object, so every child item supplied must be an
        // ItemMaterialModel or this cast throws.
        ItemMaterialModel itemMaterialModel = (ItemMaterialModel) o;

        materialHolder.tvProof.setText(String.valueOf(itemMaterialModel.ProofOfDelivery));
        materialHolder.tvDate.setText(Util.formatDateDMY(itemMaterialModel.Date));
        materialHolder.tvTitle.setText(itemMaterialModel.PartnerName);
        materialHolder.tvDriver.setText(itemMaterialModel.getDriverAndVehicle());
        // Quantity is turned into a string and placed into the qty string resource by
        // String.format, so that resource needs a placeholder that accepts a string.
        materialHolder.tvQty.setText(String.format(context.getString(R.string.qty), String.valueOf(itemMaterialModel.Quantity)));
        materialHolder.tvDisposition.setText(itemMaterialModel.Disposition);
        materialHolder.tvAmountNoTax.setText(Util.formatBigDouble(itemMaterialModel.AmountNoTax.doubleValue()) + " " + context.getString(R.string.default_currency));
    }
}
