/*
 * Sets the three view fields of a CategoriesHolder from the row by id and clears them again on
 * unbind. findOptionalViewAsType leaves a field null when the row has no view with that id.
 */
package com.bratedex.titanup.Adapters.CategoriesAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class CategoriesHolder_ViewBinding implements Unbinder {
    private CategoriesHolder target;

    @UiThread
    public CategoriesHolder_ViewBinding(CategoriesHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvCountArticles = Utils.findOptionalViewAsType(source, R.id.tvCountArticles, "field 'tvCountArticles'", TextView.class);
        target.tvCountCategories = Utils.findOptionalViewAsType(source, R.id.tvCountCategories, "field 'tvCountCategories'", TextView.class);
    }

    @Override
    public void unbind() {
        CategoriesHolder target = this.target;
        // Unbinding twice throws, because the first call sets target to null; the fields are then
        // nulled so the holder drops its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCountArticles = null;
        target.tvCountCategories = null;
    }
}
