/*
 * Binds ArticlesDialog's views from the layout passed to ButterKnife.bind(this, fragment) in
 * onCreateView, and sends debounced clicks on the back and search icons to tvBackListener and
 * searchListener. unbind sets every bound field to null, removes both click listeners, and may run
 * only once. Only the constructor that takes an explicit source view exists here.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class ArticlesDialog_ViewBinding implements Unbinder {
  private ArticlesDialog target;

  private View view2131296515;

  private View view2131296547;

  @UiThread
  public ArticlesDialog_ViewBinding(final ArticlesDialog target, View source) {
    this.target = target;

    View view;
    // All five fields are optional, so a layout that lacks one leaves that field null; the two
    // icons are required, and binding throws if either is missing.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvArticles = Utils.findOptionalViewAsType(source, R.id.rvArticles, "field 'rvArticles'", RecyclerView.class);
    target.etSearch = Utils.findOptionalViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    target.footerView = Utils.findOptionalViewAsType(source, R.id.footerView, "field 'footerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'tvBackListener'");
    view2131296515 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap runs only one back or search action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBackListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'searchListener'");
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchListener();
      }
    });
  }

  @Override
  public void unbind() {
    ArticlesDialog target = this.target;
    // Because target is cleared first, any later unbind fails here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvArticles = null;
    target.etSearch = null;
    target.tvNoItems = null;
    target.footerView = null;

    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
  }
}
