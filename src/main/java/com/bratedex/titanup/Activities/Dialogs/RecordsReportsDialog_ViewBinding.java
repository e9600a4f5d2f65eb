/*
 * Connects a RecordsReportsDialog to its layout. The title, list and empty-state text are optional
 * lookups that may be left null, and the back icon is required and gets a debouncing click
 * listener that calls tvBackListener. unbind nulls the fields and detaches that listener, and it
 * can run only once.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class RecordsReportsDialog_ViewBinding implements Unbinder {
  private RecordsReportsDialog target;

  private View view7f090103;

  public RecordsReportsDialog_ViewBinding(RecordsReportsDialog target, View source) {
    this.target = target;

    // Optional lookups store null when the layout lacks the id, and the dialog uses these fields
    // without checks.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvRecords = Utils.findOptionalViewAsType(source, R.id.rvRecords, "field 'rvRecords'", RecyclerView.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    View view;
    // A required lookup, so binding fails here when the back icon is absent instead of leaving it
    // null.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'tvBackListener'");
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBackListener();
      }
    });
  }

  @Override
  public void unbind() {
    RecordsReportsDialog target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvRecords = null;
    target.tvNoItems = null;

    view7f090103.setOnClickListener(null);
    view7f090103 = null;
  }
}
