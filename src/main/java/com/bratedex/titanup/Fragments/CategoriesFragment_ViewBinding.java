/*
 * Connects CategoriesFragment to its inflated layout. The superclass binds baseContainer first.
 * Then the recyclers, empty-state text, footer and search field are looked up by id as optional
 * views, and the ivSearch view is required and wired to searchListener through a debouncing click
 * listener. unbind clears the same fields, detaches that click listener and then lets the
 * superclass clear baseContainer.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class CategoriesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CategoriesFragment target;

  /**
   * Keeps the ivSearch view so unbind can remove its click listener.
   */
  private View view2131296547;

  public CategoriesFragment_ViewBinding(final CategoriesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvCategories = Utils.findOptionalViewAsType(source, R.id.rvCategories, "field 'rvCategories'", RecyclerView.class);
    target.rvArticles = Utils.findOptionalViewAsType(source, R.id.rvArticles, "field 'rvArticles'", RecyclerView.class);
    target.rvCategoriesArticles = Utils.findOptionalViewAsType(source, R.id.rvCategoriesArticles, "field 'rvCategoriesArticles'", RecyclerView.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    target.footerView = Utils.findOptionalViewAsType(source, R.id.footerView, "field 'footerView'", LinearLayout.class);
    target.etSearch = Utils.findOptionalViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'searchListener'");
    view2131296547 = view;
    // The debouncing listener ignores a rapid repeat click, so one tap opens only one search
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchListener();
      }
    });
  }

  @Override
  public void unbind() {
    CategoriesFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategories = null;
    target.rvArticles = null;
    target.rvCategoriesArticles = null;
    target.tvNoItems = null;
    target.footerView = null;
    target.etSearch = null;

    view2131296547.setOnClickListener(null);
    view2131296547 = null;

    super.unbind();
  }
}
