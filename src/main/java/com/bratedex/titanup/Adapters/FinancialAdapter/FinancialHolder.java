/*
 * Holds the six text views of one financial document row and binds them from the row view with
 * ButterKnife in the constructor. The adapter fills five of them: number, two dates, debit and
 * credit.
 */
package com.bratedex.titanup.Adapters.FinancialAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class FinancialHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvDocumentNo)
    public TextView tvDocumentNo;
    @BindView(R.id.tvDocumentDate)
    public TextView tvDocumentDate;
    @BindView(R.id.tvDelayedPaymentDate)
    public TextView tvDelayedPaymentDate;
    @BindView(R.id.tvDebit)
    public TextView tvDebit;
    @BindView(R.id.tvCredit)
    public TextView tvCredit;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    public FinancialHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
