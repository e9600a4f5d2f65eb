/*
 * Identifies the partner whose daily limit is to be removed.
 */
package com.bratedex.titanup.Modules.Input;

import java.io.Serializable;

public class RemoveDailyLimitInput implements Serializable {
    public Integer partnerId;
}
