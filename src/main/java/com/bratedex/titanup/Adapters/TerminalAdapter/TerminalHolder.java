/*
 * Holds the tvTitle view of one item_terminal row. ButterKnife.bind in the constructor fills the
 * @BindView field from itemView, so it is set before the adapter binds data.
 */
package com.bratedex.titanup.Adapters.TerminalAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class TerminalHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvTitle) public TextView tvTitle;

    public TerminalHolder(@NonNull View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
