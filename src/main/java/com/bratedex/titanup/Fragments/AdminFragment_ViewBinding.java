/*
 * Binds AdminFragment's RecyclerView through ButterKnife on top of the base bindings, and in
 * unbind clears it before the base unbind; calling unbind twice throws.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class AdminFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AdminFragment target;

    public AdminFragment_ViewBinding(AdminFragment target, View source) {
        super(target, source);

        this.target = target;

        // Optional lookup, so a layout without rvTabs leaves the field null.
        target.rvTabs = Utils.findOptionalViewAsType(source, R.id.rvTabs, "field 'rvTabs'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AdminFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTabs = null;

        super.unbind();
    }
}
