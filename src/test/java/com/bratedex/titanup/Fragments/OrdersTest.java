package com.bratedex.titanup.Fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Activities.BaseActivity;
import com.bratedex.titanup.AppTest;
import com.bratedex.titanup.Fragments.OrdersFragments.OrdersFragment;
import com.bratedex.titanup.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class OrdersTest extends AppTest {

    @Test
    public void salesOrdersList() {
        BaseActivity base = login("admin");
        base.navigation.setSelectedItemId(R.id.navigation_orders);
        waitUntil(() -> {
            RecyclerView rv = base.findViewById(R.id.llPage01) == null ? null : base.findViewById(R.id.llPage01).findViewById(R.id.rvOrders);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        });
        RecyclerView rv = base.findViewById(R.id.llPage01).findViewById(R.id.rvOrders);
        assertEquals(5, rv.getAdapter().getItemCount());
    }
}
