/*
 * Binds PreviewFragment's coordinate text, picture, progress bar and send button from the inflated
 * layout, and routes clicks on the send button to sendListener. Unbind clears the fields and
 * removes that click listener before the base binding is cleared.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class PreviewFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PreviewFragment target;

  private View btnSendView;

  public PreviewFragment_ViewBinding(final PreviewFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvCoordinate = Utils.findOptionalViewAsType(source, R.id.tvCoordinate, "field 'tvCoordinate'", TextView.class);
    target.ivPicture = Utils.findOptionalViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Unlike the other fields, btnSend is found directly, so the same view can also receive the
    // click listener below.
    View view = source.findViewById(R.id.btnSend);
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", TextView.class);
    // The listener is attached only when the view exists, which matches the @Optional on
    // sendListener.
    if (view != null) {
      btnSendView = view;
      // The debouncing listener drops clicks that come in quick succession, so one tap doesn't
      // start two deliveries.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sendListener();
        }
      });
    }
  }

  @Override
  public void unbind() {
    PreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoordinate = null;
    target.ivPicture = null;
    target.progressBar = null;
    target.btnSend = null;

    // Removes the click listener so the view no longer calls into a fragment whose fields are
    // cleared.
    View view = this.btnSendView;
    if (view != null) {
      view.setOnClickListener(null);
      this.btnSendView = null;
    }

    super.unbind();
  }
}
