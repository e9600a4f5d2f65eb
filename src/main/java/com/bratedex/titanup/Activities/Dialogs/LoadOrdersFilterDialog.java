/*
 * Edits a GetOrdersInput filter for load orders in a dialog at the bottom of the screen and hands
 * the result to an IFilterListener. The constructor keeps the caller's input object and terminal
 * list. onCreate binds views, copies values already in the input into the labels, hides the buyer
 * and transporter rows for client and transporter users, and fills a horizontal terminal list.
 * Each row click opens a child picker whose callback writes both the label and the matching input
 * field at once, so edits reach the shared input even before Apply. Apply passes that same input
 * on, while Clear passes a fresh one; setListener must be called before either.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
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
import com.bratedex.titanup.Modules.Input.GetOrdersInput;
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

public class LoadOrdersFilterDialog extends Dialog {
    private Context context;
    private LinearLayoutManager horizontalLayout;
    private UserLoginModel user;
    /**
     * Shared with the caller and changed in place by every picker callback and by Apply.
     */
    private GetOrdersInput input;
    private LoadOrdersStatusDialog loadOrderStatusDialog;
    private YearsLoadOrdersDialog yearsDialog;
    private BuyersDialog buyersDialog;
    /**
     * The last terminal chosen, either the default first terminal or the one tapped in the list.
     */
    private TerminalModel selectedTerminal = new TerminalModel();
    /**
     * Replaced by the constructor argument, which must be non-null because isEmpty is called on
     * it.
     */
    private ArrayList <TerminalModel> terminals = new ArrayList<>();
    private TerminalAdapter terminalAdapter;
    private String[] tlTitles;
    private IFilterListener iFilterListener;
    /**
     * One picker serves both date rows, so its isAdded check stops a second picker from opening
     * while one is showing.
     */
    private DatePickerFragment datePicker = new DatePickerFragment();
    private GridLayoutManager terminalsManager;

    @BindView(R.id.tlTabs)
    SegmentTabLayout tlOrderDetails;
    @BindView(R.id.llBuyer)
    LinearLayout llBuyer;
    @BindView(R.id.llTransporter)
    LinearLayout llTransporter;
    @BindView(R.id.etOrderNumber)
    EditText etOrderNumber;
    @BindView(R.id.tvOrderYear)
    TextView tvOrderYear;
    @BindView(R.id.tvDateFrom)
    TextView tvDateFrom;
    @BindView(R.id.tvDateTo)
    TextView tvDateTo;
    @BindView(R.id.tvBuyer)
    TextView tvBuyer;
    @BindView(R.id.tvTransporter)
    TextView tvTransporter;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.rvTerminals)
    RecyclerView rvTerminals;

    public LoadOrdersFilterDialog(@NonNull Context context, GetOrdersInput input, ArrayList<TerminalModel> terminals) {
        super(context);
        this.context = context;
        this.input = input;
        this.terminals = terminals;
    }

    public void setListener(IFilterListener iFilterListener){
        this.iFilterListener = iFilterListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filter_orders);
        ButterKnife.bind(this);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity. BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setWindowAnimations(R.style.DialogAnimation);

        // A logged-in user is needed, since TypeId is read below.
        user = AuthenticationUtil.getUser();

        // Tabs must exist before the saved transport type selects one of them.
        setTabLayout();
        if (input.year != null) {
            tvOrderYear.setText(String.valueOf(input.year));
        }
        if (input.from != null) {
            tvDateFrom.setText(Util.formatDateDMY(input.from));
        }
        if (input.to != null) {
            tvDateTo.setText(Util.formatDateDMY(input.to));
        }
        // The saved type maps to a tab the same way onTabSelect maps back: Own is tab 1, Organized
        // is tab 2, and anything else is tab 0.
        if (input.transportTypeId != null) {
            if (input.transportTypeId == Integer.valueOf(TransportTypeEnum.Own.value)){
                tlOrderDetails.setCurrentTab(1);
            } else if(input.transportTypeId == Integer.valueOf(TransportTypeEnum.Organized.value)) {
                tlOrderDetails.setCurrentTab(2);
            } else {
                tlOrderDetails.setCurrentTab(0);
            }
        }
        // buyer, transporter and statusId must be non-null objects here; only their Value is
        // shown.
        if (input.buyer.Value != null) {
            tvBuyer.setText(input.buyer.Value);
        }
        if (input.statusId != null) {
            tvStatus.setText(input.statusId.Value);
        }
        if (input.transporter.Value != null) {
            tvTransporter.setText(input.transporter.Value);
        }
        // These two user types never see the buyer and transporter rows; all other types keep
        // both.
        if (user.TypeId == UserTypeEnum.Client.value || user.TypeId == UserTypeEnum.Transporter.value) {
            llBuyer.setVisibility(View.GONE);
            llTransporter.setVisibility(View.GONE);
        }
        if (input.externalId != null) {
            etOrderNumber.setText(String.valueOf(input.externalId));
        }
        terminalAdapter = new TerminalAdapter(this.context);
        terminalsManager = new GridLayoutManager(getContext(), 1);
        rvTerminals.setLayoutManager(terminalsManager);
        // Terminals scroll in one horizontal row; this is the manager in effect when the adapter
        // is attached.
        horizontalLayout = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        rvTerminals.setLayoutManager(horizontalLayout);
        rvTerminals.setAdapter(terminalAdapter);
        setTerminals();
    }

    /**
     * With no terminal chosen yet, the first one becomes the default and is written into input, so
     * Apply sends it. Example: terminals [Id 5, Id 7] with terminalId null gives terminalId 5, and
     * the adapter marks 5 as selected. An empty list leaves terminalId null.
     */
    public void setTerminals() {
        if(input.terminalId == null && !terminals.isEmpty()){
            selectedTerminal = terminals.get(0);
            input.terminalId = selectedTerminal.Id;
        }
        terminalAdapter.addTerminals(terminals);
        terminalAdapter.setSelectedId(input.terminalId);
        // A tap updates both the selection and input at once; there is no separate confirm step.
        terminalAdapter.setListener(newItem -> {
            selectedTerminal = (TerminalModel) newItem;
            input.terminalId = selectedTerminal.Id;
        });
    }

    private void setTabLayout() {
        // The title order fixes the tab indices used below and in onCreate: 0 all, 1 own, 2
        // organized.
        tlTitles = new String[]{
                context.getString(R.string.all),
                context.getString(R.string.own),
                context.getString(R.string.organized)
        };
        tlOrderDetails.setTabData(tlTitles);
        tlOrderDetails.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    // The "all" tab clears transportTypeId rather than storing a value.
                    input.transportTypeId = null;
                } else if (position == 1){
                    input.transportTypeId = TransportTypeEnum.Own.value;
                }else{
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
        // The current year is passed in; the callback stores the Integer it returns and shows it.
        yearsDialog = YearsLoadOrdersDialog.newInstance(input.year);
        yearsDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object newValue) {
                Integer year = (Integer) newValue;
                tvOrderYear.setText(String.valueOf(year));
                input.year = year;
            }
        });
        if (!yearsDialog.isAdded()) {
            // The context must be an AppCompatActivity, or this cast throws ClassCastException.
            yearsDialog.show(Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()), "");
        }
    }

    @Optional
    @OnClick(R.id.llBuyer)
    public void buyerClicked() {
        // The same partner picker serves buyers and transporters; only the partner type passed
        // here differs.
        buyersDialog = BuyersDialog.newInstance(null, PartnerTypeEnum.Buyer.value);
        buyersDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object newValue) {
                PartnerModel partner = (PartnerModel) newValue;
                tvBuyer.setText(partner.Name);
                // The Id goes to Key and the Name to Value, and Value is what onCreate shows when
                // the dialog reopens.
                input.buyer.Key = partner.Id;
                input.buyer.Value = partner.Name;
            }
        });
        if (!buyersDialog.isAdded()) {
            buyersDialog.show(Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()), "");
        }
    }

    @Optional
    @OnClick(R.id.llTransporter)
    public void outClicked() {
        // Transporter version of the partner picker; its result fills input.transporter instead of
        // input.buyer.
        buyersDialog = BuyersDialog.newInstance(null, PartnerTypeEnum.Transporter.value);
        buyersDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object newValue) {
                PartnerModel partner = (PartnerModel) newValue;
                tvTransporter.setText(partner.Name);
                input.transporter.Key = partner.Id;
                input.transporter.Value = partner.Name;
            }
        });
        if (!buyersDialog.isAdded()) {
            buyersDialog.show(Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()), "");
        }
    }

    @Optional
    @OnClick(R.id.llStatus)
    public void statusClicked() {
        // Opens with the current status key; the chosen KeyValueModel is copied field by field
        // into statusId.
        loadOrderStatusDialog = LoadOrdersStatusDialog.newInstance(input.statusId.Key);
        loadOrderStatusDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object newValue) {
                KeyValueModel status = (KeyValueModel) newValue;
                tvStatus.setText(status.Value);
                input.statusId.Key = status.Key;
                input.statusId.Value = status.Value;
            }
        });
        if (!loadOrderStatusDialog.isAdded()) {
            loadOrderStatusDialog.show(Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()), "");
        }
    }

    @Optional
    @OnClick(R.id.llDateFrom)
    public void dateFromClicked() {
        // The check applies to the previous picker; a new one is made each time, and its listener
        // is set after show, before the user can pick.
        if (!datePicker.isAdded()) {
            datePicker = new DatePickerFragment();
            datePicker.show(((AppCompatActivity)context).getSupportFragmentManager(), "datePicker");
            datePicker.setDateFromAndTo(null,null);
            datePicker.setListener(new IFilterListener() {
                @Override
                public void getNewValue(Object newValue) {
                    // The picked Date becomes day-month-year text for the label, then is parsed
                    // back and reformatted into the form input.from holds.
                    String date = Util.dateFormatDMY((Date) newValue);
                    input.from = Util.formatDateInput(Util.formatDate(date));
                    tvDateFrom.setText(date);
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
            datePicker.setDateFromAndTo(null,null);
            datePicker.setListener(new IFilterListener() {
                @Override
                public void getNewValue(Object newValue) {
                    String date = Util.dateFormatDMY((Date) newValue);
                    // Same conversion as the from date, stored in input.to; both rows share one
                    // picker, so only one can be open.
                    input.to = Util.formatDateInput(Util.formatDate(date));
                    tvDateTo.setText(date);
                }
            });
        }
    }

    @Optional
    @OnClick(R.id.tvApply)
    public void applyClicked() {
        // An empty field clears externalId. Any other text must be digits only, or
        // Integer.valueOf throws NumberFormatException.
        if (etOrderNumber != null) {
            input.externalId = etOrderNumber.getText().toString().equals("") ? null : Integer.valueOf(etOrderNumber.getText().toString());
        }
        // The listener receives the same object that was passed to the constructor.
        iFilterListener.getNewValue(input);
        this.dismiss();
    }

    @Optional
    @OnClick(R.id.tvClear)
    public void deleteClicked() {
        // The caller receives a new input holding only the first terminal; the object passed to
        // the constructor is not reset.
        input = new GetOrdersInput();
        // Sets the labels back and gives the new input the default first terminal.
        clearFunction();
        iFilterListener.getNewValue(input);
        this.dismiss();
    }

    @Optional
    @OnClick(R.id.tvClose)
    public void closeClicked() {
        this.dismiss();
    }

    private void clearFunction(){
        // The order number field gets the placeholder string as its text, not an empty value.
        etOrderNumber.setText(context.getText(R.string.order_number));
        tvDateFrom.setText(context.getText(R.string.select));
        tvDateTo.setText(context.getText(R.string.select));
        tvBuyer.setText(context.getText(R.string.select));
        tvTransporter.setText(context.getText(R.string.select));
        tlOrderDetails.setCurrentTab(0);
        tvStatus.setText(context.getText(R.string.select));
        // With no terminals, the new input keeps a null terminalId.
        if (!terminals.isEmpty())
            input.terminalId = terminals.get(0).Id;
    }
}
