/*
 * Fills the nine view fields of a ClientUsageHolder from a row by id and clears them on unbind, so
 * the holder can drop its references to the row's views.
 */
package com.bratedex.titanup.Adapters.ClientUsageAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class ClientUsageHolder_ViewBinding implements Unbinder {
    private ClientUsageHolder target;

    /**
     * Each lookup uses findOptionalViewAsType: a row layout without a given id leaves that field
     * null instead of failing here, while a view of another class under that id fails the cast.
     * The quoted string names the field in that error message.
     */
    @UiThread
    public ClientUsageHolder_ViewBinding(ClientUsageHolder target, View source) {
        this.target = target;

        target.tvExternalId = Utils.findOptionalViewAsType(source, R.id.tvExternalId, "field 'tvExternalId'", TextView.class);
        target.tvDescription = Utils.findOptionalViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        target.tvTotalOrders = Utils.findOptionalViewAsType(source, R.id.tvTotalOrders, "field 'tvTotalOrders'", TextView.class);
        target.tvExternalOrders = Utils.findOptionalViewAsType(source, R.id.tvExternalOrders, "field 'tvExternalOrders'", TextView.class);
        target.tvExternalOrdersP = Utils.findOptionalViewAsType(source, R.id.tvExternalOrdersP, "field 'tvExternalOrdersP'", TextView.class);
        target.tvWebOrders = Utils.findOptionalViewAsType(source, R.id.tvWebOrders, "field 'tvWebOrders'", TextView.class);
        target.tvWebOrdersP = Utils.findOptionalViewAsType(source, R.id.tvWebOrdersP, "field 'tvWebOrdersP'", TextView.class);
        target.tvMobileOrders = Utils.findOptionalViewAsType(source, R.id.tvMobileOrders, "field 'tvMobileOrders'", TextView.class);
        target.tvMobileOrdersP = Utils.findOptionalViewAsType(source, R.id.tvMobileOrdersP, "field 'tvMobileOrdersP'", TextView.class);
    }

    @Override
    public void unbind() {
        ClientUsageHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExternalId = null;
        target.tvDescription = null;
        target.tvTotalOrders = null;
        target.tvExternalOrders = null;
        target.tvExternalOrdersP = null;
        target.tvWebOrders = null;
        target.tvWebOrdersP = null;
        target.tvMobileOrders = null;
        target.tvMobileOrdersP = null;
    }
}
