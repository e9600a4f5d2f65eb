/*
 * Connects a FinancialCardFragment to its inflated views: the constructor looks up the total
 * texts, their containers, the list and the empty message as optional views, leaving a field null
 * where the layout lacks the id. unbind nulls each field before the base bindings are released. No
 * click handlers are set here, so there is nothing else to detach.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class FinancialCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FinancialCardFragment target;

  public FinancialCardFragment_ViewBinding(FinancialCardFragment target, View source) {
    super(target, source);

    this.target = target;

    target.llFinancialCredit = Utils.findOptionalViewAsType(source, R.id.llFinancialCredit, "field 'llFinancialCredit'", LinearLayout.class);
    target.llFinancialDebit = Utils.findOptionalViewAsType(source, R.id.llFinancialDebit, "field 'llFinancialDebit'", LinearLayout.class);
    target.tvFinancialTotalDebit = Utils.findOptionalViewAsType(source, R.id.tvFinancialTotalDebit, "field 'tvFinancialTotalDebit'", TextView.class);
    target.tvFinancialTotalCredit = Utils.findOptionalViewAsType(source, R.id.tvFinancialTotalCredit, "field 'tvFinancialTotalCredit'", TextView.class);
    target.rvFinancial = Utils.findOptionalViewAsType(source, R.id.rvFinancial, "field 'rvFinancial'", RecyclerView.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
  }

  @Override
  public void unbind() {
    FinancialCardFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinancialCredit = null;
    target.llFinancialDebit = null;
    target.tvFinancialTotalDebit = null;
    target.tvFinancialTotalCredit = null;
    target.rvFinancial = null;
    target.tvNoItems = null;

    super.unbind();
  }
}
