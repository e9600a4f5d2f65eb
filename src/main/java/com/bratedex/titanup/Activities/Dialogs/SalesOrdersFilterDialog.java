/*
 * A dialog anchored to the bottom of the screen that edits a caller-supplied GetSalesOrdersInput
 * in place. onCreate fills the views from the input, and each tab, terminal, year, buyer, status
 * and date picker writes its choice straight into that object. OK copies the order number text
 * into the input and hands it to the listener. Delete replaces it with a fresh input, resets the
 * views and hands that one over, while Close only dismisses. Because the caller's object is edited
 * directly, picks made before Close remain in it.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.dueeeke.tablayout.SegmentTabLayout;
import com.dueeeke.tablayout.listener.OnTabSelectListener;
import com.bratedex.titanup.Adapters.TerminalAdapter.TerminalAdapter;
import com.bratedex.titanup.Fragments.DatePickerFragment;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.Input.GetSalesOrdersInput;
import com.bratedex.titanup.Modules.KeyValueModel;
import com.bratedex.titanup.Modules.PartnerModel;
import com.bratedex.titanup.Modules.TerminalModel;
import com.bratedex.titanup.Modules.UserLoginModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.Enums.PartnerTypeEnum;
import com.bratedex.titanup.Utilities.Enums.TransportTypeEnum;
import com.bratedex.titanup.Utilities.Enums.UserTypeEnum;
import com.bratedex.titanup.Utilities.Util;

import java.util.ArrayList;
import java.util.Date;

public class SalesOrdersFilterDialog extends Dialog {

    //region init
    @BindView(R.id.etOrderNumber)
    EditText etOrderNumber;

    @BindView(R.id.tvBuyer)
    TextView tvBuyer;

    @BindView(R.id.llBuyer)
    LinearLayout llBuyer;

    @BindView(R.id.tvStatus)
    TextView tvStatus;

    @BindView(R.id.ivStatus)
    ImageView ivStatus;

    @BindView(R.id.tvOrderYear)
    TextView tvOrderYear;

    @BindView(R.id.tvDateFrom)
    TextView tvDateFrom;

    @BindView(R.id.tvDateTo)
    TextView tvDateTo;

    @BindView(R.id.tlTabs)
    SegmentTabLayout tlOrderDetails;

    @BindView(R.id.rvTerminals)
    RecyclerView rvTerminals;

    private TerminalAdapter terminalAdapter;
    private GridLayoutManager terminalsManager;
    private LinearLayoutManager horizontalLayout;

    private DatePickerFragment datePicker;

    /**
     * Starts as an empty model and is replaced by the first terminal or by the user's pick; its Id
     * is mirrored into input.terminalId each time.
     */
    private TerminalModel selectedTerminal = new TerminalModel();
    private String[] tlTitles;
    private ArrayList<TerminalModel> terminals = new ArrayList<>();

    private UserLoginModel user;

    private SalesOrdersStatusDialog salesOrderStatusDialog;
    private YearsDialog yearsDialog;
    private BuyersDialog buyersDialog;
    private IFilterListener iFilterListener;

    private Context context;

    private GetSalesOrdersInput input;

    /**
     * The input and the terminal list are kept by reference, so changes made here are visible to
     * the caller.
     */
    public SalesOrdersFilterDialog(@NonNull Context context, GetSalesOrdersInput input, ArrayList<TerminalModel> terminals) {
        super(context);
        this.datePicker = new DatePickerFragment();
        this.context = context;
        this.input = input;
        this.terminals = terminals;
    }

    public void setListener(IFilterListener iFilterListener) {
        this.iFilterListener = iFilterListener;
    }
    //endregion

    //region Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filter_sales_orders);
        ButterKnife.bind(this);
        // Full width, content height and pinned to the bottom, with a transparent window
        // background so only the layout's own shape shows; the DialogAnimation style animates it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setWindowAnimations(R.style.DialogAnimation);

        // The user's TypeId is read further down, so a user must be logged in when the dialog is
        // created.
        this.user = AuthenticationUtil.getUser();

        setTabLayout();

        if (input.year != null) {
            tvOrderYear.setText(String.valueOf(input.year));
        }

        // input.buyer is dereferenced without a null check, so the input passed in must carry a
        // buyer object.
        if (input.buyer.Value != null) {
            tvBuyer.setText(input.buyer.Value);
        }

        if (input.statusId != null) {
            tvStatus.setText(input.statusId.Value);
        }

        // Tab positions map to transport types: 0 is all (null), 1 own and 2 organized; any other
        // stored id falls back to the all tab.
        if (input.transportTypeId != null) {
            if (input.transportTypeId == TransportTypeEnum.Own.value) {
                tlOrderDetails.setCurrentTab(1);
            } else if (input.transportTypeId == TransportTypeEnum.Organized.value) {
                tlOrderDetails.setCurrentTab(2);
            } else {
                tlOrderDetails.setCurrentTab(0);
            }
        }

        if (input.from != null) {
            tvDateFrom.setText(Util.formatDateDMY(input.from));
        }

        if (input.to != null) {
            tvDateTo.setText(Util.formatDateDMY(input.to));
        }

        // Client users don't get the buyer filter; the row is hidden, but input.buyer keeps
        // whatever it held.
        if (user.TypeId == UserTypeEnum.Client.value) {
            llBuyer.setVisibility(View.GONE);
        }

        if (input.externalId != null) {
            etOrderNumber.setText(String.valueOf(input.externalId));
        }

        terminalAdapter = new TerminalAdapter(context);
        terminalsManager = new GridLayoutManager(getContext(), 1);
        rvTerminals.setLayoutManager(terminalsManager);

        // Setting a second layout manager replaces the grid one, so the terminals are laid out in
        // one horizontal row.
        horizontalLayout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvTerminals.setLayoutManager(horizontalLayout);

        rvTerminals.setAdapter(terminalAdapter);

        setTerminals();
    }

    /**
     * With no terminal chosen yet, the first terminal becomes the default and is written into
     * input; for example, a list [A, B] with a null terminalId selects A, and an empty list leaves
     * it null. Taps in the adapter then update both the selection and input.terminalId.
     */
    public void setTerminals() {
        if (input.terminalId == null && !terminals.isEmpty()) {
            selectedTerminal = terminals.get(0);
            input.terminalId = selectedTerminal.Id;
        }
        terminalAdapter.addTerminals(terminals);
        terminalAdapter.setSelectedId(input.terminalId);
        terminalAdapter.setListener(newValue -> {
            selectedTerminal = (TerminalModel) newValue;
            input.terminalId = selectedTerminal.Id;
        });
    }

    /**
     * The order of the titles array fixes the tab positions: position 0 clears the transport type,
     * 1 sets own and any other position sets organized.
     */
    private void setTabLayout() {
        tlTitles = new String[]{ context.getString(R.string.all), context.getString(R.string.own), context.getString(R.string.organized) };
        tlOrderDetails.setTabData(tlTitles);
        tlOrderDetails.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if(position == 0) {
                    input.transportTypeId = null;
                } else if(position == 1) {
                    input.transportTypeId = TransportTypeEnum.Own.value;
                } else {
                    input.transportTypeId = TransportTypeEnum.Organized.value;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Optional
    @OnClick(R.id.llYear)
    public void yearClicked() {
        // Each tap builds a new YearsDialog seeded with the current year and shows it through the
        // activity's fragment manager, so context must be an AppCompatActivity.
        yearsDialog = YearsDialog.newInstance(input.year);
        yearsDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object newValue) {
                Integer year = (Integer) newValue;
                tvOrderYear.setText(String.valueOf(year));
                input.year = year;
            }
        });

        if (!yearsDialog.isAdded()) {
            yearsDialog.show(Util.getAnimatedFragmentTransaction(((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()), "");
        }
    }

    @Optional
    @OnClick(R.id.llBuyer)
    public void buyerClicked() {
        // The buyer picker opens with no preselected buyer and only the buyer partner type; the
        // choice is stored as both key (Id) and display value (Name).
        buyersDialog = BuyersDialog.newInstance(null, PartnerTypeEnum.Buyer.value);
        buyersDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object newValue) {
                PartnerModel temp = (PartnerModel) newValue;
                tvBuyer.setText(temp.Name);
                input.buyer.Key = temp.Id;
                input.buyer.Value = temp.Name;
            }
        });

        if (!buyersDialog.isAdded()) {
            buyersDialog.show(Util.getAnimatedFragmentTransaction(((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()), "");
        }
    }

    @Optional
    @OnClick(R.id.llCreated)
    public void createdClicked() {
        // input.statusId is dereferenced here, so it must be non-null, although onCreate allows it
        // to be null.
        salesOrderStatusDialog = SalesOrdersStatusDialog.newInstance(input.statusId.Key);
        salesOrderStatusDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object newValue) {
                KeyValueModel temp = (KeyValueModel) newValue;
                tvStatus.setText(temp.Value);
                input.statusId.Key = temp.Key;
                input.statusId.Value = temp.Value;
            }
        });

        if (!salesOrderStatusDialog.isAdded()) {
            salesOrderStatusDialog.show(Util.getAnimatedFragmentTransaction(((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()), "");
        }
    }

    @Optional
    @OnClick(R.id.llDateFrom)
    public void dateFromClicked() {
        // The shared datePicker field is replaced only when the previous picker is no longer
        // added, so the From and To rows never open two pickers at once.
        if (!datePicker.isAdded()) {
            datePicker = new DatePickerFragment();
            datePicker.show(((AppCompatActivity)context).getSupportFragmentManager(), "datePicker");
            datePicker.setDateFromAndTo(null, null);
            datePicker.setListener(new IFilterListener() {
                @Override
                public void getNewValue(Object newValue) {
                    Date date = (Date) newValue;
                    // The picked date is formatted for display first, and input.from is derived
                    // from that same string, so the label and the stored filter come from one
                    // value.
                    String selectedDate = Util.dateFormatDMY(date);
                    input.from = Util.formatDateInput(Util.formatDate(selectedDate));
                    tvDateFrom.setText(selectedDate);
                }
            });
        }
    }

    @Optional
    @OnClick(R.id.llDateTo)
    public void dateToClicked() {
        if (!datePicker.isAdded()) {
            datePicker = new DatePickerFragment();
            datePicker.show(((AppCompatActivity)context).getSupportFragmentManager(), "datePicker");
            datePicker.setDateFromAndTo(null, null);
            datePicker.setListener(new IFilterListener() {
                @Override
                public void getNewValue(Object newValue) {
                    Date date = (Date) newValue;
                    String selectedDate = Util.dateFormatDMY(date);
                    // Same conversion as the From picker, but it writes input.to.
                    input.to = Util.formatDateInput(Util.formatDate(selectedDate));
                    tvDateTo.setText(selectedDate);
                }
            });
        }
    }

    @Optional
    @OnClick(R.id.tvOK)
    public void applyClicked() {
        // Empty text clears externalId. Non-numeric text makes Integer.valueOf throw
        // NumberFormatException.
        if (etOrderNumber != null) {
            input.externalId = etOrderNumber.getText().toString().equals("") ? null : Integer.valueOf(etOrderNumber.getText().toString());
        }

        // The listener gets the same object that the pickers edited, even when nothing was
        // changed.
        iFilterListener.getNewValue(input);
        dismiss();
    }

    @Optional
    @OnClick(R.id.tvDelete)
    public void deleteClicked() {
        // The fresh input is created before clearFunction runs so that the default terminal it
        // sets lands on the object passed to the listener.
        input = new GetSalesOrdersInput();
        clearFunction();
        iFilterListener.getNewValue(input);
        dismiss();
    }

    @Optional
    @OnClick(R.id.tvClose)
    public void closeClicked() {
        dismiss();
    }

    /**
     * Puts placeholder texts back on the labels and selects the all tab; besides the views it
     * changes only input.terminalId, so it must run after input has been replaced.
     */
    private void clearFunction() {
        etOrderNumber.setText(context.getString(R.string.order_number));
        tvBuyer.setText(context.getString(R.string.select));
        tvStatus.setText(context.getString(R.string.select));
        tvDateFrom.setText(context.getString(R.string.select));
        tvDateTo.setText(context.getString(R.string.select));
        tlOrderDetails.setCurrentTab(0);

        // Resets the selection, and the new input's terminal, to the first terminal if there is one.
        if (!terminals.isEmpty()) {
            selectedTerminal = terminals.get(0);
            input.terminalId = selectedTerminal.Id;
        }
    }
    //endregion
}
