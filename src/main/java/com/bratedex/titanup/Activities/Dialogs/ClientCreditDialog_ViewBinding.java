/*
 * Binds a ClientCreditDialog to its inflated layout. It looks up each view by id into the dialog's
 * matching field and routes clicks on the close, save and search views to closeClicked, onSave and
 * onSearch. All lookups are optional, so a missing id leaves the field null and its listener
 * unset. unbind clears every field and listener and can be called only once.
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
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;

public class ClientCreditDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value marks the binding as already cleared.
   */
  private ClientCreditDialog target;

  private View tvCloseView;

  /**
   * Kept so unbind can detach the save listener. It stays null when the layout has no tvSave view.
   */
  private View tvSaveView;

  private View ivSearchView;

  @UiThread
  public ClientCreditDialog_ViewBinding(ClientCreditDialog target) {
    // Searches from the window's decor view, so it finds nothing unless the content view is
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientCreditDialog_ViewBinding(final ClientCreditDialog target, View source) {
    this.target = target;

    View view;
    target.tvAllowedCredit = Utils.findOptionalViewAsType(source, R.id.tvAllowedCredit, "field 'tvAllowedCredit'", TextView.class);
    target.tvApprovedCredit = Utils.findOptionalViewAsType(source, R.id.tvApprovedCredit, "field 'tvApprovedCredit'", TextView.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    target.llPartners = Utils.findOptionalViewAsType(source, R.id.llPartners, "field 'llPartners'", FrameLayout.class);
    target.rvPartners = Utils.findOptionalViewAsType(source, R.id.rvPartners, "field 'rvPartners'", RecyclerView.class);
    target.footerView = Utils.findOptionalViewAsType(source, R.id.footerView, "field 'footerView'", LinearLayout.class);
    target.etSearch = Utils.findOptionalViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // etAmount and etNote are looked up as ValidateEditText, so those ids must belong to views of
    // that class or the cast fails here.
    target.etAmount = Utils.findOptionalViewAsType(source, R.id.etAmount, "field 'etAmount'", ValidateEditText.class);
    target.etNote = Utils.findOptionalViewAsType(source, R.id.etNote, "field 'etNote'", ValidateEditText.class);
    target.partnersRefresh = Utils.findOptionalViewAsType(source, R.id.partnersRefresh, "field 'partnersRefresh'", SwipeRefreshLayout.class);
    target.tvCurrencyAllowed = Utils.findOptionalViewAsType(source, R.id.tvCurrencyAllowed, "field 'tvCurrencyAllowed'", TextView.class);
    target.tvCurrencyApproved = Utils.findOptionalViewAsType(source, R.id.tvCurrencyApproved, "field 'tvCurrencyApproved'", TextView.class);
    view = source.findViewById(R.id.tvClose);
    if (view != null) {
      tvCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.closeClicked();
        }
      });
    }
    view = source.findViewById(R.id.tvSave);
    if (view != null) {
      tvSaveView = view;
      // The debouncing listener swallows repeat taps until the main thread runs its re-enable
      // step, so a quick double tap on save starts a single onSave call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSave();
        }
      });
    }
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
    ClientCreditDialog target = this.target;
    // Throws on a second call. target is cleared before the fields, so a repeated unbind always
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the view tree be released even while the dialog object is still
    // referenced.
    target.tvAllowedCredit = null;
    target.tvApprovedCredit = null;
    target.tvNoItems = null;
    target.llPartners = null;
    target.rvPartners = null;
    target.footerView = null;
    target.etSearch = null;
    target.etAmount = null;
    target.etNote = null;
    target.partnersRefresh = null;
    target.tvCurrencyAllowed = null;
    target.tvCurrencyApproved = null;

    // Detaching each listener removes the view's path back to the dialog, which the anonymous
    // listener holds.
    if (tvCloseView != null) {
      tvCloseView.setOnClickListener(null);
      tvCloseView = null;
    }
    if (tvSaveView != null) {
      tvSaveView.setOnClickListener(null);
      tvSaveView = null;
    }
    if (ivSearchView != null) {
      ivSearchView.setOnClickListener(null);
      ivSearchView = null;
    }
  }
}
