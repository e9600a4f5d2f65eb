/*
 * Lists financial documents: addItems supplies the rows, and each row shows the document number,
 * the document and delayed-payment dates in day-month-year form, and the owed and requested
 * amounts followed by the default currency.
 */
package com.bratedex.titanup.Adapters.FinancialAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.ItemFinancialModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.Util;

import java.util.ArrayList;

public class FinancialAdapter extends RecyclerView.Adapter<FinancialHolder> {
    private Context context;

    private ArrayList<ItemFinancialModel> items = new ArrayList<>();

    private IFilterListener listener;

    public FinancialAdapter(Context context) {
        this.context = context;
    }

    public void setListener(IFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public FinancialHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_financial, viewGroup, false);
        return new FinancialHolder(v, viewGroup.getContext());
    }

    @Override
    public void onBindViewHolder(FinancialHolder holder, final int position) {
        final ItemFinancialModel item = items.get(position);
        // Prefixes the number with "#", so DocumentNumber 1005 shows as "#1005".
        holder.tvDocumentNo.setText("#" + item.DocumentNumber);
        holder.tvDocumentDate.setText(Util.formatDateDMY(item.DocumentDate));
        holder.tvDelayedPaymentDate.setText(Util.formatDateDMY(item.DelayedPaymentDate));
        // Debit shows OwedAmount and credit shows RequestedAmount; each is converted to double,
        // formatted by Util.formatBigDouble, then joined to the default currency string with one
        // space. Both amounts must be non-null.
        holder.tvDebit.setText(String.format("%s %s", Util.formatBigDouble(item.OwedAmount.doubleValue()), context.getString(R.string.default_currency)));
        holder.tvCredit.setText(String.format("%s %s", Util.formatBigDouble(item.RequestedAmount.doubleValue()), context.getString(R.string.default_currency)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the passed list by reference and redraws every row; a null list would break
     * getItemCount.
     */
    public void addItems(ArrayList<ItemFinancialModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
