/*
 * Connects the views of a plates-change layout to a ChangePlatesFragment and routes taps to its
 * handlers. The constructor looks each id up in the given root view and stores the view in the
 * fragment's field. For the four clickable ids it also keeps its own reference so that unbind can
 * detach the listener later. The superclass binds the shared base views first and is released
 * last, so the constructor and unbind mirror each other. An id missing from the layout leaves its
 * field null and gets no listener.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.ContainerLinearLayout;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;
import com.bratedex.titanup.Utilities.ValidateView.ValidateTextView;

public class ChangePlatesFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  private ChangePlatesFragment target;

  private View llVehicleView;

  private View btnSaveView;

  private View btnCancelView;

  private View llContainerView;

  public ChangePlatesFragment_ViewBinding(final ChangePlatesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the llVehicle field and its click listener, so a missing id leaves
    // the field null and skips the listener step below.
    view = source.findViewById(R.id.llVehicle);
    target.llVehicle = Utils.castView(view, R.id.llVehicle, "field 'llVehicle'", ContainerLinearLayout.class);
    if (view != null) {
      llVehicleView = view;
      // The debouncing listener ignores further clicks until it re-enables itself on the main
      // thread, so a quick double tap calls vehicleListener once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.vehicleListener();
        }
      });
    }
    // These views get no click handling; findOptionalViewAsType gives null for an absent id
    // instead of throwing.
    target.tvVehicle = Utils.findOptionalViewAsType(source, R.id.tvVehicle, "field 'tvVehicle'", ValidateTextView.class);
    target.ivVehicle = Utils.findOptionalViewAsType(source, R.id.ivVehicle, "field 'ivVehicle'", ImageView.class);
    target.etTrailer = Utils.findOptionalViewAsType(source, R.id.etTrailer, "field 'etTrailer'", ValidateEditText.class);
    target.etTrailerTruck = Utils.findOptionalViewAsType(source, R.id.etTrailerTruck, "field 'etTrailerTruck'", ValidateEditText.class);
    target.tvDriver = Utils.findOptionalViewAsType(source, R.id.tvDriver, "field 'tvDriver'", ValidateTextView.class);
    target.tvTransporter = Utils.findOptionalViewAsType(source, R.id.tvTransporter, "field 'tvTransporter'", ValidateTextView.class);
    target.llTransporter = Utils.findOptionalViewAsType(source, R.id.llTransporter, "field 'llTransporter'", LinearLayout.class);
    target.llDriver = Utils.findOptionalViewAsType(source, R.id.llDriver, "field 'llDriver'", LinearLayout.class);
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
    ChangePlatesFragment target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llVehicle = null;
    target.tvVehicle = null;
    target.ivVehicle = null;
    target.etTrailer = null;
    target.etTrailerTruck = null;
    target.tvDriver = null;
    target.tvTransporter = null;
    target.llTransporter = null;
    target.llDriver = null;

    // Only views that were found got a listener, so the null checks skip the rest; detaching drops
    // each listener's reference to the fragment.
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

    // Runs last so the base views are released after this class's own.
    super.unbind();
  }
}
