/*
 * Connects and clears the six text fields of a FinancialHolder: the constructor looks up each view
 * by id in the source view and stores it on the holder, and unbind drops the holder reference
 * before setting every field back to null.
 */
package com.bratedex.titanup.Adapters.FinancialAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class FinancialHolder_ViewBinding implements Unbinder {
  private FinancialHolder target;

  public FinancialHolder_ViewBinding(FinancialHolder target, View source) {
    this.target = target;

    // Each lookup is optional, so an id missing from the inflated layout yields a null field
    // rather than an exception.
    target.tvDocumentNo = Utils.findOptionalViewAsType(source, R.id.tvDocumentNo, "field 'tvDocumentNo'", TextView.class);
    target.tvDocumentDate = Utils.findOptionalViewAsType(source, R.id.tvDocumentDate, "field 'tvDocumentDate'", TextView.class);
    target.tvDelayedPaymentDate = Utils.findOptionalViewAsType(source, R.id.tvDelayedPaymentDate, "field 'tvDelayedPaymentDate'", TextView.class);
    target.tvDebit = Utils.findOptionalViewAsType(source, R.id.tvDebit, "field 'tvDebit'", TextView.class);
    target.tvCredit = Utils.findOptionalViewAsType(source, R.id.tvCredit, "field 'tvCredit'", TextView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FinancialHolder target = this.target;
    // Guards against a repeated unbind, which finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDocumentNo = null;
    target.tvDocumentDate = null;
    target.tvDelayedPaymentDate = null;
    target.tvDebit = null;
    target.tvCredit = null;
    target.tvTitle = null;
  }
}
