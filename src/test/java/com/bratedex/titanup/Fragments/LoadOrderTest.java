/*
 * Drives the app's load-order screens end to end under Robolectric, starting from the activity
 * that login returns, tapping views and waiting until the server-backed lists and fragments
 * settle. Each test reaches its screen through the navigation helpers. openSalesOrder and
 * openLoadOrder select the Orders tab and a row, openNewLoadOrder and action go through the ⋮
 * dialog, and pick chooses a row in a picker DialogFragment. Row lookup and fragment lookup rely
 * on the activity's fragment manager and on forcing a RecyclerView layout so every row has a bound
 * view holder. Camera and location are faked through the package manager and location manager
 * shadows before the screen that needs them is opened.
 */
package com.bratedex.titanup.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Activities.BaseActivity;
import com.bratedex.titanup.Activities.Dialogs.BuyersDialog;
import com.bratedex.titanup.Activities.Dialogs.DriversDialog;
import com.bratedex.titanup.Activities.Dialogs.RoutesDialog;
import com.bratedex.titanup.Activities.Dialogs.VehiclesDialog;
import com.bratedex.titanup.AppTest;
import com.bratedex.titanup.Fragments.OrdersFragments.LoadOrdersFragment;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Load orders from the start. */
public class LoadOrderTest extends AppTest {

    // ---- create a load order from a sales order ----

    @Test
    public void createLoadOrderFromSalesOrder() {
        BaseActivity base = login("employee");
        SalesOrderDetailsFragment salesOrder = openSalesOrder(base, 1);
        // The count of load orders before creation is kept so the later wait can tell that exactly
        // one new load order appeared.
        int loadOrders = ((RecyclerView) salesOrder.getView().findViewById(R.id.rvOrders)).getAdapter().getItemCount();
        NewOrderFragment form = openNewLoadOrder(base, salesOrder);
        RecyclerView articles = form.getView().findViewById(R.id.rvArticles);
        // The bulk line has 60 ordered and 35 left: the quantity is capped at 35, plus stays there.
        View bulk = row(articles, "CEM II/B-M 42.5N bulk");
        bulk.findViewById(R.id.check).performClick();
        bulk.findViewById(R.id.ivPlus).performClick();
        assertEquals("35", text(bulk, R.id.tvQuantity));
        // One minus from the cap of 35 leaves 34 to load, so the sales order line should end with
        // 35 - 34 = 1 remaining, which is what the final assertion checks.
        bulk.findViewById(R.id.ivMinus).performClick();
        form.getView().findViewById(R.id.btnCreate).performClick();

        // Creation is asynchronous, so the test waits for both the form to close and the sales
        // order list to grow by one before reading the lines.
        waitUntil(() -> find(base, NewOrderFragment.class) == null
                && ((RecyclerView) salesOrder.getView().findViewById(R.id.rvOrders)).getAdapter().getItemCount() == loadOrders + 1);
        RecyclerView lines = salesOrder.getView().findViewById(R.id.rvDetails);
        // endsWith is used because the remaining-quantity text carries a label before the number.
        assertTrue(text(row(lines, "CEM II/B-M 42.5N bulk"), R.id.tvRemainingQuantity).endsWith(" 1.0"));
    }

    @Test
    public void articlesOfTwoProductGroupsAreRefused() {
        BaseActivity base = login("employee");
        NewOrderFragment form = openNewLoadOrder(base, openSalesOrder(base, 1));
        RecyclerView articles = form.getView().findViewById(R.id.rvArticles);
        // A bag article is checked first, so the bulk article is the second product group and its
        // check is the one to be refused.
        row(articles, "CEM II/B-M 42.5N bag 50 kg").findViewById(R.id.check).performClick();
        CheckBox bulk = row(articles, "CEM II/B-M 42.5N bulk").findViewById(R.id.check);
        bulk.performClick();

        assertFalse(bulk.isChecked());
        // dialogText gathers every TextView in the latest dialog, so the message is found wherever
        // the dialog places it.
        assertTrue(dialogText().contains(base.getString(R.string.can_not_combine_article)));
    }

    @Test
    public void loadOrderWithoutArticlesShowsTheServerErrorUnderTheArticles() {
        BaseActivity base = login("employee");
        NewOrderFragment form = openNewLoadOrder(base, openSalesOrder(base, 1));
        // Create is tapped with no article checked, and the error shown under the articles is the
        // one returned by the server, not a local check.
        form.getView().findViewById(R.id.btnCreate).performClick();

        View articlesError = form.getView().findViewById(R.id.articlesValidationLayout);
        waitUntil(() -> containsText(articlesError, "Choose at least one article."));
    }

