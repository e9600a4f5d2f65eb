/*
 * Filters for a material card: client and article selections, a source, and a from/to date range.
 */
package com.bratedex.titanup.Modules.Input;

import com.bratedex.titanup.Modules.KeyValueModel;
import com.bratedex.titanup.Utilities.Util;

public class MaterialCardInput {
    public KeyValueModel ClientId;
    public KeyValueModel ArticleId;
    public String Source;
    public String From;
    public String To;

    /**
     * Starts with empty client and article selections and a range from yesterday to today, using
     * Util's date strings.
     */
    public MaterialCardInput() {
        ClientId = new KeyValueModel((Integer) null, null);
        ArticleId = new KeyValueModel((Integer) null, null);
        From = Util.getYesterdayDateString();
        To = Util.getTodayDateString();
    }


}
