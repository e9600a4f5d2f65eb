/*
 * Shared UI helpers: custom-layout dialogs, a reused toast, keyboard hiding, date and number
 * formatting, dp-to-pixel conversion, locale switching, text rendered to a bitmap and coordinate
 * formatting. Most date helpers convert between the server's yyyy-MM-dd'T'HH:mm:ss text and
 * display patterns, returning the input unchanged when it cannot be parsed. Several helpers reach
 * resources through TitanApp.getInstance, so the application must be created first. The shared
 * toast is the only state the helpers keep between calls.
 */
package com.bratedex.titanup.Utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.LanguageModel;
import com.bratedex.titanup.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("ALL")
public class Util {
    /**
     * Patterns used by the date helpers; responseDateTimeFormat is the server's timestamp layout.
     */
    private static final String dateFormat = "dd.MM.yyyy";
    private static final String dateTimeFormatKey = "dd_MM_yyyy_HH_mm_ss";
    private static final String dateHourFormat = "dd MMM yyyy HH:mm";
    private static final String hourFormat = "HH";
    private static final String minutesFormat = "mm";
    private static final String responseDateTimeFormat = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * One toast reused for the whole process, created with the first caller's context.
     */
    static Toast toast;

    public static FragmentTransaction getAnimatedFragmentTransaction(FragmentTransaction fragmentTransaction) {
        // The same enter/exit pair serves both forward navigation and popping the back stack.
        return fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.enter, R.anim.exit);
    }

    public static void createToastMessage(Context context, String message){
        if(toast == null){
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        }
        // A message that arrives while the toast is showing is dropped, not queued, so rapid calls
        // do not stack toasts.
        if(!toast.getView().isShown()){
            toast.setText(message);
            toast.show();
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the view, so the view must be attached to a window for the keyboard
        // to close.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void startErrorDialog(String errorBody, Context context){
        startMessageDialog(context, context.getString(R.string.error), errorBody, null);
    }

    public static void startMessageDialog(Context context, String title, String errorBody, INoNetworkListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_error, null, false);
        TextView tvTitle = view.findViewById(R.id.titleError);
        TextView errors = view.findViewById(R.id.errors);

        Button cancel = view.findViewById(R.id.buttonCancel);

        tvTitle.setText(title);

        errors.setMovementMethod(new ScrollingMovementMethod());
        errors.setText(errorBody);

        cancel.setText(context.getString(R.string.close));
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        // The transparent window background lets the inflated layout's own shape show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the dialog closes, so the caller can refresh on close;
                // a null listener just closes it.
                if(listener != null)
                    listener.onClickRefresh();
                alertDialog.dismiss();
            }
        });

    }

    public static String dateFormatDMY(Date date) {
        return dateFormat(date, dateFormat);
    }

    /**
     * The English locale keeps the output independent of the device language; a null date gives
     * null.
     */
    public static String dateFormat(Date date, String format) {
        if (date != null)
            return new SimpleDateFormat(format, new Locale("EN")).format(date);

        return null;
    }

    public static String formatDate(String date) {
        String result;

        if (date == null)
            return "";

        try {
            // Takes the text between the first '(' and the first ')' as epoch milliseconds, as in
            // /Date(123)/. Any failure, including missing brackets or non-numeric text, returns
            // the input unchanged.
            result = new SimpleDateFormat("dd.MM.yyyy").format(new Date(Long.parseLong(date.substring(date.indexOf("(") + 1, date.indexOf(")")))));
        } catch (Exception ignored) {
            result = date;
        }

        return result;
    }

    public static String formatDateDMY(String dateOrigin) {
        return convertDateFormat(dateOrigin, responseDateTimeFormat, dateFormat);
    }

    public static String formatDateInput(String dateOrigin) {
        return convertDateFormat(dateOrigin, dateFormat, responseDateTimeFormat);
    }

    public static String formatDateHour(String dateOrigin) {
        return convertDateFormat(dateOrigin, responseDateTimeFormat, dateHourFormat);
    }

    /**
     * Null gives an empty string and unparseable text comes back untouched, so callers can show
     * the result directly. SimpleDateFormat.parse reads only the leading part it needs, so
     * trailing text after the seconds field is ignored.
     */
    private static String convertDateFormat(String dateOrigin, String employedDateTimeFormat, String desiredDateTimeFormat) {
        if (dateOrigin == null)
            return "";

        SimpleDateFormat dateEmployedFormat = new SimpleDateFormat(employedDateTimeFormat);

        SimpleDateFormat dateAdaptFormat = new SimpleDateFormat(desiredDateTimeFormat);
        String formattedDate;
        try {
            formattedDate = dateAdaptFormat.format(dateEmployedFormat.parse(dateOrigin));
        } catch (ParseException e) {
            formattedDate = dateOrigin;
        }

        return formattedDate;
    }

    public static String getDate(String date) {
        return convertDateFormat(date, responseDateTimeFormat, dateFormat);
    }

    public static String getHour(String date) {
        return convertDateFormat(date, responseDateTimeFormat, hourFormat);
    }

    public static String getMinutes(String date) {
        return convertDateFormat(date, responseDateTimeFormat, minutesFormat);
    }

    public static void startAlertDialog(String title, String errorBody, Context context, IFilterListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_error, null, false);
        Button cancel = view.findViewById(R.id.buttonCancel);
        // The cancel button is made visible here; it is the only control and it only closes the
        // dialog.
        cancel.setVisibility(View.VISIBLE);
        cancel.setText(context.getString(R.string.cancel));
        TextView errors = view.findViewById(R.id.errors);
        errors.setMovementMethod(new ScrollingMovementMethod());
        errors.setText(errorBody);
        TextView tvTitle = view.findViewById(R.id.titleError);
        tvTitle.setText(title);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    public static float convertDpToPixel(float dp) {
        Resources resources = TitanApp.getInstance().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi over 160 is the dp scale; at 480 dpi, 10 dp gives 30 px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public static String formatBigDouble(double number) {
        // Keeps at most two decimals, rounded half-even, with grouping and decimal marks from the
        // default locale, which setLocale changes. 1234567.891 gives 1,234,567.89 in English.
        return new DecimalFormat("#,###.##").format(number);
    }

    public static String formatWeight(double weight) {
        return new DecimalFormat("#,###.##").format(weight);
    }

    public static String formatBigFloat(Double number) {
        String result = null;
        try {
            // A null Double makes format throw; the exception is caught, so null is returned.
            result = new DecimalFormat("#,###.##").format(number);
        } catch (Exception ex) {
        }
        return result;
    }

    public static String formatBigInt(int number) {
        return new DecimalFormat("#,###").format(number);
    }

    public static void startConfirmDialog(String title, String body, Context context, IFilterListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_confirm, null, false);
        Button btnYes = view.findViewById(R.id.btnYes);
        Button btnNo = view.findViewById(R.id.btnNo);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        tvMessage.setMovementMethod(new ScrollingMovementMethod());
        tvMessage.setText(body);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // Only Yes notifies the listener, with true, so the listener must be non-null for Yes; No
        // just closes.
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                listener.getNewValue(true);
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    public static String cutLastCharacter(String table, Integer number) {

        if (table != null && table.length() > 0) {
            // Drops the given count of trailing characters; "a,b," with 1 gives "a,b". Null or
            // empty input comes back as is.
            table = table.substring(0, table.length() - number);
        }

        return table;
    }

    public static String imageDateTimeFormat(Date date) {
        return dateFormat(date, dateTimeFormatKey);
    }

    public static void setLocale(Context context, LanguageModel languageModel) {
        if (languageModel != null && languageModel.getLocale() != null) {
            Locale locale = languageModel.getLocale();
            // Changes the process default locale and the resources' configuration, then saves the
            // choice so TitanApp.onCreate restores it at the next launch. A null model or locale
            // leaves everything untouched.
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.setLocale(locale);
            context.getApplicationContext().createConfigurationContext(config);
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
            AppLanguagesUtil.saveDefaultLocaleInSharedPreferences(TitanApp.getInstance(), languageModel);
        }
    }

    public static Bitmap textAsBitmap(String text, int fontSizeDp, int color) {
        Typeface customTypeFace = Typeface.createFromAsset(TitanApp.getInstance().getAssets(), "fonts/GOTHIC_1.TTF");

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(customTypeFace);
        paint.setTextSize(convertDpToPx(fontSizeDp));
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.LEFT);
        Rect boundsText = new Rect();
        // Measures the text's pixel bounds in the custom font and size, then widens them by 1 dp.
        // The bitmap is square with that width as its side, and the baseline sits at (width +
        // height) / 2, for example 60 px for 100x20 bounds.
        paint.getTextBounds(text, 0, text.length(), boundsText);
        boundsText.right =(int)( boundsText.right + convertDpToPx(1));
        Bitmap image = Bitmap.createBitmap(boundsText.width(), boundsText.width(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, (boundsText.width() + boundsText.height()) / 2, paint);

        return image;
    }

    public static float convertDpToPx(int dp) {
        Resources r = TitanApp.getInstance().getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }

    public static Uri setupUriFromData(Intent data) {
        Uri uri = null;
        if (data != null) {
            // For multi-select results only the first item is used; single picks arrive in
            // getData. A null intent gives null.
            if (data.getClipData() != null) {
                uri = data.getClipData().getItemAt(0).getUri();
            } else {
                uri = data.getData();
            }
            return uri;
        }
        return uri;
    }

    public static String formatCoordinate(double coordinate, boolean isLatitude){
        String formattedValue = "";

        // Works in arc-seconds: the remainder past whole degrees gives minutes and seconds, and
        // the sign picks the hemisphere letter. Example: latitude 45.5 gives 163800 with remainder
        // 1800, so 30 minutes and 0.0 seconds, printed as 45° 30' 0.0" N.
        double val = coordinate * 3600;
        double seconds = val % 3600;
        double degrees = val / 3600;
        double minutes;
        try {
            minutes = Math.abs(seconds) / 60;
            seconds = Math.abs(seconds) % 60;

            String direction;
            if (isLatitude)
                direction = degrees >= 0 ? "N" : "S";
            else
                direction = degrees >= 0 ? "E" : "W";

            formattedValue = String.format("%d° %d' %.1f\" %s", (int) degrees, (int) minutes, seconds, direction);
        } catch (Exception ex) {
            formattedValue = String.format("%f", coordinate);
        }

        return formattedValue;
    }

    public static Date today() {
        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.DATE, 0);

        return calendar.getTime();
    }

    public static String getTodayDateString() {
        // Formatted in the server timestamp layout in the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat(responseDateTimeFormat);
        return dateFormat.format(today());
    }

    public static Date yesterday() {
        Calendar calendar = Calendar.getInstance();

        // Steps back one calendar day at the same time of day; month and year roll over as needed.
        calendar.add(Calendar.DATE, -1);

        return calendar.getTime();
    }

    public static String getYesterdayDateString() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(responseDateTimeFormat);
        return dateFormat.format(yesterday());
    }
}