    /** The route picked on the load order of an organized order without a route goes to the sales order. */
    @Test
    public void routePickedOnNewLoadOrderGoesToTheSalesOrder() {
        BaseActivity base = login("admin");
        SalesOrderDetailsFragment salesOrder = openSalesOrder(base, 6);
        NewOrderFragment form = openNewLoadOrder(base, salesOrder);
        // The route icon is only tapped once it is actually shown on the form, since isShown also
        // requires every parent to be visible.
        waitUntil(() -> form.getView() != null && form.getView().findViewById(R.id.ivRoute).isShown());
        form.getView().findViewById(R.id.ivRoute).performClick();

        // pick returns only after the picker dialog is gone, so the route text can be read right
        // away.
        pick(base, RoutesDialog.class, R.id.rvRoutes, "502 - Skopje - Bitola");
        assertTrue(containsText(form.getView().findViewById(R.id.tvRoute), "Skopje - Bitola"));
        row(form.getView().findViewById(R.id.rvArticles), "CEM II/B-M 42.5N bulk").findViewById(R.id.check).performClick();
        form.getView().findViewById(R.id.btnCreate).performClick();
        // The sales order's route field is read after the form closes, which shows the route
        // chosen on the load order was stored on the sales order as well.
        waitUntil(() -> find(base, NewOrderFragment.class) == null
                && text(salesOrder.getView(), R.id.etTransportRoute).equals("Skopje - Bitola"));
    }

    // ---- the actions of a load order ----

    @Test
    public void assignLoadOrderToTransporter() {
        BaseActivity base = login("admin");
        OrderDetailsFragment details = openLoadOrder(base, 5001);
        action(details, R.id.rlAssignTransporter);
        AssignTransporterFragment form = waitFor(base, AssignTransporterFragment.class);
        form.getView().findViewById(R.id.llTransporter).performClick();
        pick(base, BuyersDialog.class, R.id.rvBuyers, "30002 - Balkan Logistics Sh.p.k.");
        // another transporter's driver and vehicle: the dialog lists both fields' errors
        form.getView().findViewById(R.id.llDriver).performClick();
        pick(base, DriversDialog.class, R.id.rvDrivers, "101 - Petar Petrovski");
        form.getView().findViewById(R.id.llVehicle).performClick();
        pick(base, VehiclesDialog.class, R.id.rvVehicles, "SK-1234-AB");
        form.getView().findViewById(R.id.btnSave).performClick();
        waitUntil(() -> dialogText().contains("The driver does not work for this transporter."));
        assertTrue(dialogText().contains("The vehicle is not this transporter's."));
        // The second picks replace the driver and vehicle chosen before, and this second save is
        // expected to succeed.
        form.getView().findViewById(R.id.llDriver).performClick();
        pick(base, DriversDialog.class, R.id.rvDrivers, "201 - Arben Krasniqi");
        form.getView().findViewById(R.id.llVehicle).performClick();
        pick(base, VehiclesDialog.class, R.id.rvVehicles, "AA-101-DR");
        form.getView().findViewById(R.id.btnSave).performClick();

        // Success is judged on the details screen: the form is gone and the transporter field
        // shows the picked partner.
        waitUntil(() -> find(base, AssignTransporterFragment.class) == null
                && text(details.getView(), R.id.etTransporter).equals("Balkan Logistics Sh.p.k."));
        assertEquals("Arben Krasniqi", text(details.getView(), R.id.etDriver));
    }

    @Test
    public void transporterAcceptsLoadOrder() {
        BaseActivity base = login("transporter");
        OrderDetailsFragment details = openLoadOrder(base, 5001);
        action(details, R.id.rlAcceptByTransporter);
        AcceptLoadOrderFragment form = waitFor(base, AcceptLoadOrderFragment.class);
        ((ValidateEditText) form.getView().findViewById(R.id.etTrailer)).setText("SK-300-TR");
        form.getView().findViewById(R.id.btnSave).performClick();

        waitUntil(() -> find(base, AcceptLoadOrderFragment.class) == null
                && text(details.getView(), R.id.tvStatusText).equals("Accepted by transporter"));
        assertEquals("SK-300-TR", text(details.getView(), R.id.etTrailer));
    }

    @Test
    public void transporterRejectsLoadOrder() {
        BaseActivity base = login("transporter");
        OrderDetailsFragment details = openLoadOrder(base, 5002);
        action(details, R.id.rlRejectOrder);

        waitUntil(() -> text(details.getView(), R.id.tvStatusText).equals("Canceled by transporter"));
        // After rejection the ⋮ icon is hidden, so no further action can be started on this load
        // order.
        assertEquals(View.GONE, details.ivActions.getVisibility());
    }

