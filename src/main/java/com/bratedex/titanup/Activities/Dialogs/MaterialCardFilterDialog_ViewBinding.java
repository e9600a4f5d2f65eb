/*
 * Connects a MaterialCardFilterDialog to its layout. The constructor looks up four text views and
 * one linear layout by id and writes them into the dialog's fields. It then finds seven clickable
 * views and gives each a click listener that calls one dialog method. Each clickable view is kept
 * in its own field so that unbind can later remove its listener. Bind once and unbind once; a
 * second unbind throws.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class MaterialCardFilterDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private MaterialCardFilterDialog target;

  /**
   * The clickable views found at bind time are held only so unbind can remove their listeners.
   * Each stays null when its id is not in the layout.
   */
  private View rlBuyerView;

  private View rlProductView;

  private View rlDateFromView;

  private View rlDateToView;

  private View tvApplyView;

  private View tvClearView;

  private View tvCloseView;

  /**
   * Searches from the dialog window's decor view, so the dialog's content must be set before this
   * runs, or every optional lookup leaves its field null.
   */
  public MaterialCardFilterDialog_ViewBinding(MaterialCardFilterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaterialCardFilterDialog_ViewBinding(final MaterialCardFilterDialog target, View source) {
    this.target = target;

    View view;
    // An optional lookup leaves the field null, rather than throwing, when the id is missing.
    // Dialog code that reads these fields has to cope with null if the layout lacks them.
    target.tvBuyer = Utils.findOptionalViewAsType(source, R.id.tvBuyer, "field 'tvBuyer'", TextView.class);
    target.tvDateFrom = Utils.findOptionalViewAsType(source, R.id.tvDateFrom, "field 'tvDateFrom'", TextView.class);
    target.tvDateTo = Utils.findOptionalViewAsType(source, R.id.tvDateTo, "field 'tvDateTo'", TextView.class);
    target.tvProduct = Utils.findOptionalViewAsType(source, R.id.tvProduct, "field 'tvProduct'", TextView.class);
    target.llBuyer = Utils.findOptionalViewAsType(source, R.id.llBuyer, "field 'llBuyer'", LinearLayout.class);
    // A clickable view is wired only if findViewById returns it. DebouncingOnClickListener drops a
    // repeat click that arrives before the previous one has been handled, so a quick double tap
    // runs the dialog method once.
    view = source.findViewById(R.id.rlBuyer);
    if (view != null) {
      rlBuyerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.buyerClicked();
        }
      });
    }
    // The product row calls createdClicked, and the Clear view below calls deleteClicked. Keep
    // these pairings intact if either side is renamed.
    view = source.findViewById(R.id.rlProduct);
    if (view != null) {
      rlProductView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.createdClicked();
        }
      });
    }
    view = source.findViewById(R.id.rlDateFrom);
    if (view != null) {
      rlDateFromView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.dateFromClicked();
        }
      });
    }
    view = source.findViewById(R.id.rlDateTo);
    if (view != null) {
      rlDateToView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.dateToClicked();
        }
      });
    }
    view = source.findViewById(R.id.tvApply);
    if (view != null) {
      tvApplyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.applyClicked();
        }
      });
    }
    view = source.findViewById(R.id.tvClear);
    if (view != null) {
      tvClearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.deleteClicked();
        }
      });
    }
    view = source.findViewById(R.id.tvClose);
    if (view != null) {
      tvCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.closeClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second call throw. The view fields are then nulled and every
    // listener is removed, so the anonymous listeners, which hold the dialog, no longer keep it
    // reachable from its views.
    MaterialCardFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyer = null;
    target.tvDateFrom = null;
    target.tvDateTo = null;
    target.tvProduct = null;
    target.llBuyer = null;

    if (rlBuyerView != null) {
      rlBuyerView.setOnClickListener(null);
      rlBuyerView = null;
    }
    if (rlProductView != null) {
      rlProductView.setOnClickListener(null);
      rlProductView = null;
    }
    if (rlDateFromView != null) {
      rlDateFromView.setOnClickListener(null);
      rlDateFromView = null;
    }
    if (rlDateToView != null) {
      rlDateToView.setOnClickListener(null);
      rlDateToView = null;
    }
    if (tvApplyView != null) {
      tvApplyView.setOnClickListener(null);
      tvApplyView = null;
    }
    if (tvClearView != null) {
      tvClearView.setOnClickListener(null);
      tvClearView = null;
    }
    if (tvCloseView != null) {
      tvCloseView.setOnClickListener(null);
      tvCloseView = null;
    }
  }
}
