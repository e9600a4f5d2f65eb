/*
 * Attaches a NoNetworkView to its layout. The optional logo image goes into the dialog's field,
 * and the refresh button, if present, gets a debounced click listener that calls
 * btnRefreshClickListener. unbind nulls the field, removes the listener and marks the binding as
 * cleared, so it can run only once.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class NoNetworkView_ViewBinding implements Unbinder {
  private NoNetworkView target;

  private View btnRefreshView;

  /**
   * Searches from the window's decor view, so the dialog content must be set before this runs.
   */
  public NoNetworkView_ViewBinding(NoNetworkView target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoNetworkView_ViewBinding(final NoNetworkView target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findOptionalViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    view = source.findViewById(R.id.btnRefresh);
    if (view != null) {
      btnRefreshView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnRefreshClickListener();
        }
      });
    }
  }

  @Override
  public void unbind() {
    NoNetworkView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;

    if (btnRefreshView != null) {
      btnRefreshView.setOnClickListener(null);
      btnRefreshView = null;
    }
  }
}
