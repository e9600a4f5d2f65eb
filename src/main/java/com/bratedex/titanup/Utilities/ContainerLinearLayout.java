/*
 * A LinearLayout that makes itself the only touch target, so click or touch listeners on its
 * children do not fire.
 */
package com.bratedex.titanup.Utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/*Override the function "onInterceptTouchEvent" so that touch events never reach the children*/
public class ContainerLinearLayout extends LinearLayout {
    public ContainerLinearLayout(Context context) {
        super(context);
    }

    public ContainerLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContainerLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Returning true on ACTION_DOWN sends the whole gesture to this layout's own onTouchEvent,
        // and the children never see it.
        return true;
    }
}
