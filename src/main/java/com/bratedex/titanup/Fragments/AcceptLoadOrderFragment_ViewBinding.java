/*
 * Connects AcceptLoadOrderFragment to its layout through ButterKnife. The constructor first lets
 * BaseFragment_ViewBinding bind the shared views, then assigns the four form views with optional
 * lookups and, for each of the five clickable views present in the layout, installs a
 * DebouncingOnClickListener that calls the matching fragment handler. Each clickable view found is
 * kept in a field so unbind can detach its listener. unbind nulls the fragment's view fields and
 * listeners, then hands over to the base unbind; it can run only once.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;
import com.bratedex.titanup.Utilities.ValidateView.ValidateTextView;

public class AcceptLoadOrderFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AcceptLoadOrderFragment target;

    /**
     * These five fields each hold one clickable view (llDriver, llVehicle, btnSave, btnCancel,
     * llContainer in constructor order) after its listener is set; a field stays null when the
     * layout has no such view.
     */
    private View view2131296587;

    private View view2131296633;

    private View view2131296373;

    private View view2131296363;

    private View view2131296580;

    public AcceptLoadOrderFragment_ViewBinding(final AcceptLoadOrderFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Optional lookups leave the field null when the id is missing instead of failing; a view
        // of the wrong type still fails the cast check.
        target.tvDriver = Utils.findOptionalViewAsType(source, R.id.tvDriver, "field 'tvDriver'", ValidateTextView.class);
        target.tvVehicle = Utils.findOptionalViewAsType(source, R.id.tvVehicle, "field 'tvVehicle'", ValidateTextView.class);
        target.etTrailer = Utils.findOptionalViewAsType(source, R.id.etTrailer, "field 'etTrailer'", ValidateEditText.class);
        target.etTrailerTruck = Utils.findOptionalViewAsType(source, R.id.etTrailerTruck, "field 'etTrailerTruck'", ValidateEditText.class);
        // Click targets are looked up with plain findViewById, and a missing view simply gets no
        // listener, matching the @Optional markers on the fragment's handlers.
        view = source.findViewById(R.id.llDriver);
        if (view != null) {
            view2131296587 = view;
            // DebouncingOnClickListener ignores rapid repeated clicks, which keeps a quick double
            // tap from running the handler twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.driverListener();
                }
            });
        }
        view = source.findViewById(R.id.llVehicle);
        if (view != null) {
            view2131296633 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.vehicleListener();
                }
            });
        }
        view = source.findViewById(R.id.btnSave);
        if (view != null) {
            view2131296373 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.saveListener();
                }
            });
        }
        view = source.findViewById(R.id.btnCancel);
        if (view != null) {
            view2131296363 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.cancelListener();
                }
            });
        }
        view = source.findViewById(R.id.llContainer);
        if (view != null) {
            view2131296580 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.containerListener();
                }
            });
        }
    }

    @Override
    public void unbind() {
        AcceptLoadOrderFragment target = this.target;
        // Guards against a second unbind: the target is cleared below, so any later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDriver = null;
        target.tvVehicle = null;
        target.etTrailer = null;
        target.etTrailerTruck = null;

        // Listeners are removed so the views stop holding the anonymous listeners that reference
        // the fragment.
        if (view2131296587 != null) {
            view2131296587.setOnClickListener(null);
            view2131296587 = null;
        }
        if (view2131296633 != null) {
            view2131296633.setOnClickListener(null);
            view2131296633 = null;
        }
        if (view2131296373 != null) {
            view2131296373.setOnClickListener(null);
            view2131296373 = null;
        }
        if (view2131296363 != null) {
            view2131296363.setOnClickListener(null);
            view2131296363 = null;
        }
        if (view2131296580 != null) {
            view2131296580.setOnClickListener(null);
            view2131296580 = null;
        }

        // The base class unbinds its own fields last, after this class has cleared everything it
        // set.
        super.unbind();
    }
}
