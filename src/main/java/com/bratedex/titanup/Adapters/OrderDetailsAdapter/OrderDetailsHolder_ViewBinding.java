/*
 * Connects an OrderDetailsHolder to its row view. It looks up each of the four text views by id,
 * stores each one in the matching public field, and undoes this in unbind.
 */
package com.bratedex.titanup.Adapters.OrderDetailsAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class OrderDetailsHolder_ViewBinding implements Unbinder {
  private OrderDetailsHolder target;

  public OrderDetailsHolder_ViewBinding(OrderDetailsHolder target, View source) {
    this.target = target;

    // The optional lookup sets the field to null, without throwing, when the layout has no view
    // with that id.
    target.tvArticleName = Utils.findOptionalViewAsType(source, R.id.tvArticleName, "field 'tvArticleName'", TextView.class);
    target.tvArticleQuantity = Utils.findOptionalViewAsType(source, R.id.tvArticleQuantity, "field 'tvArticleQuantity'", TextView.class);
    target.tvRemainingQuantity = Utils.findOptionalViewAsType(source, R.id.tvRemainingQuantity, "field 'tvRemainingQuantity'", TextView.class);
    target.tvWeight = Utils.findOptionalViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsHolder target = this.target;
    // Clearing target before the fields means a second unbind throws. Setting the fields to null
    // removes the holder's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArticleName = null;
    target.tvArticleQuantity = null;
    target.tvRemainingQuantity = null;
    target.tvWeight = null;
  }
}
