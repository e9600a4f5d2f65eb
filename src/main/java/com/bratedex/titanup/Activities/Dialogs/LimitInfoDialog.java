/*
 * Shows a dialog anchored to the bottom of the screen that summarises a limit: five amounts and
 * four dates read from a LimitResponse, plus a currency label written into numbered views. The
 * constructor only stores the context and the response. onCreate inflates the layout, binds the
 * fields through ButterKnife, styles the window and then calls setupView, which fills every text.
 * setCurrency finds views by names built at runtime, so any tvCurrencyN in the layout is filled
 * without needing a field. The close view, when the layout has one, dismisses the dialog.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bratedex.titanup.Modules.LimitResponse;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.Util;

public class LimitInfoDialog extends Dialog {
    private Context context;
    /**
     * Read only in setupView, so it must hold a non-null limit with non-null amounts, because
     * doubleValue is called on each one.
     */
    private LimitResponse limitResponse;

    @BindView(R.id.tvCurrentBalance)
    TextView tvCurrentBalance;
    @BindView(R.id.tvDueAmount)
    TextView tvDueAmount;
    @BindView(R.id.tvPendingLoadOrder)
    TextView tvPendingLoadOrder;
    @BindView(R.id.tvPaymentsFrom)
    TextView tvPaymentsFrom;
    @BindView(R.id.tvWarranty)
    TextView tvWarranty;
    @BindView(R.id.tvCurrentBalanceDate)
    TextView tvCurrentBalanceDate;
    @BindView(R.id.tvDueAmountDate)
    TextView tvDueAmountDate;
    @BindView(R.id.tvPendingLoadOrderDate)
    TextView tvPendingLoadOrderDate;
    @BindView(R.id.tvPaymentsFromDate)
    TextView tvPaymentsFromDate;

    public LimitInfoDialog(@NonNull Context context, LimitResponse limitResponse) {
        super(context);
        this.context = context;
        this.limitResponse = limitResponse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_info_limit);
        // Binding must follow setContentView because the binder looks the ids up in the window's
        // decor view.
        ButterKnife.bind(this);
        // The window spans the full width, is as tall as its content, sits at the bottom and has a
        // transparent background, so only the layout draws one.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setWindowAnimations(R.style.DialogAnimation);

        setupView();
    }

    private void setupView() {
        // Amounts are shown as whole numbers: the value is taken as double, then rounded half
        // up, so 1234.5 becomes 1235 before formatting.
        tvDueAmount.setText(Util.formatBigDouble(Math.round(limitResponse.limit.DueAmount.doubleValue())));
        tvCurrentBalance.setText(Util.formatBigDouble(Math.round(limitResponse.limit.CurrentBalance.doubleValue())));
        tvPendingLoadOrder.setText(Util.formatBigDouble(Math.round(limitResponse.limit.PendingOrderTotal.doubleValue())));
        tvPaymentsFrom.setText(Util.formatBigDouble(Math.round(limitResponse.limit.Payments.doubleValue())));
        tvWarranty.setText(Util.formatBigDouble(Math.round(limitResponse.limit.Warranty.doubleValue())));
        // Due amount and current balance share the referent date, pending orders and payments
        // share the next date, and warranty gets no date.
        tvDueAmountDate.setText(limitResponse.limit.getReferentDate());
        tvCurrentBalanceDate.setText(limitResponse.limit.getReferentDate());
        tvPendingLoadOrderDate.setText(limitResponse.limit.getNextDate());
        tvPaymentsFromDate.setText(limitResponse.limit.getNextDate());
        setCurrency(context.getString(R.string.default_currency));
    }

    @Optional
    @OnClick(R.id.tvClose)
    public void closeClicked() {
        this.dismiss();
    }

    // Fills tvCurrency1, tvCurrency2, ... until no further view is found
    private void setCurrency(String currency) {
        int iterator = 1;
        Resources resources = context.getResources();
        while (true) {
            try {
                // A name with no matching view gives a null lookup, so setText throws and the
                // catch ends the loop; views numbered after a gap keep their layout text.
                TextView textView = this.findViewById(resources.getIdentifier(String.format("tvCurrency%d", iterator), "id", context.getPackageName()));
                textView.setText(currency);
                iterator++;
            } catch (Exception e) {
                break;
            }
        }
    }
}
