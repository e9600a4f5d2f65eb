/*
 * Bottom-anchored filter dialog that edits the GetClientUsageInput passed to it and hands that
 * input back through an IFilterListener. onCreate binds the views, styles the window and copies
 * each non-null input field into its view. The date rows open a DatePickerFragment. The records,
 * sort-by and direction rows open picker dialog fragments, and each picker's callback writes
 * straight into the shared input and updates its label. Apply reads the two text fields into the
 * input and reports it, while Clear reports a fresh input instead. setListener must be called
 * before Apply or Clear is tapped, because both call the listener directly.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bratedex.titanup.Fragments.DatePickerFragment;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.Input.GetClientUsageInput;
import com.bratedex.titanup.Modules.KeyValueModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.Util;

import java.util.Date;

public class ClientUsageFilterDialog extends Dialog {


    @BindView(R.id.etExternalId)
    EditText etExternalId;
    @BindView(R.id.etSearchTerm)
    EditText etSearchTerm;
    @BindView(R.id.tvDateFrom)
    TextView tvDateFrom;
    @BindView(R.id.tvDateTo)
    TextView tvDateTo;
    @BindView(R.id.tvRecords)
    TextView tvRecords;
    @BindView(R.id.tvSortBy)
    TextView tvSortBy;
    @BindView(R.id.tvDirection)
    TextView tvDirection;

    /**
     * The caller's object is edited in place by the picker callbacks and by applyFilter, so a
     * choice made in a picker stays in it even if the dialog is then closed without Apply.
     */
    private GetClientUsageInput input;

    /**
     * Cast to AppCompatActivity whenever a picker is shown, so the dialog must be built with such
     * an activity for any row to open.
     */
    private Context context;

    private IFilterListener iFilterListener;
    /**
     * This first instance only serves the isAdded check on the first date tap; every date tap
     * replaces it with a new fragment.
     */
    private DatePickerFragment datePicker = new DatePickerFragment();

    private RecordsReportsDialog recordsReportsDialog;
    private DirectionReportsDialog directionReportsDialog;
    private SortByReportsDialog sortByReportsDialog;


    public ClientUsageFilterDialog(Context context, GetClientUsageInput input) {
        super(context);
        this.context = context;
        this.input = input;
    }

    public void setListener(IFilterListener listener) {
        this.iFilterListener = listener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filter_client_usage);

        // Binding must follow setContentView because the views are looked up in the dialog's
        // window; lookups are optional, so an id missing from the layout leaves its field null.
        ButterKnife.bind(this);

        // Full width, height of the content, pinned to the bottom, with a transparent background
        // so the layout's own shape shows; DialogAnimation plays on show and hide.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setWindowAnimations(R.style.DialogAnimation);

        if (input.externalId != null) {
            etExternalId.setText(String.valueOf(input.externalId));
        }
        if (input.term != null) {

            etSearchTerm.setText(String.valueOf(input.term));
        }
        if (input.from != null) {
            tvDateFrom.setText(Util.formatDateDMY(input.from));
        }

        if (input.to != null) {
            tvDateTo.setText(Util.formatDateDMY(input.to));
        }

        if (input.size != null) {
            // Integer.MAX_VALUE marks "all records" and shows the R.string.all text; any other
            // size, for example 50, shows as "50".
            tvRecords.setText(input.size == Integer.MAX_VALUE ? context.getString(R.string.all) : String.valueOf(input.size));
        }

        if (input.sortBy != null) {
            tvSortBy.setText(input.sortBy.Value);
            // sortColumn comes from the model's Key, while the direction below uses KeyT, so the
            // two request fields are re-derived from the stored models each time the dialog opens.
            input.sortColumn = input.sortBy.Key;
        }

        if (input.sortDirectionKeyModel != null) {
            tvDirection.setText(input.sortDirectionKeyModel.Value);
            input.sortDirection = input.sortDirectionKeyModel.KeyT;
        }
    }

    @OnClick(R.id.rlDateFrom)
    @Optional
    public void dateFromClicked() {
        // Both date rows share this one field, so while either picker is showing, a tap on either
        // date row does nothing.
        if (!datePicker.isAdded()) {
            datePicker = new DatePickerFragment();
            datePicker.show(((AppCompatActivity) context).getSupportFragmentManager(), "datePicker");
            datePicker.setDateFromAndTo(null, null);
            datePicker.setListener(new IFilterListener() {
                @Override
                public void getNewValue(Object value) {

                    // input.from is built from the same day-month-year text that is put on the
                    // label, passed through formatDate and then formatDateInput.
                    String d = Util.dateFormatDMY((Date) value);
                    input.from = Util.formatDateInput(Util.formatDate(d));
                    tvDateFrom.setText(d);
                }
            });
        }

    }

    @OnClick(R.id.rlDateTo)
    @Optional
    public void dateToClicked() {
        if (!datePicker.isAdded()) {
            datePicker = new DatePickerFragment();
            datePicker.show(((AppCompatActivity) context).getSupportFragmentManager(), "datePicker");
            datePicker.setDateFromAndTo(null, null);
            datePicker.setListener(new IFilterListener() {
                @Override
                public void getNewValue(Object value) {
                    String d = Util.dateFormatDMY((Date) value);
                    // Same conversion as the From date, stored in input.to.
                    input.to = Util.formatDateInput(Util.formatDate(d));
                    tvDateTo.setText(d);
                }
            });
        }
    }

    @OnClick(R.id.rlRecords)
    @Optional
    public void recordsClicked() {
        recordsReportsDialog = RecordsReportsDialog.newInstance();
        // The listener is set before show, so the first selection already reaches it.
        recordsReportsDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object value) {
                KeyValueModel k = (KeyValueModel) value;
                tvRecords.setText(k.Value);
                // KeyT carries the count as text, for example "50" becomes 50, which onCreate
                // later shows again as "50".
                int val = Integer.parseInt(k.KeyT);
                input.size = val;
            }
        });
        if (!recordsReportsDialog.isAdded()) {
            recordsReportsDialog.show(Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()), "");
        }
    }

    @OnClick(R.id.rlSortBy)
    @Optional
    public void sortByClicked() {
        sortByReportsDialog = SortByReportsDialog.newInstance();
        sortByReportsDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object value) {
                KeyValueModel k = (KeyValueModel) value;
                tvSortBy.setText(k.Value);
                // sortBy is kept so onCreate can restore the label on the next opening.
                input.sortBy = k;
                input.sortColumn = k.Key;
            }
        });

        if (!sortByReportsDialog.isAdded()) {
            sortByReportsDialog.show(Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()), "");
        }
    }

    @OnClick(R.id.rlDirection)
    @Optional
    public void directionClicked() {
        directionReportsDialog = DirectionReportsDialog.newInstance();
        directionReportsDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object value) {
                KeyValueModel k = (KeyValueModel) value;
                tvDirection.setText(k.Value);
                // The model is kept for the label, and sortDirection takes its KeyT, one of the
                // "ASC" or "DESC" entries that DirectionReportsDialog offers.
                input.sortDirectionKeyModel = k;
                input.sortDirection = k.KeyT;
            }
        });

        if (!directionReportsDialog.isAdded()) {
            directionReportsDialog.show(Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()), "");
        }
    }

    @OnClick(R.id.tvApply)
    @Optional
    public void applyClicked() {
        applyFilter();
    }

    private void applyFilter() {

        // These views are bound optionally; when one is null, the matching input field keeps its
        // current value.
        if (etExternalId != null) {
            // Empty text clears externalId.
            try {
                input.externalId = etExternalId.getText().toString().equals("") ? null : Integer.valueOf(etExternalId.getText().toString());
            } catch (NumberFormatException e) {
                // Text that is not a whole number in int range keeps the dialog open.
                return;
            }
        }

        if (etSearchTerm != null) {
            // Only exactly empty text becomes null; any other text, even spaces, is stored as
            // typed.
            input.term = etSearchTerm.getText().toString().equals("") ? null : etSearchTerm.getText().toString();
        }


        // The listener receives the same input object the dialog was given, not a copy, and the
        // dialog then closes.
        iFilterListener.getNewValue(input);
        dismiss();
    }

    @OnClick(R.id.tvClear)
    @Optional
    public void deleteClicked() {
        // The caller receives this new default object; the object it originally passed in is left
        // as it was.
        input = new GetClientUsageInput();
        clearFunction();
        iFilterListener.getNewValue(input);
        dismiss();

    }

    @OnClick(R.id.tvClose)
    @Optional
    public void closeClicked() {
        dismiss();
    }

    /**
     * The two text fields get the placeholder strings as real text, not as hints. The last three
     * labels read the new input's defaults, so this needs sortBy and sortDirectionKeyModel to be
     * set in a new GetClientUsageInput.
     */
    private void clearFunction() {
        etExternalId.setText(context.getText(R.string.external_id));
        etSearchTerm.setText(context.getText(R.string.search_term));
        tvDateFrom.setText(context.getText(R.string.select));
        tvDateTo.setText(context.getText(R.string.select));
        tvRecords.setText(String.valueOf(input.size));
        tvSortBy.setText(input.sortBy.Value);
        tvDirection.setText(input.sortDirectionKeyModel.Value);
    }
}
