/*
 * Filters for an orders list: buyer, status and transporter as key-value pairs, plus external id,
 * date range, transport type, terminal and year.
 */
package com.bratedex.titanup.Modules.Input;

import com.bratedex.titanup.Modules.KeyValueModel;

import java.io.Serializable;
import java.util.Calendar;

public class GetOrdersInput implements Serializable {
    public KeyValueModel buyer;
    public Integer externalId;
    public String from;
    public KeyValueModel statusId;
    public KeyValueModel transporter;
    public String to;
    public Integer transportTypeId;
    public Integer terminalId;
    public Integer year;

    /**
     * Buyer, status and transporter start as models with a null key and label rather than null.
     * Year starts as the current calendar year.
     */
    public GetOrdersInput() {
        buyer = new KeyValueModel((Integer) null, null);
        statusId = new KeyValueModel((Integer) null, null);
        transporter = new KeyValueModel((Integer) null, null);
        year = Calendar.getInstance().get(Calendar.YEAR);
    }
}
