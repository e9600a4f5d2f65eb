/*
 * Connects ClientUsageFilterDialog's view fields and click methods to the views found under a root
 * view, and undoes that in unbind. The constructor assigns the seven text fields. For each of the
 * eight clickable ids that exists, it attaches a DebouncingOnClickListener that forwards to the
 * matching dialog method and keeps the view so unbind can detach it. Every lookup is optional, so
 * an id missing from the layout leaves a null field or no handler instead of throwing. unbind may
 * run once; a second call throws IllegalStateException.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class ClientUsageFilterDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses its null state to detect a second call.
   */
  private ClientUsageFilterDialog target;

  /**
   * These eight fields hold the clickable views so unbind can remove their listeners; each stays
   * null when its id is not in the layout.
   */
  private View view7f0901d5;

  private View view7f0901d6;

  private View view7f0901de;

  private View view7f0901e3;

  private View view7f0901d8;

  private View view7f090267;

  private View view7f090277;

  private View view7f090278;

  public ClientUsageFilterDialog_ViewBinding(ClientUsageFilterDialog target) {
    // Searches from the window's decor view, so the content view must already be set, which is why
    // the dialog binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ClientUsageFilterDialog_ViewBinding(final ClientUsageFilterDialog target, View source) {
    this.target = target;

    View view;
    // Returns null when the id is absent and casts the view to the given class; the quoted text
    // names the member in the error raised for a wrong view type.
    target.etExternalId = Utils.findOptionalViewAsType(source, R.id.etExternalId, "field 'etExternalId'", EditText.class);
    target.etSearchTerm = Utils.findOptionalViewAsType(source, R.id.etSearchTerm, "field 'etSearchTerm'", EditText.class);
    target.tvDateFrom = Utils.findOptionalViewAsType(source, R.id.tvDateFrom, "field 'tvDateFrom'", TextView.class);
    target.tvDateTo = Utils.findOptionalViewAsType(source, R.id.tvDateTo, "field 'tvDateTo'", TextView.class);
    target.tvRecords = Utils.findOptionalViewAsType(source, R.id.tvRecords, "field 'tvRecords'", TextView.class);
    target.tvSortBy = Utils.findOptionalViewAsType(source, R.id.tvSortBy, "field 'tvSortBy'", TextView.class);
    target.tvDirection = Utils.findOptionalViewAsType(source, R.id.tvDirection, "field 'tvDirection'", TextView.class);
    view = Utils.findOptionalViewAsType(source, R.id.rlDateFrom, "method 'dateFromClicked'", View.class);
    if (view != null) {
      view7f0901d5 = view;
      // The debouncing listener drops further clicks on debounced views until the current click's
      // posted reset has run, so a quick double tap opens a picker once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.dateFromClicked();
        }
      });
    }
    view = Utils.findOptionalViewAsType(source, R.id.rlDateTo, "method 'dateToClicked'", View.class);
    if (view != null) {
      view7f0901d6 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.dateToClicked();
        }
      });
    }
    view = Utils.findOptionalViewAsType(source, R.id.rlRecords, "method 'recordsClicked'", View.class);
    if (view != null) {
      view7f0901de = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.recordsClicked();
        }
      });
    }
    view = Utils.findOptionalViewAsType(source, R.id.rlSortBy, "method 'sortByClicked'", View.class);
    if (view != null) {
      view7f0901e3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sortByClicked();
        }
      });
    }
    view = Utils.findOptionalViewAsType(source, R.id.rlDirection, "method 'directionClicked'", View.class);
    if (view != null) {
      view7f0901d8 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.directionClicked();
        }
      });
    }
    // Apply, Clear and Close are wired the same way as the rows above.
    view = Utils.findOptionalViewAsType(source, R.id.tvApply, "method 'applyClicked'", View.class);
    if (view != null) {
      view7f090267 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.applyClicked();
        }
      });
    }
    view = Utils.findOptionalViewAsType(source, R.id.tvClear, "method 'deleteClicked'", View.class);
    if (view != null) {
      view7f090277 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.deleteClicked();
        }
      });
    }
    view = Utils.findOptionalViewAsType(source, R.id.tvClose, "method 'closeClicked'", View.class);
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
    ClientUsageFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from holding onto its views after unbinding.
    target.etExternalId = null;
    target.etSearchTerm = null;
    target.tvDateFrom = null;
    target.tvDateTo = null;
    target.tvRecords = null;
    target.tvSortBy = null;
    target.tvDirection = null;

    // Only views found at bind time had listeners attached, so only those are detached.
    if (view7f0901d5 != null) {
      view7f0901d5.setOnClickListener(null);
      view7f0901d5 = null;
    }
    if (view7f0901d6 != null) {
      view7f0901d6.setOnClickListener(null);
      view7f0901d6 = null;
    }
    if (view7f0901de != null) {
      view7f0901de.setOnClickListener(null);
      view7f0901de = null;
    }
    if (view7f0901e3 != null) {
      view7f0901e3.setOnClickListener(null);
      view7f0901e3 = null;
    }
    if (view7f0901d8 != null) {
      view7f0901d8.setOnClickListener(null);
      view7f0901d8 = null;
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
