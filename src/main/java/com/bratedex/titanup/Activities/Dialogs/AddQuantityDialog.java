/*
 * Shows a title-less dialog with a transparent background where the user types a quantity; tapping
 * save passes any non-empty text to the IFilterListener and closes the dialog, and an empty entry
 * keeps it open with a toast. setListener must be called before the user can save, because
 * saveListener calls the listener directly.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.Util;

public class AddQuantityDialog extends Dialog {

    @BindView(R.id.etInput)
    EditText etInput;
    private IFilterListener listener;

    private String value = "";
    private Context context;

    public void setListener(IFilterListener listener) {
        this.listener = listener;

    }

    public AddQuantityDialog(Context context) {
        super(context);
        // Requested in the constructor because a window feature has to be set before onCreate
        // installs the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_quantity_dialog);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @OnClick(R.id.btnSave)
    public void saveListener() {

        value = etInput.getText().toString();
        // Only an exactly empty string is rejected, so text such as " " is passed on as the value.
        if (!value.equals("")) {
            listener.getNewValue(value);
            dismiss();
        } else {
            Util.createToastMessage(context,context.getString(R.string.enter_quantity));
        }
    }
}
