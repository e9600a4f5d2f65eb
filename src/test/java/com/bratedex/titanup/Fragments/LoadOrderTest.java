package com.bratedex.titanup.Fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Activities.BaseActivity;
import com.bratedex.titanup.AppTest;
import com.bratedex.titanup.Fragments.OrdersFragments.OrdersFragment;
import com.bratedex.titanup.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoadOrderTest extends AppTest {

    @Test
    public void probe() {
        BaseActivity base = login("admin");
        OrderDetailsFragment details = openLoadOrder(base, 5001);
        assertEquals("Approved", text(details.getView(), R.id.tvStatusText));
    }

    /** Orders tab, the load page, the row of the given load order number: its details. */
    private OrderDetailsFragment openLoadOrder(BaseActivity base, int externalId) {
        base.navigation.setSelectedItemId(R.id.navigation_orders);
        waitUntil(() -> find(base, OrdersFragment.class) != null && base.findViewById(R.id.tlTabs) != null);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) base.findViewById(R.id.tlTabs)).getChildAt(0);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        RecyclerView rv = base.findViewById(R.id.llPage02).findViewById(R.id.rvOrders);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (text(holder.itemView, R.id.tvOrderName).endsWith(String.valueOf(externalId))) {
                holder.itemView.performClick();
                waitUntil(() -> find(base, OrderDetailsFragment.class) != null
                        && text(find(base, OrderDetailsFragment.class).getView(), R.id.tvOrderId).endsWith(String.valueOf(externalId)));
                return find(base, OrderDetailsFragment.class);
            }
        }
        throw new AssertionError("no row for load order " + externalId);
    }

    private static <T extends Fragment> T find(BaseActivity base, Class<T> cls) {
        for (Fragment f : base.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }
}
