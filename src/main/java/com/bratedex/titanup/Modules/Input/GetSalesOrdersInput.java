/*
 * Filters for a sales orders list: buyer and status as key-value pairs, plus external id, dates,
 * transport type, terminal and year.
 */
package com.bratedex.titanup.Modules.Input;

import com.bratedex.titanup.Modules.KeyValueModel;

import java.io.Serializable;
import java.util.Calendar;

public class GetSalesOrdersInput implements Serializable {
    public KeyValueModel buyer;
    public Integer externalId;
    public String from;
    public KeyValueModel statusId;
    public String to;
    public Integer transportTypeId;
    public Integer terminalId;
    public Integer year;

    /**
     * Buyer and status start as models with a null key and label, not null. Year starts as the
     * current year.
     */
    public GetSalesOrdersInput() {
        buyer = new KeyValueModel((Integer) null, null);
        statusId = new KeyValueModel((Integer) null, null);
        year = Calendar.getInstance().get(Calendar.YEAR);
    }
}
