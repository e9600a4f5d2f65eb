/*
 * Binds an OrderStatusFilterDialog to its layout. Three optional view fields (the buyer text, the
 * from-date text and the buyer row) are filled, and five clickable views each get a debounced
 * listener that calls the matching dialog method. The clickable views are kept so unbind can
 * remove their listeners. unbind also nulls the three fields and works only once.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class OrderStatusFilterDialog_ViewBinding implements Unbinder {
  private OrderStatusFilterDialog target;

  private View rlBuyerView;

  private View rlDateFromView;

  private View tvApplyView;

  private View tvClearView;

  private View tvCloseView;

  /**
   * Looks up views under the decor view, so this must run after setContentView. The dialog's
   * onCreate meets this by binding right after it sets its content.
   */
  public OrderStatusFilterDialog_ViewBinding(OrderStatusFilterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderStatusFilterDialog_ViewBinding(final OrderStatusFilterDialog target, View source) {
    this.target = target;

    View view;
    // A missing id leaves the field null. The dialog uses these fields without null checks, so its
    // layout needs all three.
    target.tvBuyer = Utils.findOptionalViewAsType(source, R.id.tvBuyer, "field 'tvBuyer'", TextView.class);
    target.tvDateFrom = Utils.findOptionalViewAsType(source, R.id.tvDateFrom, "field 'tvDateFrom'", TextView.class);
    target.llBuyer = Utils.findOptionalViewAsType(source, R.id.llBuyer, "field 'llBuyer'", LinearLayout.class);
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
    // The Clear view calls deleteClicked, which replaces the filter input.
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
    // Clearing target first makes a second unbind throw. The listener removals below drop the
    // anonymous listeners, each of which holds the dialog.
    OrderStatusFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyer = null;
    target.tvDateFrom = null;
    target.llBuyer = null;

    if (rlBuyerView != null) {
      rlBuyerView.setOnClickListener(null);
      rlBuyerView = null;
    }
    if (rlDateFromView != null) {
      rlDateFromView.setOnClickListener(null);
      rlDateFromView = null;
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
