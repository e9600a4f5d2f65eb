/*
 * Fills in the views of a StatusTimelineHolder from a row view and clears them again on unbind. It
 * can be used for only one bind and unbind cycle.
 */
package com.bratedex.titanup.Adapters.StatusTimelineAdapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class StatusTimelineHolder_ViewBinding implements Unbinder {
  private StatusTimelineHolder target;

  public StatusTimelineHolder_ViewBinding(StatusTimelineHolder target, View source) {
    this.target = target;

    // An optional lookup gives null instead of throwing when the id is absent from the row layout.
    target.tvStatusName = Utils.findOptionalViewAsType(source, R.id.tvStatusName, "field 'tvStatusName'", TextView.class);
    target.tvStatusValue = Utils.findOptionalViewAsType(source, R.id.tvStatusValue, "field 'tvStatusValue'", TextView.class);
    // The weight, line and timelineNode fields are typed as View, so a plain findViewById needs no
    // cast; it also gives null when the id is missing.
    target.weight = source.findViewById(R.id.weight);
    target.tvStatusDetailsValue = Utils.findOptionalViewAsType(source, R.id.tvStatusDetailsValue, "field 'tvStatusDetailsValue'", TextView.class);
    target.llAdditionalDetails = Utils.findOptionalViewAsType(source, R.id.llAdditionalDetails, "field 'llAdditionalDetails'", LinearLayout.class);
    target.line = source.findViewById(R.id.line);
    target.timelineNode = source.findViewById(R.id.timelineNode);
  }

  @Override
  public void unbind() {
    StatusTimelineHolder target = this.target;
    // Unbinding twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are reset, so a second call is caught by the check
    // above.
    this.target = null;

    target.tvStatusName = null;
    target.tvStatusValue = null;
    target.weight = null;
    target.tvStatusDetailsValue = null;
    target.llAdditionalDetails = null;
    target.line = null;
    target.timelineNode = null;
  }
}
