/*
 * Looks each view id up in the given row view and stores the result in the holder's field, then
 * clears those fields on unbind. The stored target shows whether the binding is still live, so
 * each binding can be unbound only once.
 */
package com.bratedex.titanup.Adapters.NotificationsAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

/**
 * Fills NotificationsHolder's view fields from an item_notification row and nulls them again on
 * unbind.
 */
public class NotificationsHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private NotificationsHolder target;

  @UiThread
  public NotificationsHolder_ViewBinding(NotificationsHolder target, View source) {
    this.target = target;

    // These are optional lookups: if the row lacks one of these ids, that field stays null and
    // binding goes on.
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvNotificationTitle = Utils.findOptionalViewAsType(source, R.id.tvNotificationTitle, "field 'tvNotificationTitle'", TextView.class);
    target.tvNotificationMessage = Utils.findOptionalViewAsType(source, R.id.tvNotificationMessage, "field 'tvNotificationMessage'", TextView.class);
    target.ivNotificationType = Utils.findOptionalViewAsType(source, R.id.ivNotificationType, "field 'ivNotificationType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsHolder target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvNotificationTitle = null;
    target.tvNotificationMessage = null;
    target.ivNotificationType = null;
  }
}
