/*
 * Binds DirectionReportsDialog's three view fields and its back-icon click for a given root view,
 * and clears them in unbind. The text and list fields use optional lookups and may end up null.
 * ivBack is required: findRequiredView throws if the id is missing, so the layout must contain it.
 * The back click is debounced and calls tvBackListener, which dismisses with the fade-out.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class DirectionReportsDialog_ViewBinding implements Unbinder {
  private DirectionReportsDialog target;

  /**
   * Always set after construction, since the back-icon lookup is required.
   */
  private View view7f090103;

  public DirectionReportsDialog_ViewBinding(final DirectionReportsDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvDirection = Utils.findOptionalViewAsType(source, R.id.rvDirection, "field 'rvDirection'", RecyclerView.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'tvBackListener'");
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBackListener();
      }
    });
  }

  @Override
  public void unbind() {
    DirectionReportsDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvDirection = null;
    target.tvNoItems = null;

    // No null check is needed here, because the constructor either stored the required view or
    // threw.
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
  }
}
