/*
 * Date-ranged, paged and sorted query for client usage. It holds display labels for the chosen
 * sort, read from app string resources, and can copy itself for a full download.
 */
package com.bratedex.titanup.Modules.Input;

import com.bratedex.titanup.Modules.KeyValueModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.TitanApp;

import java.io.Serializable;

public class GetClientUsageInput implements Serializable, Cloneable {
    public String from;
    public String to;

    public Integer externalId;
    public String term;

    public Integer page = 1;
    public Integer size = 10;
    public Integer sortColumn = 1;
    public String sortDirection = "ASC";

    /**
     * Both labels are read through TitanApp.getInstance() each time an object is created.
     */
    public KeyValueModel sortBy = new KeyValueModel(1, TitanApp.getInstance().getString(R.string.alphabetical));
    public KeyValueModel sortDirectionKeyModel = new KeyValueModel("ASC", TitanApp.getInstance().getString(R.string.ascending));

    /**
     * Returns a shallow clone with page set to 1 and size set to Integer.MAX_VALUE, so one request
     * fetches every row. The copy shares the sortBy and sortDirectionKeyModel objects with this
     * one.
     */
    public GetClientUsageInput getInputForDownload() {
        GetClientUsageInput copy;

        try {
            copy = (GetClientUsageInput) clone();
        } catch (CloneNotSupportedException e) {
            // The fallback is a fresh default object, which drops this object's dates, term and
            // sort choices.
            copy = new GetClientUsageInput();
        }

        copy.size = Integer.MAX_VALUE;
        copy.page = 1;

        return copy;
    }
}
