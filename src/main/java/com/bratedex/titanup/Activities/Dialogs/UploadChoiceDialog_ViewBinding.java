/*
 * Wires UploadChoiceDialog to its views. It fills btnClose and attaches debounced click handlers
 * to tvPhotos and tvCamera when those views exist, keeping those views so unbind can detach the
 * handlers. The one-argument constructor binds against the activity window's decor view.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class UploadChoiceDialog_ViewBinding implements Unbinder {
  private UploadChoiceDialog target;

  private View view7f0902c7;

  private View view7f090273;

  @UiThread
  public UploadChoiceDialog_ViewBinding(UploadChoiceDialog target) {
    // The decor view is the root of the whole window, so the lookups search everything set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadChoiceDialog_ViewBinding(final UploadChoiceDialog target, View source) {
    this.target = target;

    View view;
    target.btnClose = Utils.findOptionalViewAsType(source, R.id.btnClose, "field 'btnClose'", Button.class);
    // A plain findViewById instead of a required lookup, matching the @Optional click methods: a
    // missing view is simply skipped.
    view = source.findViewById(R.id.tvPhotos);
    if (view != null) {
      // Stored only when the view is found, which is why unbind checks these fields for null.
      view7f0902c7 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.photosListener();
        }
      });
    }
    view = source.findViewById(R.id.tvCamera);
    if (view != null) {
      view7f090273 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cameraListener();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadChoiceDialog target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;

    // Removing the listeners drops the references each view held back to the activity.
    if (view7f0902c7 != null) {
      view7f0902c7.setOnClickListener(null);
      view7f0902c7 = null;
    }
    if (view7f090273 != null) {
      view7f090273.setOnClickListener(null);
      view7f090273 = null;
    }
  }
}
