/*
 * Fills and clears the view fields of a BuyersHolder: the constructor looks up each field's view
 * in the row by id, and unbind sets them back to null so the holder keeps no views.
 */
package com.bratedex.titanup.Adapters.BuyersAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class BuyersHolder_ViewBinding implements Unbinder {
    private BuyersHolder target;

    @UiThread
    public BuyersHolder_ViewBinding(BuyersHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivCheck = Utils.findOptionalViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    }

    @Override
    public void unbind() {
        BuyersHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivCheck = null;
    }
}
