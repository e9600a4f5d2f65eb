/*
 * Connects AssignTransporterFragment's view fields and click handlers to the views inside a given
 * source view, and disconnects them again. The constructor runs the parent binding first. Then,
 * for each id, it looks up the view, stores it in the fragment field if there is one, and attaches
 * a debouncing click listener that calls the matching fragment method. Every view that gets a
 * listener is also kept here so unbind can detach it. unbind may run once per binding; a second
 * call throws.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.ContainerLinearLayout;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;
import com.bratedex.titanup.Utilities.ValidateView.ValidateTextView;

public class AssignTransporterFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already released.
   */
  private AssignTransporterFragment target;

  /**
   * Kept only so unbind can remove the click listeners; each stays null when its view is missing
   * from the layout.
   */
  private View llTransporterView;
  private View llDriverView;
  private View llVehicleView;
  private View btnSaveView;
  private View btnCancelView;
  private View llContainerView;

  public AssignTransporterFragment_ViewBinding(final AssignTransporterFragment target,
      View source) {
    // The parent binding runs before this class binds its own fields.
    super(target, source);

    this.target = target;

    View view;
    // findViewById returns null for a missing id; the listener below is attached only when the
    // view exists, matching the fragment's @Optional handlers.
    view = source.findViewById(R.id.llTransporter);
    target.llTransporter = Utils.castView(view, R.id.llTransporter, "field 'llTransporter'", ContainerLinearLayout.class);
    if (view != null) {
      llTransporterView = view;
      // ButterKnife's debouncing listener ignores rapid repeat taps, so one quick double tap does
      // not open two picker dialogs.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.transporterListener();
        }
      });
    }
    // Optional lookup: the field is left null instead of failing when the layout has no such view.
    target.tvTransporter = Utils.findOptionalViewAsType(source, R.id.tvTransporter, "field 'tvTransporter'", ValidateTextView.class);
    target.ivTransporter = Utils.findOptionalViewAsType(source, R.id.ivTransporter, "field 'ivTransporter'", ImageView.class);
    view = source.findViewById(R.id.llDriver);
    target.llDriver = Utils.castView(view, R.id.llDriver, "field 'llDriver'", ContainerLinearLayout.class);
    if (view != null) {
      llDriverView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.driverListener();
        }
      });
    }
    target.tvDriver = Utils.findOptionalViewAsType(source, R.id.tvDriver, "field 'tvDriver'", ValidateTextView.class);
    target.ivDriver = Utils.findOptionalViewAsType(source, R.id.ivDriver, "field 'ivDriver'", ImageView.class);
    view = source.findViewById(R.id.llVehicle);
    target.llVehicle = Utils.castView(view, R.id.llVehicle, "field 'llVehicle'", ContainerLinearLayout.class);
    if (view != null) {
      llVehicleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.vehicleListener();
        }
      });
    }
    target.tvVehicle = Utils.findOptionalViewAsType(source, R.id.tvVehicle, "field 'tvVehicle'", ValidateTextView.class);
    target.ivVehicle = Utils.findOptionalViewAsType(source, R.id.ivVehicle, "field 'ivVehicle'", ImageView.class);
    target.etTrailer = Utils.findOptionalViewAsType(source, R.id.etTrailer, "field 'etTrailer'", ValidateEditText.class);
    target.etTrailerTruck = Utils.findOptionalViewAsType(source, R.id.etTrailerTruck, "field 'etTrailerTruck'", ValidateEditText.class);
    // The save, cancel and container views get no fragment field, only a click handler and a
    // reference kept for unbind.
    view = source.findViewById(R.id.btnSave);
    if (view != null) {
      btnSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.saveListener();
        }
      });
    }
    view = source.findViewById(R.id.btnCancel);
    if (view != null) {
      btnCancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cancelListener();
        }
      });
    }
    view = source.findViewById(R.id.llContainer);
    if (view != null) {
      llContainerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.containerListener();
        }
      });
    }
  }

  @Override
  public void unbind() {
    AssignTransporterFragment target = this.target;
    // Guards against a double unbind; because target is cleared on the next line, the second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTransporter = null;
    target.tvTransporter = null;
    target.ivTransporter = null;
    target.llDriver = null;
    target.tvDriver = null;
    target.ivDriver = null;
    target.llVehicle = null;
    target.tvVehicle = null;
    target.ivVehicle = null;
    target.etTrailer = null;
    target.etTrailerTruck = null;

    // Removing the listener drops the view's reference back to the fragment, so the views can no
    // longer call into it.
    if (llTransporterView != null) {
      llTransporterView.setOnClickListener(null);
      llTransporterView = null;
    }
    if (llDriverView != null) {
      llDriverView.setOnClickListener(null);
      llDriverView = null;
    }
    if (llVehicleView != null) {
      llVehicleView.setOnClickListener(null);
      llVehicleView = null;
    }
    if (btnSaveView != null) {
      btnSaveView.setOnClickListener(null);
      btnSaveView = null;
    }
    if (btnCancelView != null) {
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;
    }
    if (llContainerView != null) {
      llContainerView.setOnClickListener(null);
      llContainerView = null;
    }

    // Runs last, so the parent's fields are released after this class's own.
    super.unbind();
  }
}
