/*
 * Links a PartnersHolder's fields to the views inside a partner row and unlinks them again, as
 * ButterKnife's Unbinder. The constructor resolves every view id against the source view and
 * stores it on the holder; unbind drops the holder reference first and then sets each of the seven
 * fields to null.
 */
package com.bratedex.titanup.Adapters.PartnersAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class PartnersHolder_ViewBinding implements Unbinder {
  private PartnersHolder target;

  @UiThread
  public PartnersHolder_ViewBinding(PartnersHolder target, View source) {
    this.target = target;

    // Each lookup is optional, so an id missing from the layout gives a null field rather than an
    // exception.
    target.tvContractDate = Utils.findOptionalViewAsType(source, R.id.tvContractDate, "field 'tvContractDate'", TextView.class);
    target.tvDomestic = Utils.findOptionalViewAsType(source, R.id.tvDomestic, "field 'tvDomestic'", TextView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvEmail = Utils.findOptionalViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findOptionalViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvDailyLimit = Utils.findOptionalViewAsType(source, R.id.tvDailyLimit, "field 'tvDailyLimit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnersHolder target = this.target;
    // target is cleared on the first call, so calling unbind twice raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContractDate = null;
    target.tvDomestic = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.tvDailyLimit = null;
  }
}
