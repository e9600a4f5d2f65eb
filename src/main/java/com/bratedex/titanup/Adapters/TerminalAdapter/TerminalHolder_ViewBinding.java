/*
 * Attaches and detaches a TerminalHolder's tvTitle view. The constructor looks R.id.tvTitle up in
 * source and leaves the field null if it is absent. unbind clears the holder reference first and
 * then nulls the field, and it throws IllegalStateException if called again.
 */
package com.bratedex.titanup.Adapters.TerminalAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class TerminalHolder_ViewBinding implements Unbinder {
  private TerminalHolder target;

  @UiThread
  public TerminalHolder_ViewBinding(TerminalHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
