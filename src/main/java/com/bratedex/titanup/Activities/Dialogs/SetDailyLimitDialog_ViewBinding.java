/*
 * Connects a SetDailyLimitDialog to its window's views. The optional input is stored in etInput,
 * and the required save button forwards debounced clicks to saveListener. unbind clears both and
 * throws if it is called again.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class SetDailyLimitDialog_ViewBinding implements Unbinder {
  private SetDailyLimitDialog target;

  private View view7f090075;

  public SetDailyLimitDialog_ViewBinding(SetDailyLimitDialog target) {
    // Binds against the decor view, so binding has to happen after setContentView, as onCreate
    // does, for etInput to be found.
    this(target, target.getWindow().getDecorView());
  }

  public SetDailyLimitDialog_ViewBinding(final SetDailyLimitDialog target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findOptionalViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    // findRequiredView throws when btnSave is absent, which lets unbind detach its listener
    // without a null check.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'saveListener'");
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveListener();
      }
    });
  }

  @Override
  public void unbind() {
    SetDailyLimitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;

    view7f090075.setOnClickListener(null);
    view7f090075 = null;
  }
}
