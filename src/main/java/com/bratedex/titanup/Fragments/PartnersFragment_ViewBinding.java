/*
 * Binds PartnersFragment's tab rows, list, search field, empty-state text and footer after the
 * base bindings, and routes the search icon's click to searchListener. The six fields use optional
 * lookups, so missing ids leave them null. The search icon, however, is required. unbind clears
 * the fields, detaches the click listener from the stored icon view and then runs the base unbind,
 * throwing if it is called twice.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.tablayout.SegmentTabLayout;
import com.bratedex.titanup.R;

public class PartnersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PartnersFragment target;

  /**
   * Keeps the search icon view so unbind can remove its click listener later.
   */
  private View view7f090123;

  public PartnersFragment_ViewBinding(final PartnersFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tlPartnerType = Utils.findOptionalViewAsType(source, R.id.tlTabs, "field 'tlPartnerType'", SegmentTabLayout.class);
    target.tlOrigin = Utils.findOptionalViewAsType(source, R.id.tlOrigin, "field 'tlOrigin'", SegmentTabLayout.class);
    target.rvPartners = Utils.findOptionalViewAsType(source, R.id.rvPartners, "field 'rvPartners'", RecyclerView.class);
    target.etSearch = Utils.findOptionalViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    target.footerView = Utils.findOptionalViewAsType(source, R.id.footerView, "field 'footerView'", LinearLayout.class);
    // findRequiredView throws if the layout has no ivSearch, unlike the optional lookups above,
    // which just leave the field null.
    View view = Utils.findRequiredView(source, R.id.ivSearch, "method 'searchListener'");
    view7f090123 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call resetList
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchListener();
      }
    });
  }

  @Override
  public void unbind() {
    PartnersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlPartnerType = null;
    target.tlOrigin = null;
    target.rvPartners = null;
    target.etSearch = null;
    target.tvNoItems = null;
    target.footerView = null;

    // Removing the listener drops the anonymous class's reference to the fragment before the view
    // reference is cleared.
    view7f090123.setOnClickListener(null);
    view7f090123 = null;

    super.unbind();
  }
}
