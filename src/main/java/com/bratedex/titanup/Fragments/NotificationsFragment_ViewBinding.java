/*
 * Sets NotificationsFragment's four view fields from views found by id in a root view, and clears
 * them again. The constructor runs the base binding first and looks each view up as optional, so a
 * missing id leaves its field null instead of failing. unbind nulls the fields, then runs the base
 * unbind.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class NotificationsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NotificationsFragment target;

  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvNotifications = Utils.findOptionalViewAsType(source, R.id.rvNotifications, "field 'rvNotifications'", RecyclerView.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    target.footerView = Utils.findOptionalViewAsType(source, R.id.footerView, "field 'footerView'", LinearLayout.class);
    target.notificationsRefreshLayout = Utils.findOptionalViewAsType(source, R.id.notificationsRefreshLayout, "field 'notificationsRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    // The stored target doubles as the bound flag: once unbind has nulled it, a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotifications = null;
    target.tvNoItems = null;
    target.footerView = null;
    target.notificationsRefreshLayout = null;

    super.unbind();
  }
}
