/*
 * A TextView that can shrink its own text until the baseline of its last line lies within the
 * view's height. Fitting is turned on by the first attribute of the AdaptiveTextView styleable in
 * XML or by setFitTextToBox, and onDraw checks it on every pass.
 */
package com.bratedex.titanup.Utilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.bratedex.titanup.R;

public class AdaptiveTextView extends androidx.appcompat.widget.AppCompatTextView {
    private boolean fit = false;
    /**
     * Kept so handleAttributes can read styled attributes; the one-argument constructor reads
     * none, so fitting stays off unless setFitTextToBox is called.
     */
    private Context context;

    public AdaptiveTextView(Context context) {
        super(context);
        this.context = context;
    }

    public AdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        handleAttributes(attrs);
    }

    public AdaptiveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        handleAttributes(attrs);
    }

    private void handleAttributes(AttributeSet set) {
        if (set != null) {
            TypedArray ta = this.context.obtainStyledAttributes(set, R.styleable.AdaptiveTextView);

            // Index 0 is the first entry of the AdaptiveTextView styleable; when the attribute is
            // absent, fitting stays off.
            setFitTextToBox(ta.getBoolean(0, false));
            ta.recycle();
        }
    }

    public void setFitTextToBox(Boolean fit) {
        this.fit = fit;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (fit) {
            shrinkToFit();
        }
    }

    protected void shrinkToFit() {
        int viewHeight = this.getHeight();
        int lines = this.getLineCount();

        Rect rect = new Rect();
        this.getLineBounds(0, rect); // first line

        // calculate is the text is to big to be show in the predefined space
        int textHeight = this.getLineBounds(lines - 1, rect);


        float textSize = this.getTextSize();

        // getLineBounds returns the baseline y of the given line, so textHeight is where the last
        // line sits. Example: 20px text in a 100px view with a last baseline at 130 is retried at
        // 18px. The size test is >= 8, so the smallest size reached is 6px.
        if ((textHeight) > (viewHeight) &&
                (textSize) >= 8) {
            // getTextSize() is in pixels, so the new size is set in pixels too
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 2);
            shrinkToFit();
        }
    }

}
