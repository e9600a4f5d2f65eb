/*
 * Binds ValidationMessagesDialog to its layout. Both view fields are looked up as optional, and if
 * tvClose is present, a debounced click handler on it calls closeClicked. unbind nulls the fields
 * and detaches that handler, and may be called only once.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class ValidationMessagesDialog_ViewBinding implements Unbinder {
  private ValidationMessagesDialog target;

  private View view7f090278;

  @UiThread
  public ValidationMessagesDialog_ViewBinding(ValidationMessagesDialog target) {
    // The decor view holds the content set in onCreate, so binding must come after setContentView
    // or the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidationMessagesDialog_ViewBinding(final ValidationMessagesDialog target,
      View source) {
    this.target = target;

    View view;
    target.rvMessages = Utils.findOptionalViewAsType(source, R.id.rvMessages, "field 'rvMessages'", RecyclerView.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    // Null when the layout has no tvClose; then no handler is attached and the field stays null.
    view = source.findViewById(R.id.tvClose);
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
    ValidationMessagesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessages = null;
    target.tvNoItems = null;

    // Guarded because the handler may never have been attached.
    if (view7f090278 != null) {
      view7f090278.setOnClickListener(null);
      view7f090278 = null;
    }
  }
}
