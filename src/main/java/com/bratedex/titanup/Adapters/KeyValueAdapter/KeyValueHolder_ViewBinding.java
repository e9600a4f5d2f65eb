/*
 * ButterKnife binding for KeyValueHolder: the constructor looks up each view by id in the row and
 * stores it in the holder, and unbind clears those fields again.
 */
package com.bratedex.titanup.Adapters.KeyValueAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class KeyValueHolder_ViewBinding implements Unbinder {
  private KeyValueHolder target;

  @UiThread
  public KeyValueHolder_ViewBinding(KeyValueHolder target, View source) {
    this.target = target;

    // The optional lookup leaves a field null when the id is absent instead of failing, and casts
    // the found view to the given type.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivCheck = Utils.findOptionalViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is cleared on the first call, a second unbind throws.
    KeyValueHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCheck = null;
  }
}
