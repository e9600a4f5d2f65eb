/*
 * Looks up the optional baseContainer FrameLayout in the source view and assigns it to the
 * fragment; unbind sets that field back to null.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.baseContainer = Utils.findOptionalViewAsType(source, R.id.baseContainer, "field 'baseContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    // The first unbind clears target, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseContainer = null;
  }
}
