/*
 * Connects a SalesOrdersFilterDialog to its layout. The constructor looks up ten optional views by
 * id and writes them into the dialog's fields. It then finds eight clickable rows and buttons;
 * each one present is stored in a field and given a debouncing click listener that forwards to one
 * of the dialog's handler methods. unbind reverses this by nulling the dialog's view fields and
 * detaching every stored listener, and it can run only once per binding. Every lookup is optional,
 * so a layout without one of these ids leaves the matching field null or the handler unwired
 * rather than failing.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.tablayout.SegmentTabLayout;
import com.bratedex.titanup.R;

public class SalesOrdersFilterDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled; unbind sets this to null, and that is how a second unbind
   * is detected.
   */
  private SalesOrdersFilterDialog target;

  /**
   * Each of these view fields keeps a clicked view so unbind can remove its listener; a field
   * stays null when its id was absent from the layout.
   */
  private View view7f0901e6;

  private View view7f0901cf;

  private View view7f0901e4;

  private View view7f0901d5;

  private View view7f0901d6;

  private View view7f090267;

  private View view7f090277;

  private View view7f090278;

  public SalesOrdersFilterDialog_ViewBinding(SalesOrdersFilterDialog target) {
    // Binds against the dialog window's decor view, so lookups only find views once the dialog's
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SalesOrdersFilterDialog_ViewBinding(final SalesOrdersFilterDialog target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType gives null for a missing id and casts a found view to the given
    // class; the quoted string names the field in the error raised when the cast fails.
    target.tvOrderYear = Utils.findOptionalViewAsType(source, R.id.tvOrderYear, "field 'tvOrderYear'", TextView.class);
    target.etOrderNumber = Utils.findOptionalViewAsType(source, R.id.etOrderNumber, "field 'etOrderNumber'", EditText.class);
    target.tvBuyer = Utils.findOptionalViewAsType(source, R.id.tvBuyer, "field 'tvBuyer'", TextView.class);
    target.ivStatus = Utils.findOptionalViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvDateFrom = Utils.findOptionalViewAsType(source, R.id.tvDateFrom, "field 'tvDateFrom'", TextView.class);
    target.tvDateTo = Utils.findOptionalViewAsType(source, R.id.tvDateTo, "field 'tvDateTo'", TextView.class);
    target.tvStatus = Utils.findOptionalViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.llBuyer = Utils.findOptionalViewAsType(source, R.id.llBuyer, "field 'llBuyer'", LinearLayout.class);
    // The tab layout is looked up under the id tlTabs but stored in tlOrderDetails, so renaming
    // either side must keep this pairing.
    target.tlOrderDetails = Utils.findOptionalViewAsType(source, R.id.tlTabs, "field 'tlOrderDetails'", SegmentTabLayout.class);
    target.rvTerminals = Utils.findOptionalViewAsType(source, R.id.rvTerminals, "field 'rvTerminals'", RecyclerView.class);
    // Click targets use plain findViewById, so a missing view is skipped entirely, leaving its
    // field null and its handler unreachable.
    view = source.findViewById(R.id.rlYear);
    if (view != null) {
      view7f0901e6 = view;
      // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
      // the main thread, so a quick double tap calls yearClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.yearClicked();
        }
      });
    }
    view = source.findViewById(R.id.rlBuyer);
    if (view != null) {
      view7f0901cf = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.buyerClicked();
        }
      });
    }
    view = source.findViewById(R.id.rlStatus);
    if (view != null) {
      view7f0901e4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The status row calls createdClicked rather than a status-named handler; the pairing is
          // by id, so check both ends when changing either.
          target.createdClicked();
        }
      });
    }
    view = source.findViewById(R.id.rlDateFrom);
    if (view != null) {
      view7f0901d5 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.dateFromClicked();
        }
      });
    }
    view = source.findViewById(R.id.rlDateTo);
    if (view != null) {
      view7f0901d6 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.dateToClicked();
        }
      });
    }
    // tvApply, tvClear and tvClose map to applyClicked, deleteClicked and closeClicked, in that
    // order.
    view = source.findViewById(R.id.tvApply);
    if (view != null) {
      view7f090267 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.applyClicked();
        }
      });
    }
    view = source.findViewById(R.id.tvClear);
    if (view != null) {
      view7f090277 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.deleteClicked();
        }
      });
    }
    view = source.findViewById(R.id.tvClose);
    if (view != null) {
      view7f090278 = view;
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
    SalesOrdersFilterDialog target = this.target;
    // Reading target and then nulling it first makes a second unbind throw instead of touching the
    // dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields releases the layout while the dialog object lives on; the dialog
    // must not use these fields after this point.
    target.tvOrderYear = null;
    target.etOrderNumber = null;
    target.tvBuyer = null;
    target.ivStatus = null;
    target.tvDateFrom = null;
    target.tvDateTo = null;
    target.tvStatus = null;
    target.llBuyer = null;
    target.tlOrderDetails = null;
    target.rvTerminals = null;

    // Each listener is removed only if its view was found during binding, mirroring the null
    // checks in the constructor.
    if (view7f0901e6 != null) {
      view7f0901e6.setOnClickListener(null);
      view7f0901e6 = null;
    }
    if (view7f0901cf != null) {
      view7f0901cf.setOnClickListener(null);
      view7f0901cf = null;
    }
    if (view7f0901e4 != null) {
      view7f0901e4.setOnClickListener(null);
      view7f0901e4 = null;
    }
    if (view7f0901d5 != null) {
      view7f0901d5.setOnClickListener(null);
      view7f0901d5 = null;
    }
    if (view7f0901d6 != null) {
      view7f0901d6.setOnClickListener(null);
      view7f0901d6 = null;
    }
    if (view7f090267 != null) {
      view7f090267.setOnClickListener(null);
      view7f090267 = null;
    }
    if (view7f090277 != null) {
      view7f090277.setOnClickListener(null);
      view7f090277 = null;
    }
    if (view7f090278 != null) {
      view7f090278.setOnClickListener(null);
      view7f090278 = null;
    }
  }
}
