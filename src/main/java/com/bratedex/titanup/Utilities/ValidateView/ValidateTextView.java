/*
 * Shows text in a TextView inside the validation layout from ValidateView and shares that class's
 * error label. Construction creates the TextView before reading XML attributes, since the setters
 * write to it. Zero, null or false values count as unset. Setting non-null text also hides any
 * error shown, so assigning a value clears an earlier validation failure.
 */
package com.bratedex.titanup.Utilities.ValidateView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.bratedex.titanup.R;

public class ValidateTextView extends ValidateView {
    private TextView tvInfo;

    public ValidateTextView(Context context) {
        super(context);
        setupView();
    }

    public ValidateTextView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        // tvInfo must exist before setupAttributes calls the setters.
        setupView();
        setupAttributes(attrs);
    }

    public ValidateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
        setupAttributes(attrs);
    }

    private void setupView() {
        tvInfo = new TextView(getContext());

        tvInfo.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The overridden base addView routes this into the validation container.
        addView(tvInfo);
    }

    private void setupAttributes(AttributeSet attrs) {
        // Create a new typed array list and populate it with all attributes from
        // our custom view
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ValidateTextView,
                0, 0
        );

        try {
            // Pass the custom attributes from XML onto their setters in this class.
            String font = a.getString(11);
            setTextFont(font);
            // The color is applied only when the attribute is present, so without it the TextView
            // keeps its default color.
            if (a.hasValue(10))
                setTextColor(a.getColor(10, 0));
            setTextSize(a.getDimensionPixelSize(12, 0));
            // A missing value reads as 0, and setMaxLines ignores anything below 1.
            setMaxLines(a.getInteger(8, 0));
            setEllipsize(a.getBoolean(0, false));
            setText(a.getString(9));

            setHint(a.getString(6));
            setHintColor(a.getColor(7, 0));

            setGravity(a.getInteger(5, 0));

            // This is read after setGravity, so by default the error label takes the text's
            // gravity.
            setErrorGravity(a.getInteger(1, tvInfo.getGravity()));

            String errorTextFont = a.getString(3);
            // Falls back to the text font when no error font is set.
            setErrorTextFont(errorTextFont, font);

            setErrorTextColor(a.getColor(2, 0));

            setErrorTextSize(a.getDimensionPixelSize(4, 0));

        } finally {
            // Recycle the TypedArray after use.
            a.recycle();
        }
    }

    public void setText(String text) {
        // Null leaves both the text and any error unchanged. Any non-null value, even an empty
        // one, replaces the text and hides the error label.
        if (text != null){
            tvInfo.setText(text);
            clearErrorText();
        }
    }

    public void setHint(String hint) {
        if (hint != null)
            tvInfo.setHint(hint);
    }

    public void setHintColor(int color) {
        if (color != 0)
            tvInfo.setHintTextColor(color);
    }

    public void setTextSize(float size) {
        if (size != 0)
            tvInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTextColor(Integer color) {
        if (color != null)
            tvInfo.setTextColor(color);
    }

    public void setTextFont(String typeface) {
        if (typeface != null) {
            try {
                Typeface tf = Typeface.createFromAsset(getContext().getAssets(), typeface);
                tvInfo.setTypeface(tf);
            } catch (Exception e) {
            }
        }
    }

    public void setEllipsize(boolean aBoolean){
        // False does not undo an ellipsize set earlier; true truncates at the end.
        if (aBoolean){
            tvInfo.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    public void setMaxLines(int maxLines){
        if (maxLines > 0){
            tvInfo.setMaxLines(maxLines);
        }
    }

    @Override
    public void setGravity(int gravity){
        if (gravity != 0){
            tvInfo.setGravity(gravity);
        }
    }
}
