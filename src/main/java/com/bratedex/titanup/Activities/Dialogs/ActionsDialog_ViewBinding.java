/*
 * Connects ActionsDialog's bound fields and click methods to the views in its layout, and undoes
 * that on unbind. The one-argument constructor searches the dialog window's decor view, so views
 * can only be found after setContentView has run. Every lookup tolerates a missing id: container
 * fields stay null, and a click listener is attached only when its view exists. Each clickable
 * view is kept in a field so unbind can detach its listener later.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class ActionsDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind clears it and uses a null value to detect a
   * second call.
   */
  private ActionsDialog target;

  /**
   * Each holds the view that received a click listener, or stays null when that id is absent from
   * the layout, so unbind can skip it.
   */
  private View tvCancelView;
  private View rlEditSalesOrderView;
  private View rlCloneSalesOrderView;
  private View rlCreateLoadOrderView;
  private View rlAssignTransporterView;
  private View rlChangePlateView;
  private View rlAcceptByTransporterView;
  private View rlCancelOrderView;
  private View rlRejectOrderView;
  private View rlDeliveredView;
  private View rlPreviewImageView;

  /**
   * Binds against the decor view of the dialog's window. getWindow must return a window at this
   * point, which holds once the dialog has been constructed.
   */
  public ActionsDialog_ViewBinding(ActionsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActionsDialog_ViewBinding(final ActionsDialog target, View source) {
    this.target = target;

    View view;
    // The optional lookup returns null instead of throwing when an id is missing, so a layout
    // without a given row leaves that field null rather than failing the bind.
    target.llCreateLoadOrder = Utils.findOptionalViewAsType(source, R.id.llCreateLoadOrder, "field 'llCreateLoadOrder'", LinearLayout.class);
    target.llAssignTransporter = Utils.findOptionalViewAsType(source, R.id.llAssignTransporter, "field 'llAssignTransporter'", LinearLayout.class);
    target.llChangePlate = Utils.findOptionalViewAsType(source, R.id.llChangePlate, "field 'llChangePlate'", LinearLayout.class);
    target.llAcceptByTransporter = Utils.findOptionalViewAsType(source, R.id.llAcceptByTransporter, "field 'llAcceptByTransporter'", LinearLayout.class);
    target.llCancelOrder = Utils.findOptionalViewAsType(source, R.id.llCancelOrder, "field 'llCancelOrder'", LinearLayout.class);
    target.llRejectOrder = Utils.findOptionalViewAsType(source, R.id.llRejectOrder, "field 'llRejectOrder'", LinearLayout.class);
    target.llCloneSalesOrder = Utils.findOptionalViewAsType(source, R.id.llCloneSalesOrder, "field 'llCloneSalesOrder'", LinearLayout.class);
    target.llEditSalesOrder = Utils.findOptionalViewAsType(source, R.id.llEditSalesOrder, "field 'llEditSalesOrder'", LinearLayout.class);
    target.llDelivered = Utils.findOptionalViewAsType(source, R.id.llDelivered, "field 'llDelivered'", LinearLayout.class);
    target.llPreviewImage = Utils.findOptionalViewAsType(source, R.id.llPreviewImage, "field 'llPreviewImage'", LinearLayout.class);
    // tvCancel is looked up once and used for both the field and the click listener. If it is
    // missing, the field is null and no listener is set.
    view = source.findViewById(R.id.tvCancel);
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    if (view != null) {
      tvCancelView = view;
      // ButterKnife's debouncing listener drops repeated taps that arrive before the previous one
      // is handled, so a fast double tap cannot start the same action twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cancelDialogClicked();
        }
      });
    }
    // Clicks are bound to the rl ids, while the dialog's visibility rules act on the ll
    // containers. A row becomes clickable only when both ids are in the layout.
    view = source.findViewById(R.id.rlEditSalesOrder);
    if (view != null) {
      rlEditSalesOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.editClicked();
        }
      });
    }
    view = source.findViewById(R.id.rlCloneSalesOrder);
    if (view != null) {
      rlCloneSalesOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cloneClicked();
        }
      });
    }
    view = source.findViewById(R.id.rlCreateLoadOrder);
    if (view != null) {
      rlCreateLoadOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.createLoadClicked();
        }
      });
    }
    view = source.findViewById(R.id.rlAssignTransporter);
    if (view != null) {
      rlAssignTransporterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.assignClicked();
        }
      });
    }
    view = source.findViewById(R.id.rlChangePlate);
    if (view != null) {
      rlChangePlateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.changePlateClick();
        }
      });
    }
    view = source.findViewById(R.id.rlAcceptByTransporter);
    if (view != null) {
      rlAcceptByTransporterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.acceptClicked();
        }
      });
    }
    view = source.findViewById(R.id.rlCancelOrder);
    if (view != null) {
      rlCancelOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cancelClicked();
        }
      });
    }
    view = source.findViewById(R.id.rlRejectOrder);
    if (view != null) {
      rlRejectOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.rejectClicked();
        }
      });
    }
    view = source.findViewById(R.id.rlDelivered);
    if (view != null) {
      rlDeliveredView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.deliveredClicked();
        }
      });
    }
    view = source.findViewById(R.id.rlPreviewImage);
    if (view != null) {
      rlPreviewImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.previewClicked();
        }
      });
    }
  }

  /**
   * May be called only once, because the second call finds target already null and throws. The
   * dialog's view fields are cleared first, then the listeners are detached.
   */
  @Override
  public void unbind() {
    ActionsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the dialog's view references lets the views be released even if the dialog object
    // itself is kept.
    target.llCreateLoadOrder = null;
    target.llAssignTransporter = null;
    target.llChangePlate = null;
    target.llAcceptByTransporter = null;
    target.llCancelOrder = null;
    target.llRejectOrder = null;
    target.llCloneSalesOrder = null;
    target.llEditSalesOrder = null;
    target.llDelivered = null;
    target.llPreviewImage = null;
    target.tvCancel = null;

    // Detaching the listeners matters because each anonymous listener holds target, so a view that
    // outlives the binding would otherwise keep the dialog reachable.
    if (tvCancelView != null) {
      tvCancelView.setOnClickListener(null);
      tvCancelView = null;
    }
    if (rlEditSalesOrderView != null) {
      rlEditSalesOrderView.setOnClickListener(null);
      rlEditSalesOrderView = null;
    }
    if (rlCloneSalesOrderView != null) {
      rlCloneSalesOrderView.setOnClickListener(null);
      rlCloneSalesOrderView = null;
    }
    if (rlCreateLoadOrderView != null) {
      rlCreateLoadOrderView.setOnClickListener(null);
      rlCreateLoadOrderView = null;
    }
    if (rlAssignTransporterView != null) {
      rlAssignTransporterView.setOnClickListener(null);
      rlAssignTransporterView = null;
    }
    if (rlChangePlateView != null) {
      rlChangePlateView.setOnClickListener(null);
      rlChangePlateView = null;
    }
    if (rlAcceptByTransporterView != null) {
      rlAcceptByTransporterView.setOnClickListener(null);
      rlAcceptByTransporterView = null;
    }
    if (rlCancelOrderView != null) {
      rlCancelOrderView.setOnClickListener(null);
      rlCancelOrderView = null;
    }
    if (rlRejectOrderView != null) {
      rlRejectOrderView.setOnClickListener(null);
      rlRejectOrderView = null;
    }
    if (rlDeliveredView != null) {
      rlDeliveredView.setOnClickListener(null);
      rlDeliveredView = null;
    }
    if (rlPreviewImageView != null) {
      rlPreviewImageView.setOnClickListener(null);
      rlPreviewImageView = null;
    }
  }
}
