/*
 * Attaches and detaches a ValidationMessagesHolder's ivStatus and tvStatus views. The constructor
 * looks each id up in source and leaves a field null when the id is missing.
 */
package com.bratedex.titanup.Adapters.ValidationMessagesAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class ValidationMessagesHolder_ViewBinding implements Unbinder {
  private ValidationMessagesHolder target;

  @UiThread
  public ValidationMessagesHolder_ViewBinding(ValidationMessagesHolder target, View source) {
    this.target = target;

    target.ivStatus = Utils.findOptionalViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findOptionalViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidationMessagesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind hits the check above and throws
    // IllegalStateException. @CallSuper requires overriding subclasses to call this method.
    this.target = null;

    target.ivStatus = null;
    target.tvStatus = null;
  }
}
