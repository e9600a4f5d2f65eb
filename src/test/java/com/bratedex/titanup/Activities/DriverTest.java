/*
 * Tests the driver's load-order lookup, which is reached from the login screen without logging in.
 * The flow is: open the driver screen through the login screen's link, fill in the order number
 * and driver fields, then press send. The test then polls until the order details fragment or the
 * error dialog has what the stub server seeded for AppTest returned. A matching driver gets the
 * order's details. Any other driver gets the server's message and an empty order heading.
 */
package com.bratedex.titanup.Activities;

import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.bratedex.titanup.AppTest;
import com.bratedex.titanup.Fragments.OrderDetailsFragment;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.AuthenticationUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class DriverTest extends AppTest {

    /** From the login screen, a driver sees a load order he drives without logging in. */
    @Test
    public void driverLooksUpHisLoadOrder() {
        DriverActivity driver = openDriverScreen();
        lookUp(driver, "5001", "101");
        // details is called again on each poll because it returns null until the fragment has a
        // view. Matching the heading waits for the reply to be bound, not just for the fragment to
        // exist.
        waitUntil(() -> details(driver) != null && text(details(driver).getView(), R.id.tvOrderId).equals("Load order #5001"));
        assertEquals("Petar Petrovski", text(details(driver).getView(), R.id.etDriver));
        assertFalse(AuthenticationUtil.isUserLogged());
    }

    /** The error path: another driver sees the server's message and no order. */
    @Test
    public void anotherDriverGetsNoOrder() {
        DriverActivity driver = openDriverScreen();
        lookUp(driver, "5001", "102");
        // The dialog may be missing, hidden, or not yet hold the errors view, so all three are
        // checked on each poll.
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.errors) != null;
        });
        assertEquals("No load order 5001 for driver 102.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.errors));
        // The details fragment exists, but no order was bound to it, so its heading stays empty.
        assertEquals("", text(details(driver).getView(), R.id.tvOrderId));
    }

    private static DriverActivity openDriverScreen() {
        LoginActivity login = startApp(LoginActivity.class);
        login.findViewById(R.id.tvLoadOrder).performClick();
        // follow fails unless the tap started DriverActivity, and builds that activity from the
        // same intent.
        return follow(login, DriverActivity.class);
    }

    private static void lookUp(DriverActivity driver, String order, String who) {
        ((EditText) driver.findViewById(R.id.etOrderNumber)).setText(order);
        ((EditText) driver.findViewById(R.id.etDriver)).setText(who);
        driver.findViewById(R.id.btnSend).performClick();
    }

    private static OrderDetailsFragment details(DriverActivity driver) {
        // Takes the first OrderDetailsFragment whose view exists, so it returns null until the
        // view is created. The waits in both tests rely on that.
        for (Fragment f : driver.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderDetailsFragment && f.getView() != null) return (OrderDetailsFragment) f;
        }
        return null;
    }
}
