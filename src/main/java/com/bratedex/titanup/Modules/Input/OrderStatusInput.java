/*
 * Filters for an order status view: client and article selections, a source and a start date.
 */
package com.bratedex.titanup.Modules.Input;

import com.bratedex.titanup.Modules.KeyValueModel;
import com.bratedex.titanup.Utilities.Util;

public class OrderStatusInput {
    public KeyValueModel ClientId;
    public KeyValueModel ArticleId;
    public String Source;
    public String From;

    /**
     * Starts with empty client and article selections and From set to yesterday's date string;
     * there is no end date.
     */
    public OrderStatusInput() {
        ClientId = new KeyValueModel((Integer) null, null);
        ArticleId = new KeyValueModel((Integer) null, null);
        From = Util.getYesterdayDateString();
    }

}
