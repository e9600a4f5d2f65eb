/*
 * A bottom-anchored dialog that lists the validation messages given to its constructor in a
 * single-column RecyclerView. When the list is null or empty, it shows a no-items text instead.
 * onCreate inflates and binds the layout, sizes and animates the window, then calls setupView,
 * which picks between the two states. Tapping tvClose dismisses the dialog.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bratedex.titanup.Adapters.ValidationMessagesAdapter.ValidationMessagesAdapter;
import com.bratedex.titanup.R;

import java.util.ArrayList;

public class ValidationMessagesDialog extends Dialog {
    @BindView(R.id.rvMessages)
    RecyclerView rvMessages;
    @BindView(R.id.tvNoItems)
    TextView tvNoItems;
    private Context context;
    /**
     * Kept as passed in. It may be null, which setupView treats the same as an empty list.
     */
    private ArrayList<String> validationMessages;
    private ValidationMessagesAdapter validationMessagesAdapter;
    private GridLayoutManager manager;
    public ValidationMessagesDialog(Context context, ArrayList<String> validationMessages) {
        super(context);
        this.context = context;
        this.validationMessages = validationMessages;
    }
    /**
     * Binding and window setup come after setContentView, because they need the content and window
     * to be in place.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_validation_messages);

        ButterKnife.bind(this);

        // Full width and content height, at the bottom, over a transparent background.
        // DialogAnimation supplies the window's enter and exit animations.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setWindowAnimations(R.style.DialogAnimation);
        setupView();


    }
    private void setupView()
    {
        // One column, so rows stack like a vertical list. The layout manager is set in both
        // branches.
        manager = new GridLayoutManager(getContext(),1);
        rvMessages.setLayoutManager(manager);

        // Example: null or an empty list shows only the no-items text, while a list with one
        // message shows a single row.
        if(validationMessages == null || validationMessages.size() == 0)
        {
            rvMessages.setVisibility(View.GONE);
            tvNoItems.setVisibility(View.VISIBLE);
        }
        else
        {
            tvNoItems.setVisibility(View.GONE);
            rvMessages.setVisibility(View.VISIBLE);
            validationMessagesAdapter = new ValidationMessagesAdapter(context);
            // The adapter is attached first and then filled with the given list.
            rvMessages.setAdapter(validationMessagesAdapter);
            validationMessagesAdapter.addMessages(validationMessages);
        }

    }

    @Optional
    @OnClick(R.id.tvClose)
    public void closeClicked()
    {
        dismiss();
    }
}
