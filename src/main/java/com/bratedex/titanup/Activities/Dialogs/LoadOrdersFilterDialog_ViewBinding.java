/*
 * Binds a LoadOrdersFilterDialog to a view tree and later undoes that binding through
 * ButterKnife's Unbinder contract. The constructor looks up eleven widgets by id and stores them
 * in the target's fields. Every lookup is optional, so a view missing from the layout leaves its
 * field null. Nine clickable views, each only when present, get a debouncing listener that
 * forwards to a target method. Each of those views is kept in a field of its own so unbind can
 * detach exactly the listeners that were set. unbind clears the target reference first, so a
 * second call throws IllegalStateException.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.tablayout.SegmentTabLayout;
import com.bratedex.titanup.R;

public class LoadOrdersFilterDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a non-null value means the bindings are still
   * live.
   */
  private LoadOrdersFilterDialog target;

  /**
   * This and each view field below holds a clickable view found during binding, or stays null when
   * the layout lacks it.
   */
  private View view2131296573;

  private View view2131296685;

  private View view2131296731;

  private View view2131296730;

  private View view2131296520;

  private View view2131296527;

  private View view2131296871;

  private View view2131296887;

  private View view2131296888;

  public LoadOrdersFilterDialog_ViewBinding(LoadOrdersFilterDialog target) {
    // Uses the dialog window's decor view as the root, so every id is searched across the whole
    // dialog.
    this(target, target.getWindow().getDecorView());
  }

  public LoadOrdersFilterDialog_ViewBinding(final LoadOrdersFilterDialog target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType casts the view to the given class and returns null when the id is
    // absent, leaving that field null on the target.
    target.tvOrderYear = Utils.findOptionalViewAsType(source, R.id.tvOrderYear, "field 'tvOrderYear'", TextView.class);
    target.etOrderNumber = Utils.findOptionalViewAsType(source, R.id.etOrderNumber, "field 'etOrderNumber'", EditText.class);
    target.tvDateFrom = Utils.findOptionalViewAsType(source, R.id.tvDateFrom, "field 'tvDateFrom'", TextView.class);
    target.tvDateTo = Utils.findOptionalViewAsType(source, R.id.tvDateTo, "field 'tvDateTo'", TextView.class);
    target.tlOrderDetails = Utils.findOptionalViewAsType(source, R.id.tlTabs, "field 'tlOrderDetails'", SegmentTabLayout.class);
    target.tvStatus = Utils.findOptionalViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvBuyer = Utils.findOptionalViewAsType(source, R.id.tvBuyer, "field 'tvBuyer'", TextView.class);
    target.tvTransporter = Utils.findOptionalViewAsType(source, R.id.tvTransporter, "field 'tvTransporter'", TextView.class);
    target.llBuyer = Utils.findOptionalViewAsType(source, R.id.llBuyer, "field 'llBuyer'", LinearLayout.class);
    target.llTransporter = Utils.findOptionalViewAsType(source, R.id.llTransporter, "field 'llTransporter'", LinearLayout.class);
    target.rvTerminals = Utils.findOptionalViewAsType(source, R.id.rvTerminals, "field 'rvTerminals'", RecyclerView.class);
    // findViewById returns null for an absent id, so the listener and its field are set only when
    // the container exists.
    view = source.findViewById(R.id.rlYear);
    if (view != null) {
      view2131296573 = view;
      // The debouncing listener drops a rapid repeat tap, so one burst of taps calls yearClicked
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.yearClicked();
        }
      });
    }
    view = source.findViewById(R.id.rlBuyer);
    if (view != null) {
      view2131296685 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.buyerClicked();
        }
      });
    }
    view = source.findViewById(R.id.rlTransporter);
    if (view != null) {
      view2131296731 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The transporter row forwards to outClicked.
          target.outClicked();
        }
      });
    }
    view = source.findViewById(R.id.rlStatus);
    if (view != null) {
      view2131296730 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.statusClicked();
        }
      });
    }
    view = source.findViewById(R.id.rlDateFrom);
    if (view != null) {
      view2131296520 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.dateFromClicked();
        }
      });
    }
    view = source.findViewById(R.id.rlDateTo);
    if (view != null) {
      view2131296527 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.dateToClicked();
        }
      });
    }
    view = source.findViewById(R.id.tvApply);
    if (view != null) {
      view2131296871 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.applyClicked();
        }
      });
    }
    view = source.findViewById(R.id.tvClear);
    if (view != null) {
      view2131296887 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clear button forwards to deleteClicked.
          target.deleteClicked();
        }
      });
    }
    view = source.findViewById(R.id.tvClose);
    if (view != null) {
      view2131296888 = view;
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
    LoadOrdersFilterDialog target = this.target;
    // Guards against a double unbind, because the target reference was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the widget fields releases the target's references to the view tree.
    target.tvOrderYear = null;
    target.etOrderNumber = null;
    target.tvDateFrom = null;
    target.tvDateTo = null;
    target.tlOrderDetails = null;
    target.tvStatus = null;
    target.tvBuyer = null;
    target.tvTransporter = null;
    target.llBuyer = null;
    target.llTransporter = null;
    target.rvTerminals = null;

    // These null checks mirror the optional lookups: only views that were found had a listener
    // set, so only they are detached.
    if (view2131296573 != null) {
      view2131296573.setOnClickListener(null);
      view2131296573 = null;
    }
    if (view2131296685 != null) {
      view2131296685.setOnClickListener(null);
      view2131296685 = null;
    }
    if (view2131296731 != null) {
      view2131296731.setOnClickListener(null);
      view2131296731 = null;
    }
    if (view2131296730 != null) {
      view2131296730.setOnClickListener(null);
      view2131296730 = null;
    }
    if (view2131296520 != null) {
      view2131296520.setOnClickListener(null);
      view2131296520 = null;
    }
    if (view2131296527 != null) {
      view2131296527.setOnClickListener(null);
      view2131296527 = null;
    }
    if (view2131296871 != null) {
      view2131296871.setOnClickListener(null);
      view2131296871 = null;
    }
    if (view2131296887 != null) {
      view2131296887.setOnClickListener(null);
      view2131296887 = null;
    }
    if (view2131296888 != null) {
      view2131296888.setOnClickListener(null);
      view2131296888 = null;
    }
  }
}
