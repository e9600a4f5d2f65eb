/*
 * Connects LimitInfoDialog's view fields and close handler to the views in its window, and later
 * disconnects them. The one-argument constructor searches the dialog's decor view, so it finds
 * views only once content has been set. Each field is filled by an optional lookup and stays null
 * if the layout lacks that id. The close view, if found, gets a debouncing listener that ignores
 * rapid repeat clicks and calls closeClicked. unbind clears every field and can run once; a second
 * call throws IllegalStateException.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class LimitInfoDialog_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the dialog's fields; null afterwards marks the bindings as cleared.
   */
  private LimitInfoDialog target;

  /**
   * Holds the close view so unbind can remove its listener; it stays null when the layout has no
   * tvClose.
   */
  private View view7f090278;

  @UiThread
  public LimitInfoDialog_ViewBinding(LimitInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitInfoDialog_ViewBinding(final LimitInfoDialog target, View source) {
    this.target = target;

    target.tvCurrentBalance = Utils.findOptionalViewAsType(source, R.id.tvCurrentBalance, "field 'tvCurrentBalance'", TextView.class);
    target.tvDueAmount = Utils.findOptionalViewAsType(source, R.id.tvDueAmount, "field 'tvDueAmount'", TextView.class);
    target.tvPendingLoadOrder = Utils.findOptionalViewAsType(source, R.id.tvPendingLoadOrder, "field 'tvPendingLoadOrder'", TextView.class);
    target.tvPaymentsFrom = Utils.findOptionalViewAsType(source, R.id.tvPaymentsFrom, "field 'tvPaymentsFrom'", TextView.class);
    target.tvWarranty = Utils.findOptionalViewAsType(source, R.id.tvWarranty, "field 'tvWarranty'", TextView.class);
    target.tvCurrentBalanceDate = Utils.findOptionalViewAsType(source, R.id.tvCurrentBalanceDate, "field 'tvCurrentBalanceDate'", TextView.class);
    target.tvDueAmountDate = Utils.findOptionalViewAsType(source, R.id.tvDueAmountDate, "field 'tvDueAmountDate'", TextView.class);
    target.tvPendingLoadOrderDate = Utils.findOptionalViewAsType(source, R.id.tvPendingLoadOrderDate, "field 'tvPendingLoadOrderDate'", TextView.class);
    target.tvPaymentsFromDate = Utils.findOptionalViewAsType(source, R.id.tvPaymentsFromDate, "field 'tvPaymentsFromDate'", TextView.class);
    // A plain lookup, so a missing close view skips the listener instead of failing, matching the
    // @Optional handler.
    View view = source.findViewById(R.id.tvClose);
    if (view != null) {
      view7f090278 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.closeClicked();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated call hits the check above.
    this.target = null;

    target.tvCurrentBalance = null;
    target.tvDueAmount = null;
    target.tvPendingLoadOrder = null;
    target.tvPaymentsFrom = null;
    target.tvWarranty = null;
    target.tvCurrentBalanceDate = null;
    target.tvDueAmountDate = null;
    target.tvPendingLoadOrderDate = null;
    target.tvPaymentsFromDate = null;

    if (view7f090278 != null) {
      view7f090278.setOnClickListener(null);
      view7f090278 = null;
    }
  }
}
