/*
 * A LinearLayout that inflates validate_view and keeps two parts of it: a container for the
 * wrapped control and an error TextView. addView is overridden so that children added after setup
 * land in the container, which is why setup uses super.addView for the inflated layout itself.
 * validate takes a list of messages, joins them with newlines and shows the label, or hides the
 * label when the list is null or empty. Error styling can come from XML here, and subclasses can
 * override it.
 */
package com.bratedex.titanup.Utilities.ValidateView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratedex.titanup.R;

import java.util.ArrayList;

public class ValidateView extends LinearLayout {

    private View view;
    private TextView tvError;
    private LinearLayout llValidationContainer;

    public ValidateView(Context mContext) {
        super(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is false, so the inflated tree is attached later by setup through
        // super.addView.
        view = inflater.inflate(R.layout.validate_view, this, false);
        setup();
    }

    public ValidateView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.validate_view, this, false);

        setup();
        // setup runs first because setupAttributes styles tvError and the container.
        setupAttributes(attrs);
    }

    private void setupAttributes(AttributeSet attrs) {
        TypedArray a = null;

        try {
            // Create a new typed array list and populate it with all attributes from
            // our custom view
            a = getContext().getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.ValidateView,
                    0, 0
            );

            // Without the attribute, the error label is left-aligned.
            setErrorGravity(a.getInteger(0, Gravity.LEFT));
            setErrorPadding(a);

            setErrorTextFont(a.getString(7), null);
            setErrorTextColor(a.getColor(6, 0));
            setErrorTextSize(a.getDimensionPixelSize(8, 0));

            // Copies this layout's orientation, already read by the LinearLayout constructor, onto
            // the inner container so the wrapped children follow it.
            setOrientation();

            a.recycle();
        } catch (Exception e) {
            if (a != null)
                a.recycle();
        }
    }

    public ValidateView(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.validate_view, this, false);
        setup();
        setupAttributes(attrs);
    }

    public void setup() {
        // This must be super.addView, because the overridden addView forwards to
        // llValidationContainer, which is still null here.
        super.addView(view);

        tvError = view.findViewById(R.id.tvError);
        llValidationContainer = view.findViewById(R.id.llValidationContainer);
    }

    @Override
    public void addView(View child) {
        // Requires setup to have run, since setup assigns llValidationContainer.
        llValidationContainer.addView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // Keeps the given params on the child, then places it in the container the same way as the
        // one-argument version.
        child.setLayoutParams(params);
        addView(child);
    }

    public void setErrorTextFont(String typeface, String defaultTypeface) {
        // typeface wins when both are given; for example, (null, "a.ttf") loads a.ttf. A failed
        // load leaves the label's typeface unchanged.
        if (typeface != null || defaultTypeface != null) {
            try {
                Typeface tf = Typeface.createFromAsset(getContext().getAssets(), typeface == null ? defaultTypeface : typeface);
                tvError.setTypeface(tf);
            } catch (Exception e) {
            }
        }
    }

    public void setErrorTextSize(float size) {
        if (size != 0)
            tvError.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setErrorTextColor(int color) {
        if (color != 0)
            tvError.setTextColor(color);
    }

    public void setErrorGravity(int gravity) {
        if (gravity != 0) {
            tvError.setGravity(gravity);
        }
    }

    public void setErrorText(ArrayList<String> errorMessages) {
        setErrorText(getErrorMessage(errorMessages));
    }

    public void setErrorText(String text) {
        // Null or empty text hides the label with GONE, so it takes no space. Any other text shows
        // it.
        if (text == null || text.equals(""))
            tvError.setVisibility(View.GONE);
        else {
            tvError.setText(text);
            tvError.setVisibility(View.VISIBLE);
        }
    }

    public void setErrorPadding(TypedArray a){
        // The general padding is the default for each side. For example, padding 8px with top 4px
        // gives left 8, top 4, right 8 and bottom 8.
        int padding = a.getDimensionPixelSize(1, 0);
        int topPadding = a.getDimensionPixelSize(5, padding);
        int bottomPadding = a.getDimensionPixelSize(2, padding);
        int leftPadding = a.getDimensionPixelSize(3, padding);
        int rightPadding = a.getDimensionPixelSize(4, padding);

        tvError.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
    }

    private void setOrientation(){
        llValidationContainer.setOrientation(getOrientation());
    }

    /**
     * Same as setErrorText with a list: a null or empty list clears the error.
     */
    public void validate(ArrayList<String> validationErrors) {
        setErrorText(validationErrors);
    }

    public void clearErrorText() {
        // Empty text takes the hiding branch of setErrorText.
        setErrorText("");
    }

    public String getErrorMessage(ArrayList<String> errors) {
        // For example, ["Required", "Too short"] becomes "Required", a newline, then "Too short".
        // A null or empty list gives "", which hides the label.
        if (errors != null && !errors.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            builder.append(errors.get(0));

            for (int i = 1; i < errors.size(); i++) {
                builder.append("\n" + errors.get(i));
            }
            return builder.toString();
        } else
            return "";
    }

    /**
     * Does nothing here; ValidateEditText overrides it to reach its field.
     */
    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
    }
}
