package com.bratedex.titanup.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bratedex.titanup.Fragments.OrderDetailsFragment;
import com.bratedex.titanup.Modules.Input.LoadOrderDetailsDriverInput;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.Util;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Lets a driver look up a load order without logging in: the order number and the driver
 * identifier are sent as they are typed, and the details open over the form.
 */
public class DriverActivity extends ParentActivity {

    private EditText etOrderNumber;
    private EditText etDriver;

    //region Attach context to wrap
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver);
        etOrderNumber = findViewById(R.id.etOrderNumber);
        etDriver = findViewById(R.id.etDriver);
        findViewById(R.id.btnSend).setOnClickListener(onShowOrderListener);
    }

    private View.OnClickListener onShowOrderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Util.hideKeyboard(etDriver);
            LoadOrderDetailsDriverInput input = new LoadOrderDetailsDriverInput(etOrderNumber.getText().toString(), etDriver.getText().toString());
            // Added with the back stack, so back (or the fragment's back arrow) returns to the form.
            addFragment(OrderDetailsFragment.newInstance(input), R.id.frame_container, "", true, true);
        }
    };
}
