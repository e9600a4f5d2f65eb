/*
 * Wraps one EditText inside the validation layout that it inherits from ValidateView, so the field
 * goes into the inherited container and the base class handles the error label. The constructors
 * build the field before they read XML attributes, because every setter writes to editText.
 * Attribute values of zero or null count as unset and leave the field's defaults in place. Each
 * text change runs afterTextChanged, which hides the error label, so an error shown by validate
 * stays up only until the text changes.
 */
package com.bratedex.titanup.Utilities.ValidateView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bratedex.titanup.R;

public class ValidateEditText extends ValidateView implements TextWatcher {
    public EditText editText;

    public ValidateEditText(Context context) {
        super(context);
        setupView();
    }

    public ValidateEditText(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        // setupView must run before setupAttributes because the attribute setters dereference
        // editText. The super call has already applied the base ValidateView attributes, so the
        // error styling read here can override them.
        setupView();
        setupAttributes(attrs);
    }

    public ValidateEditText(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs);
        setupView();
        setupAttributes(attrs);
    }

    private void setupAttributes(AttributeSet attrs) {
        // Create a new typed array list and populate it with all attributes from
        // our custom view
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ValidateEditText,
                0, 0
        );

        try {
            // Pass the custom attributes from XML onto their setters in this class.
            String font = a.getString(13);
            setTextFont(font);
            // The default is the field's current color, so an absent attribute re-applies that
            // color instead of passing 0. The Integer parameter is autoboxed here, so the null
            // check in setTextColor never trips on this path.
            setTextColor(a.getColor(12, editText.getCurrentTextColor()));
            // getDimensionPixelSize returns 0 when the attribute is absent, and setTextSize treats
            // 0 as unset.
            setTextSize(a.getDimensionPixelSize(14, 0));
            setText(a.getString(11));
            // setInputType and setImeOptions map these integer codes; 0 or any unmapped code
            // leaves the field's defaults.
            setInputType(a.getInteger(9, 0));
            setImeOptions(a.getInteger(8, 0));
            setHint(a.getString(6));
            setHintColor(a.getColor(7, 0));
            setEditBackground(a.getColor(0, 0));

            setGravity(a.getInteger(5, 0));

            // This fallback is read after setGravity above, so without an explicit error gravity
            // the error label copies the field's gravity. For example, a centered field gets a
            // centered error label.
            setErrorGravity(a.getInteger(1, editText.getGravity()));

            String errorTextFont = a.getString(3);
            // If no error font is given, the field's font path is used, so the error text matches
            // the field.
            setErrorTextFont(errorTextFont, font);

            setErrorTextColor(a.getColor(2, 0));

            setErrorTextSize(a.getDimensionPixelSize(4, 0));

        } finally {
            // Recycle the TypedArray after use.
            a.recycle();
        }
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        // Null is ignored, so a missing text attribute leaves the field empty. An empty string is
        // still applied.
        if (text != null)
            editText.setText(text);
    }

    public void setHintText(String text) {
        // Unlike setHint, this also passes null through, which removes any hint.
        editText.setHint(text);
    }

    public void setTextSize(float size) {
        // The size is in raw pixels, matching getDimensionPixelSize; 0 means no change.
        if (size != 0)
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTextColor(Integer color) {
        if (color != null)
            editText.setTextColor(color);
    }

    public void setTextFont(String typeface) {
        if (typeface != null) {
            try {
                // The path is resolved against the app's assets. If the asset cannot be loaded,
                // the exception is swallowed and the current typeface stays.
                Typeface tf = Typeface.createFromAsset(getContext().getAssets(), typeface);
                editText.setTypeface(tf);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void setGravity(int gravity){
        // 0 equals Gravity.NO_GRAVITY and counts as unset. The override applies gravity to the
        // inner field, not to the LinearLayout itself.
        if (gravity != 0){
            editText.setGravity(gravity);
        }
    }

    public void setHint(String hint) {
        if (hint != null)
            editText.setHint(hint);
    }

    public void setHintColor(int color) {
        if (color != 0)
            editText.setHintTextColor(color);
    }

    public void setEditBackground(int color) {
        if (color != 0)
            editText.setBackgroundColor(color);
    }

    private void setupView() {
        editText = new EditText(getContext());

        editText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Removing the background and the padding lets the field sit flush in the container. A
        // color from setEditBackground later replaces the null background.
        editText.setBackground(null);
        // Registers this view so that afterTextChanged can clear the error on every edit.
        editText.addTextChangedListener(this);
        editText.setPadding(0, 0, 0, 0);

        // This goes through the overridden addView in ValidateView, which puts the field into
        // llValidationContainer.
        addView(editText);
    }

    private void setInputType(int inputType) {
        // Code 6 makes the field multi-line and sets IME_FLAG_NO_ENTER_ACTION without changing the
        // input class. setupAttributes calls setImeOptions after this, so an IME code of 1 or 2
        // replaces that flag.
        switch (inputType) {
            case 1:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 2:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 3:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 4:
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 5:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            case 6:
                editText.setSingleLine(false);
                editText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                break;
            default:
                break;
        }
    }

    private void setImeOptions(int imeOption) {
        // 1 selects Next and 2 selects Done; any other value leaves the current IME options.
        switch (imeOption) {
            case 1:
                editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                break;
            case 2:
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any change, including one from setText, hides the error label by passing an empty error
        // string.
        clearErrorText();
    }

    @Override
    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        // Forwards to the inner field, because the base class version does nothing.
        editText.setOnEditorActionListener(listener);
    }
}
