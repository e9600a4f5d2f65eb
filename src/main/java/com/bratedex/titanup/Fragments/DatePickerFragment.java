/*
 * Shows the platform date picker as a dialog fragment and passes the picked day to an
 * IFilterListener as a Date. Optional lower and upper bounds set through setDateFromAndTo are
 * applied when the dialog is built, with zero meaning no bound.
 */
package com.bratedex.titanup.Fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.bratedex.titanup.Listeners.IFilterListener;

import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {

    private Calendar calendar;
    /**
     * Epoch milliseconds; 0 means unset.
     */
    long dateReceiptFrom;
    long dateReceiptTo;
    private IFilterListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The calendar starts at now, and onDateSet changes only the date, so the returned Date
        // keeps the time of day at which the dialog was built.
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
        if(dateReceiptFrom != 0){
            datePickerDialog.getDatePicker().setMinDate(dateReceiptFrom);
        }
        // The upper bound is used only if it is set and later than the lower one; otherwise the
        // fixed offset applies. Example: with no bounds, no minimum is set and the maximum is now
        // plus 157784630000 ms.
        if(dateReceiptTo != 0 && dateReceiptTo > dateReceiptFrom){
            datePickerDialog.getDatePicker().setMaxDate(dateReceiptTo);
        }else{
            // about five years from now
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 157784630000L);
        }


        return datePickerDialog;
    }

    public void setListener(IFilterListener listener){
        this.listener = listener;
    }

    public void setDateFromAndTo(Date dateFrom, Date dateTo){
        this.dateReceiptFrom = dateFrom != null ? dateFrom.getTime() : 0;
        this.dateReceiptTo = dateTo != null ? dateTo.getTime() : 0;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The listener must be set before a date is picked; calendar is already set because
        // onCreateDialog ran first.
        calendar.set(year, month, dayOfMonth);
        listener.getNewValue(new Date(calendar.getTimeInMillis()));
    }
}
