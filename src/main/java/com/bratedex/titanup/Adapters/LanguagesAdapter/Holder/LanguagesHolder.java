/*
 * Holds the single title view of a language row, filled by ButterKnife.bind from the row view and
 * written by LanguagesAdapter when it binds a language.
 */
package com.bratedex.titanup.Adapters.LanguagesAdapter.Holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.R;

public class LanguagesHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvLanguageLoginTitle)
    public TextView tvLanguageLoginTitle;

    public LanguagesHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
