/*
 * Binds the reports grid's RecyclerView on top of the base fragment bindings and clears it again
 * on unbind. rvTabs is null when the layout lacks that ID, and unbinding twice throws.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class ReportsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ReportsFragment target;

    public ReportsFragment_ViewBinding(final ReportsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.rvTabs = Utils.findOptionalViewAsType(source, R.id.rvTabs, "field 'rvTabs'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReportsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rvTabs = null;

        super.unbind();
    }
}
