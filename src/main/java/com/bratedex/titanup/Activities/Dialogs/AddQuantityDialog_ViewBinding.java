/*
 * Connects AddQuantityDialog to its layout: it looks up the input field and the save button in the
 * source view, and sends debounced save clicks to saveListener. unbind undoes this and may run
 * only once. The one-argument constructor uses the dialog window's decor view as the source.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class AddQuantityDialog_ViewBinding implements Unbinder {
  private AddQuantityDialog target;

  private View view2131296373;

  @UiThread
  public AddQuantityDialog_ViewBinding(AddQuantityDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQuantityDialog_ViewBinding(final AddQuantityDialog target, View source) {
    this.target = target;

    View view;
    // etInput is optional, so a layout without it leaves the field null; btnSave is required, and
    // binding throws if it is missing.
    target.etInput = Utils.findOptionalViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'saveListener'");
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveListener();
      }
    });
  }

  @Override
  public void unbind() {
    AddQuantityDialog target = this.target;
    // The first call clears target, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;

    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
