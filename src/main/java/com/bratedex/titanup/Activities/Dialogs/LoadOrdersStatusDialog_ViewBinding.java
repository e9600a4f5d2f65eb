/*
 * Binds LoadOrdersStatusDialog's title, list and empty-state views from a root view, and routes
 * ivBack taps to tvBackListener. unbind reverses both steps and throws if it is called a second
 * time.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class LoadOrdersStatusDialog_ViewBinding implements Unbinder {
  private LoadOrdersStatusDialog target;

  private View view2131296515;

  public LoadOrdersStatusDialog_ViewBinding(final LoadOrdersStatusDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvStatuses = Utils.findOptionalViewAsType(source, R.id.rvStatuses, "field 'rvStatuses'", RecyclerView.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    // findRequiredView throws when ivBack is missing, so view2131296515 is never null after
    // construction. That is why unbind calls setOnClickListener on it without a check.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'tvBackListener'");
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBackListener();
      }
    });
  }

  @Override
  public void unbind() {
    LoadOrdersStatusDialog target = this.target;
    // The target was nulled by an earlier unbind, so the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvStatuses = null;
    target.tvNoItems = null;

    view2131296515.setOnClickListener(null);
    view2131296515 = null;
  }
}