    @Test
    public void cancelLoadOrder() {
        BaseActivity base = login("client");
        OrderDetailsFragment details = openLoadOrder(base, 5001);
        action(details, R.id.rlCancelOrder);

        waitUntil(() -> text(details.getView(), R.id.tvStatusText).equals("Canceled"));
        // A canceled load order hides its timeline.
        assertEquals(View.GONE, details.getView().findViewById(R.id.llTimeline).getVisibility());
    }

    @Test
    public void changeVehicleAndTrailerPlates() {
        BaseActivity base = login("employee");
        OrderDetailsFragment details = openLoadOrder(base, 5001);
        action(details, R.id.rlChangePlate);
        ChangePlatesFragment form = waitFor(base, ChangePlatesFragment.class);
        form.getView().findViewById(R.id.llVehicle).performClick();
        pick(base, VehiclesDialog.class, R.id.rvVehicles, "SK-5678-CD");
        ((ValidateEditText) form.getView().findViewById(R.id.etTrailerTruck)).setText("SK-777-TT");
        form.getView().findViewById(R.id.btnSave).performClick();

        waitUntil(() -> find(base, ChangePlatesFragment.class) == null
                && text(details.getView(), R.id.etVehicle).startsWith("SK-5678-CD"));
        // The trailer truck plate shows the typed value while the trailer plate keeps its earlier
        // value, so saving changed only the vehicle and the trailer truck.
        assertEquals("SK-777-TT", text(details.getView(), R.id.etTrailerTruck));
        assertEquals("SK-100-TR", text(details.getView(), R.id.etTrailer));
    }

    // ---- mark delivered with a photo and the location ----

