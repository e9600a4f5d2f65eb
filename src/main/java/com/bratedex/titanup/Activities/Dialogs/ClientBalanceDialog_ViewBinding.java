/*
 * Connects a ClientBalanceDialog to its layout. The constructor looks up each view by id, stores
 * it in the matching dialog field, and attaches click handlers to the close and search views;
 * unbind reverses all of it. Every lookup is optional, so an id missing from the inflated layout
 * leaves its field null and its click handler unattached. The one-argument constructor searches
 * the dialog window's decor view, so it finds views only once the content view has been set. Each
 * binding can be unbound only once.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class ClientBalanceDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. unbind sets this to null, and that null value is how a
   * second unbind call is detected.
   */
  private ClientBalanceDialog target;

  /**
   * The close and search views are kept only so unbind can detach their listeners. Each one stays
   * null when its id is not in the layout.
   */
  private View tvCloseView;

  private View ivSearchView;

  @UiThread
  public ClientBalanceDialog_ViewBinding(ClientBalanceDialog target) {
    // Uses the window's decor view as the search root, which holds the dialog's content view and
    // every view inside it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientBalanceDialog_ViewBinding(final ClientBalanceDialog target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType returns null instead of throwing when the id is absent. A view whose
    // class differs from the field's type still fails the cast, with an error naming the field
    // from the quoted description.
    target.tvCurrentBalance = Utils.findOptionalViewAsType(source, R.id.tvCurrentBalance, "field 'tvCurrentBalance'", TextView.class);
    target.tvDueAmount = Utils.findOptionalViewAsType(source, R.id.tvDueAmount, "field 'tvDueAmount'", TextView.class);
    target.tvPendingLoadOrder = Utils.findOptionalViewAsType(source, R.id.tvPendingLoadOrder, "field 'tvPendingLoadOrder'", TextView.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    target.tvPaymentsFrom = Utils.findOptionalViewAsType(source, R.id.tvPaymentsFrom, "field 'tvPaymentsFrom'", TextView.class);
    target.tvWarranty = Utils.findOptionalViewAsType(source, R.id.tvWarranty, "field 'tvWarranty'", TextView.class);
    target.tvStatus = Utils.findOptionalViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvRemainingCredit = Utils.findOptionalViewAsType(source, R.id.tvRemainingCredit, "field 'tvRemainingCredit'", TextView.class);
    target.llPartners = Utils.findOptionalViewAsType(source, R.id.llPartners, "field 'llPartners'", FrameLayout.class);
    target.rvPartners = Utils.findOptionalViewAsType(source, R.id.rvPartners, "field 'rvPartners'", RecyclerView.class);
    target.footerView = Utils.findOptionalViewAsType(source, R.id.footerView, "field 'footerView'", LinearLayout.class);
    target.etSearch = Utils.findOptionalViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.partnersRefresh = Utils.findOptionalViewAsType(source, R.id.partnersRefresh, "field 'partnersRefresh'", SwipeRefreshLayout.class);
    target.tvCurrentBalanceDate = Utils.findOptionalViewAsType(source, R.id.tvCurrentBalanceDate, "field 'tvCurrentBalanceDate'", TextView.class);
    target.tvDueAmountDate = Utils.findOptionalViewAsType(source, R.id.tvDueAmountDate, "field 'tvDueAmountDate'", TextView.class);
    target.tvPendingLoadOrderDate = Utils.findOptionalViewAsType(source, R.id.tvPendingLoadOrderDate, "field 'tvPendingLoadOrderDate'", TextView.class);
    target.tvPaymentsFromDate = Utils.findOptionalViewAsType(source, R.id.tvPaymentsFromDate, "field 'tvPaymentsFromDate'", TextView.class);
    target.tvApprovedDate = Utils.findOptionalViewAsType(source, R.id.tvApprovedDate, "field 'tvApprovedDate'", TextView.class);
    target.tvApproved = Utils.findOptionalViewAsType(source, R.id.tvApproved, "field 'tvApproved'", TextView.class);
    target.tvWarrantyExpirationDate = Utils.findOptionalViewAsType(source, R.id.tvWarrantyExpirationDate, "field 'tvWarrantyExpirationDate'", TextView.class);
    view = source.findViewById(R.id.tvClose);
    if (view != null) {
      tvCloseView = view;
      // The debouncing listener ignores repeat clicks on any debounced view until the main thread
      // runs its posted re-enable step, so a quick double tap reaches closeClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.closeClicked();
        }
      });
    }
    // The search icon follows the same optional pattern: without it no listener is set and
    // ivSearchView stays null.
    view = source.findViewById(R.id.ivSearch);
    if (view != null) {
      ivSearchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSearch();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientBalanceDialog target = this.target;
    // A repeated call fails here. target is cleared right after the check, so every later unbind
    // hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the view tree, so the views can be
    // released even while the dialog object is still referenced.
    target.tvCurrentBalance = null;
    target.tvDueAmount = null;
    target.tvPendingLoadOrder = null;
    target.tvNoItems = null;
    target.tvPaymentsFrom = null;
    target.tvWarranty = null;
    target.tvStatus = null;
    target.tvRemainingCredit = null;
    target.llPartners = null;
    target.rvPartners = null;
    target.footerView = null;
    target.etSearch = null;
    target.partnersRefresh = null;
    target.tvCurrentBalanceDate = null;
    target.tvDueAmountDate = null;
    target.tvPendingLoadOrderDate = null;
    target.tvPaymentsFromDate = null;
    target.tvApprovedDate = null;
    target.tvApproved = null;
    target.tvWarrantyExpirationDate = null;

    // Listeners are removed as well, because each anonymous listener holds the dialog and would
    // keep it reachable from the view.
    if (tvCloseView != null) {
      tvCloseView.setOnClickListener(null);
      tvCloseView = null;
    }
    if (ivSearchView != null) {
      ivSearchView.setOnClickListener(null);
      ivSearchView = null;
    }
  }
}
