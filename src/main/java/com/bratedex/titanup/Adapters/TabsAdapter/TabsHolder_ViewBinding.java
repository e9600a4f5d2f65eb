/*
 * Links a TabsHolder's ivTabIcon and tvTabName to views in its row and can clear them again. The
 * constructor looks each id up in source and leaves a field null if the id is absent. unbind drops
 * the holder reference before nulling the fields, so a second call throws IllegalStateException.
 */
package com.bratedex.titanup.Adapters.TabsAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class TabsHolder_ViewBinding implements Unbinder {
  private TabsHolder target;

  @UiThread
  public TabsHolder_ViewBinding(TabsHolder target, View source) {
    this.target = target;

    target.ivTabIcon = Utils.findOptionalViewAsType(source, R.id.ivTabIcon, "field 'ivTabIcon'", ImageView.class);
    target.tvTabName = Utils.findOptionalViewAsType(source, R.id.tvTabName, "field 'tvTabName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTabIcon = null;
    target.tvTabName = null;
  }
}
