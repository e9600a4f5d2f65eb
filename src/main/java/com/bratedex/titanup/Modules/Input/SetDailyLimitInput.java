/*
 * Partner id and its new daily limit, kept as text.
 */
package com.bratedex.titanup.Modules.Input;

import java.io.Serializable;

public class SetDailyLimitInput implements Serializable {
    public String dailyLimit;
    public Integer partnerId;
}
