/*
 * Fills the five view fields of an article row holder from the row view, and unbind clears them
 * again.
 */
package com.bratedex.titanup.Adapters.ArticlesAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class ArticlesHolder_ViewBinding implements Unbinder {
  private ArticlesHolder target;

  /**
   * Each lookup is optional, so a row layout without one of these ids leaves that field null
   * instead of throwing.
   */
  @UiThread
  public ArticlesHolder_ViewBinding(ArticlesHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvCurrency = Utils.findOptionalViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", TextView.class);
    target.tvWeight = Utils.findOptionalViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.ivCheck = Utils.findOptionalViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlesHolder target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to the row's views.
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvCurrency = null;
    target.tvWeight = null;
    target.ivCheck = null;
  }
}
