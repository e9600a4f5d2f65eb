/*
 * Shared paging fields: page number, page size and search term.
 */
package com.bratedex.titanup.Modules.Input;

import com.google.gson.annotations.SerializedName;

public class BaseInput {
    /**
     * Gson reads and writes these exact keys, so renaming the Java fields keeps the JSON names.
     */
    private static final String keyPage = "Page";
    private static final String keySize = "Size";
    private static final String keyTerm = "Term";

    @SerializedName(keyPage)
    public Integer Page;

    @SerializedName(keySize)
    public Integer Size;

    @SerializedName(keyTerm)
    public String Term;
}
