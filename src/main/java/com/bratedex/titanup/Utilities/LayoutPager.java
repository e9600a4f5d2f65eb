package com.bratedex.titanup.Utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/*A layout whose children are pages: only the child at the current item is visible*/
public class LayoutPager extends FrameLayout {
    private int currentItem = 0;

    public LayoutPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The XML children are the pages; all but the first are hidden at start.
        showCurrentItem();
    }

    /**
     * 0 until setCurrentItem is called.
     */
    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        showCurrentItem();
    }

    private void showCurrentItem() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == currentItem ? View.VISIBLE : View.GONE);
        }
    }
}