    @Test
    public void markDeliveredWithPhotoAndLocation() throws Exception {
        BaseActivity base = login("transporter");
        // Location providers are switched on before the action, and the returned shadow is kept to
        // feed a fix later.
        ShadowLocationManager location = locationOn(true);
        // The camera must be resolvable before the delivered action, because the action starts the
        // image capture intent.
        installCamera(base);
        OrderDetailsFragment details = openLoadOrder(base, 5008);
        action(details, R.id.rlDelivered);

        // takePhoto answers the capture intent started by the delivered action with a written JPEG
        // and RESULT_OK.
        takePhoto(base);
        PreviewFragment preview = waitFor(base, PreviewFragment.class);
        assertNotNull(((BitmapDrawable) ((ImageView) preview.getView().findViewById(R.id.ivPicture)).getDrawable()).getBitmap());
        // a retake a second later (the photo file is named by the clock), cancelled in the
        // camera, keeps the photo shown for sending
        Thread.sleep(1000);
        preview.getView().findViewById(R.id.ivCamera).performClick();
        // cameraStarted drains the started intents, so here it finds only the retake's capture
        // intent, which is answered with RESULT_CANCELED.
        shadowOf(base).receiveResult(cameraStarted(base).intent, Activity.RESULT_CANCELED, null);
        // The fix arrives only after the cancelled retake, and the preview's progress bar is
        // expected to hide once the location is known.
        location.simulateLocation(fix(41.9981, 21.4254));
        waitUntil(() -> preview.getView().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // whole degrees and minutes are cut, not rounded
        assertEquals("41° 59' 53.2\" N, 21° 25' 31.4\" E", text(preview.getView(), R.id.tvCoordinate));
        preview.getView().findViewById(R.id.btnSend).performClick();

        waitUntil(() -> find(base, PreviewFragment.class) == null
                && text(details.getView(), R.id.tvStatusText).equals("Delivered"));
        // The details screen shows the raw decimal degrees sent with the photo, not the
        // degree-minute-second form of the preview.
        assertEquals("41.9981", text(details.getView(), R.id.etLatitude));
        assertEquals("21.4254", text(details.getView(), R.id.etLongitude));
    }

    @Test
    public void deliveredWithLocationOffAsksToTurnItOn() {
        BaseActivity base = login("transporter");
        locationOn(false);
        installCamera(base);
        OrderDetailsFragment details = openLoadOrder(base, 5008);
        action(details, R.id.rlDelivered);

        // With both providers off, the action only shows a toast and the camera is never started.
        assertEquals(base.getString(R.string.enable_location), ShadowToast.getTextOfLatestToast());
        assertNull(cameraStarted(base));
    }

    // ---- proof-of-delivery image, document ----

    @Test
    public void viewProofOfDeliveryImage() {
        BaseActivity base = login("admin");
        OrderDetailsFragment details = openLoadOrder(base, 5014);
        action(details, R.id.rlPreviewImage);
        PreviewImageFragment preview = waitFor(base, PreviewImageFragment.class);

        ImageView picture = preview.getView().findViewById(R.id.ivPicture);
        // The proof image loads asynchronously, so the test waits until the drawable is a
        // BitmapDrawable holding a bitmap.
        waitUntil(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap() != null);
        assertTrue(text(preview.getView(), R.id.tvOrderId).endsWith("5014"));
    }

    @Test
    public void downloadLoadOrderDocument() throws Exception {
        BaseActivity base = login("admin");
        OrderDetailsFragment details = openLoadOrder(base, 5014);
        // The download icon is visible on this load order, which already has a proof of delivery.
        assertEquals(View.VISIBLE, details.ivDownload.getVisibility());
        details.ivDownload.performClick();

        // The download is asynchronous, and a started activity marks its end.
        waitUntil(() -> shadowOf(base).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(base).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the view intent, which is read from EXTRA_INTENT to check its PDF
        // type.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        File file = new File(base.getExternalFilesDir(null), "load-order-5014.pdf");
        // ISO-8859-1 maps each byte to one character, so binary PDF content decodes without errors
        // before the %PDF header is checked.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    // ---- the way there ----

    /** Orders tab, the load page, the row of the given load order number: its details. */
    private OrderDetailsFragment openLoadOrder(BaseActivity base, int externalId) {
        base.navigation.setSelectedItemId(R.id.navigation_orders);
        // The tabs and pages are set up once the terminals arrive.
        waitUntil(() -> find(base, LoadOrdersFragment.class) != null && base.findViewById(R.id.llPage02) != null);
        View tabs = base.findViewById(R.id.tlOrdersTabs);
        // The second tab's view is reached through the tab layout's nested children. When the tab
        // bar is hidden, no tab is clicked and page two is read as it is.
        if (tabs.getVisibility() == View.VISIBLE) {
            ((ViewGroup) ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        }
        RecyclerView rv = base.findViewById(R.id.llPage02).findViewById(R.id.rvOrders);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // The row label is the load_order string followed directly by the number, for example that
        // string plus "5001".
        row(rv, base.getString(R.string.load_order) + externalId).performClick();
        // The wait ends only when the details show an order id ending with the requested number,
        // so the returned fragment is bound to that order.
        waitUntil(() -> find(base, OrderDetailsFragment.class) != null && find(base, OrderDetailsFragment.class).getView() != null
                && text(find(base, OrderDetailsFragment.class).getView(), R.id.tvOrderId).endsWith(String.valueOf(externalId)));
        return find(base, OrderDetailsFragment.class);
    }

    /** Orders tab, the sales page, the row of the given sales order: its details. */
    private SalesOrderDetailsFragment openSalesOrder(BaseActivity base, int id) {
        base.navigation.setSelectedItemId(R.id.navigation_orders);
        // The sales page and its list are created asynchronously, so both must exist before the
        // list is read.
        waitUntil(() -> base.findViewById(R.id.llPage01) != null && base.findViewById(R.id.llPage01).findViewById(R.id.rvOrders) != null);
        RecyclerView rv = base.findViewById(R.id.llPage01).findViewById(R.id.rvOrders);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        String name = base.getString(R.string.sales_order) + id;
        row(rv, name).performClick();
        // An exact match on the order id is required here, unlike the endsWith check used for load
        // orders.
        waitUntil(() -> find(base, SalesOrderDetailsFragment.class) != null && find(base, SalesOrderDetailsFragment.class).getView() != null
                && text(find(base, SalesOrderDetailsFragment.class).getView(), R.id.tvOrderId).equals(name));
        return find(base, SalesOrderDetailsFragment.class);
    }

    /** ⋮ of the sales order, "create load order": the form with its articles. */
    private NewOrderFragment openNewLoadOrder(BaseActivity base, SalesOrderDetailsFragment salesOrder) {
        // The ⋮ icon becomes visible only after the sales order has loaded.
        waitUntil(() -> salesOrder.ivActions.getVisibility() == View.VISIBLE);
        salesOrder.ivActions.performClick();
        // The latest dialog is the actions menu that the ⋮ tap just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.rlCreateLoadOrder).performClick();
        NewOrderFragment form = waitFor(base, NewOrderFragment.class);
        RecyclerView articles = form.getView().findViewById(R.id.rvArticles);
        // Articles load asynchronously, so the form is returned only once its list has rows.
        waitUntil(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() > 0);
        return form;
    }

    /** ⋮ of the load order details, then the given entry. */
    private void action(OrderDetailsFragment details, int entry) {
        waitUntil(() -> details.ivActions.getVisibility() == View.VISIBLE);
        details.ivActions.performClick();
        Dialog actions = ShadowDialog.getLatestDialog();
        // The entry must be shown, which checks that the action is offered to the logged-in role
        // before it is tapped.
        assertTrue(actions.findViewById(entry).isShown());
        actions.findViewById(entry).performClick();
        // Idling the main looper runs the work posted by the tap before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the picker dialog shown, taps the row that shows the given text. */
    private void pick(BaseActivity base, Class<? extends androidx.fragment.app.DialogFragment> cls, int list, String label) {
        // The picker's dialog exists only after the fragment is shown, so both the fragment and
        // its dialog are awaited.
        waitUntil(() -> find(base, cls) != null && find(base, cls).getDialog() != null);
        RecyclerView rv = find(base, cls).getDialog().findViewById(list);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        row(rv, label).performClick();
        // Waiting for the picker to be removed makes sure the selection has reached the form.
        waitUntil(() -> find(base, cls) == null);
    }

    /** The row of a list that shows the given text (alone or followed by more words). */
    private static View row(RecyclerView rv, String label) {
        // A 1080 by 20000 exact layout gives every row of these lists room to be bound, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            if (containsText(item, label)) {
                return item;
            }
        }
        // The error names the label and the row count to show what the list held when nothing
        // matched.
        throw new AssertionError("no row showing " + label + " in " + rv.getAdapter().getItemCount() + " rows");
    }

    private static boolean containsText(View view, String label) {
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            // The label must start the text and be followed by nothing or a non-alphanumeric
            // character. For example, "A1" matches "A1" and "A1 - x" but not "A12".
            if (text.startsWith(label) && (text.length() == label.length() || !Character.isLetterOrDigit(text.charAt(label.length())))) {
                return true;
            }
        }
        // Children are searched depth-first, and the first match ends the search.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Texts are joined one per line from the latest dialog's whole decor view.
     */
    private static String dialogText() {
        StringBuilder all = new StringBuilder();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), all);
        return all.toString();
    }

    private static void collect(View view, StringBuilder all) {
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    private static <T extends Fragment> T waitFor(BaseActivity base, Class<T> cls) {
        // Both the fragment and its view are required, so callers can read views from the result
        // at once.
        waitUntil(() -> find(base, cls) != null && find(base, cls).getView() != null);
        return find(base, cls);
    }

    /**
     * Returns the first fragment of the class among the activity's fragments, or null. The waits
     * use null to mean a form or picker has closed.
     */
    private static <T extends Fragment> T find(BaseActivity base, Class<T> cls) {
        for (Fragment f : base.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    // ---- the host's camera and location, as a device gives them ----

    private static ShadowLocationManager locationOn(boolean on) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = shadowOf(manager);
        // Both the GPS and network providers are set together, so the app sees location as either
        // fully on or fully off.
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
        return shadow;
    }

    private static Location fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    /** A camera app that answers ACTION_IMAGE_CAPTURE. */
    private static void installCamera(BaseActivity base) {
        // Registering this ResolveInfo for ACTION_IMAGE_CAPTURE lets package manager queries for
        // that intent find an activity.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(base.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** The last camera the app started for a result, or null. */
    private static ShadowActivity.IntentForResult cameraStarted(BaseActivity base) {
        ShadowActivity.IntentForResult camera = null;
        // The loop drains the queue of activities started for a result and keeps the last capture
        // intent. A later call therefore sees only intents started after this one.
        for (ShadowActivity.IntentForResult started = shadowOf(base).getNextStartedActivityForResult(); started != null;
             started = shadowOf(base).getNextStartedActivityForResult()) {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction())) {
                camera = started;
            }
        }
        return camera;
    }

    /** The camera writes its picture to EXTRA_OUTPUT and returns RESULT_OK. */
    private static void takePhoto(BaseActivity base) throws Exception {
        ShadowActivity.IntentForResult started = cameraStarted(base);
        assertNotNull("no camera started", started);
        // The app passes an output Uri in EXTRA_OUTPUT, and a 64 by 48 JPEG is written there as
        // the camera would.
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = base.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is delivered to the activity only after the file is written, so the app reads
        // a complete picture.
        shadowOf(base).receiveResult(started.intent, Activity.RESULT_OK, null);
    }
}
