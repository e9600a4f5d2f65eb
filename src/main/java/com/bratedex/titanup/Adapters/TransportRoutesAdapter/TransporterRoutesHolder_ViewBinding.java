/*
 * Attaches and detaches the three text views of a TransporterRoutesHolder. The constructor looks
 * up tvTitle, tvPackagePrice and tvBulkPrice in source and leaves null any field whose id the
 * layout lacks.
 */
package com.bratedex.titanup.Adapters.TransportRoutesAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class TransporterRoutesHolder_ViewBinding implements Unbinder {
  private TransporterRoutesHolder target;

  @UiThread
  public TransporterRoutesHolder_ViewBinding(TransporterRoutesHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPackagePrice = Utils.findOptionalViewAsType(source, R.id.tvPackagePrice, "field 'tvPackagePrice'", TextView.class);
    target.tvBulkPrice = Utils.findOptionalViewAsType(source, R.id.tvBulkPrice, "field 'tvBulkPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransporterRoutesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference before nulling the fields means any later unbind call fails
    // the null check above and throws IllegalStateException. @CallSuper requires overriding
    // subclasses to call this method.
    this.target = null;

    target.tvTitle = null;
    target.tvPackagePrice = null;
    target.tvBulkPrice = null;
  }
}
