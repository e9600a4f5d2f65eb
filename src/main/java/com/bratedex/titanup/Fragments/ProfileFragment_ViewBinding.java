/*
 * Wires a profile screen's views to its fragment after the base binding has run. Each field is
 * looked up by ID in the source view and is left null when the layout lacks that view. The logout
 * and change-password views get click handlers that call back into the fragment. unbind releases
 * those references and listeners, then the base bindings, and a second unbind throws.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.tablayout.SegmentTabLayout;
import com.bratedex.titanup.R;

public class ProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ProfileFragment target;

    private View btnLogoutView;

    private View tvChangePasswordView;

    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        // The base class binds its own shared views first; unbind mirrors this by calling the base
        // unbind last.
        super(target, source);

        this.target = target;

        target.tlTabs = Utils.findOptionalViewAsType(source, R.id.tlTabs, "field 'tlTabs'", SegmentTabLayout.class);
        target.llProfileInfo = Utils.findOptionalViewAsType(source, R.id.llProfileInfo, "field 'llProfileInfo'", LinearLayout.class);
        target.llSettings = Utils.findOptionalViewAsType(source, R.id.llSettings, "field 'llSettings'", LinearLayout.class);
        target.tvUsername = Utils.findOptionalViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
        target.etName = Utils.findOptionalViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etSurname = Utils.findOptionalViewAsType(source, R.id.etSurname, "field 'etSurname'", EditText.class);
        target.etPhone = Utils.findOptionalViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etAddress = Utils.findOptionalViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
        target.etCity = Utils.findOptionalViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
        target.switchPushNotifications = Utils.findOptionalViewAsType(source, R.id.switchPushNotifications, "field 'switchPushNotifications'", Switch.class);
        target.switchSilentNotifications = Utils.findOptionalViewAsType(source, R.id.switchSilentNotifications, "field 'switchSilentNotifications'", Switch.class);

        // The listener is attached only when the layout contains the view, and the view is kept so
        // unbind can detach it. A layout without btnLogout simply has no logout handler.
        View view = source.findViewById(R.id.btnLogout);
        if (view != null) {
            btnLogoutView = view;
            // The debouncing listener drops a repeat tap that arrives before the first click is
            // handled, so a quick double tap makes one logout call.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.logoutListener();
                }
            });
        }

        view = source.findViewById(R.id.tvChangePassword);
        if (view != null) {
            tvChangePasswordView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.changePasswordListener();
                }
            });
        }
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind hit the exception above instead of nulling
        // the fields twice.
        this.target = null;

        target.tlTabs = null;
        target.llProfileInfo = null;
        target.llSettings = null;
        target.tvUsername = null;
        target.etName = null;
        target.etSurname = null;
        target.etPhone = null;
        target.etAddress = null;
        target.etCity = null;
        target.switchPushNotifications = null;
        target.switchSilentNotifications = null;

        if (btnLogoutView != null) {
            // Removing the listener drops the anonymous handler, which holds the fragment, so the
            // view no longer references it.
            btnLogoutView.setOnClickListener(null);
            btnLogoutView = null;
        }

        if (tvChangePasswordView != null) {
            tvChangePasswordView.setOnClickListener(null);
            tvChangePasswordView = null;
        }

        super.unbind();
    }
}
