/*
 * Sets each view field of an ArticlesSalesHolder by finding its id in the row view, and sets each
 * back to null on unbind. Each lookup is optional, so a missing id leaves its field null rather
 * than failing. Unbind may run once per binding, since it clears the target before clearing the
 * fields.
 */
package com.bratedex.titanup.Adapters.ArticlesSalesAdaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class ArticlesSalesHolder_ViewBinding implements Unbinder {
  private ArticlesSalesHolder target;

  @UiThread
  public ArticlesSalesHolder_ViewBinding(ArticlesSalesHolder target, View source) {
    this.target = target;

    // The description string is used in the error raised when the view under this id is not of the
    // requested class.
    target.tvArticleId = Utils.findOptionalViewAsType(source, R.id.tvArticleId, "field 'tvArticleId'", TextView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvQuantity = Utils.findOptionalViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvWeight = Utils.findOptionalViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvSum = Utils.findOptionalViewAsType(source, R.id.tvSum, "field 'tvSum'", TextView.class);
    target.ivPlus = Utils.findOptionalViewAsType(source, R.id.ivPlus, "field 'ivPlus'", ImageView.class);
    target.ivMinus = Utils.findOptionalViewAsType(source, R.id.ivMinus, "field 'ivMinus'", ImageView.class);
    target.ivRemove = Utils.findOptionalViewAsType(source, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
    // mainContainer must be a LinearLayout in the layout, since the field and the lookup class are
    // both LinearLayout.
    target.mainContainer = Utils.findOptionalViewAsType(source, R.id.mainContainer, "field 'mainContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlesSalesHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first leaves this binding holding nothing of the holder after unbind
    // returns.
    this.target = null;

    target.tvArticleId = null;
    target.tvTitle = null;
    target.tvQuantity = null;
    target.tvPrice = null;
    target.tvWeight = null;
    target.tvSum = null;
    target.ivPlus = null;
    target.ivMinus = null;
    target.ivRemove = null;
    target.mainContainer = null;
  }
}
