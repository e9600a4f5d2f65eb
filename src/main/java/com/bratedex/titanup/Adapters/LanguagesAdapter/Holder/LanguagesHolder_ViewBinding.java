/*
 * ButterKnife binding for LanguagesHolder: the constructor finds the title view by id and stores
 * it in the holder, and unbind nulls it again.
 */
package com.bratedex.titanup.Adapters.LanguagesAdapter.Holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class LanguagesHolder_ViewBinding implements Unbinder {
  private LanguagesHolder target;

  @UiThread
  public LanguagesHolder_ViewBinding(LanguagesHolder target, View source) {
    this.target = target;

    // Optional lookup: a missing id yields null rather than an exception.
    target.tvLanguageLoginTitle = Utils.findOptionalViewAsType(source, R.id.tvLanguageLoginTitle, "field 'tvLanguageLoginTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguagesHolder target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLanguageLoginTitle = null;
  }
}
