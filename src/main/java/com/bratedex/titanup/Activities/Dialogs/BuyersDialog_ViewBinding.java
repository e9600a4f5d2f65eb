/*
 * Butter Knife binding for BuyersDialog. The constructor finds each bound view in the given root
 * and stores it in the dialog's fields. It wires the ivBack and ivSearch clicks to tvBackListener
 * and searchListener through debouncing listeners, so rapid repeat taps are ignored. unbind
 * reverses this by clearing the fields and click listeners.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class BuyersDialog_ViewBinding implements Unbinder {
  private BuyersDialog target;

  /**
   * Keeps the clicked views so unbind can remove their listeners.
   */
  private View view2131296515;

  private View view2131296547;

  @UiThread
  public BuyersDialog_ViewBinding(BuyersDialog target, View source) {
    this.target = target;

    View view;
    // Optional lookups: a view missing from the layout leaves its field null instead of failing.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvBuyers = Utils.findOptionalViewAsType(source, R.id.rvBuyers, "field 'rvBuyers'", RecyclerView.class);
    target.etSearch = Utils.findOptionalViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    target.footerView = Utils.findOptionalViewAsType(source, R.id.footerView, "field 'footerView'", LinearLayout.class);
    // Required lookup: the layout has to contain ivBack, and likewise ivSearch below.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'tvBackListener'");
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBackListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'searchListener'");
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyersDialog target = this.target;
    // unbind works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvBuyers = null;
    target.etSearch = null;
    target.tvNoItems = null;
    target.footerView = null;

    // Removing the listeners drops their references to the dialog held by the closures.
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
  }
}
