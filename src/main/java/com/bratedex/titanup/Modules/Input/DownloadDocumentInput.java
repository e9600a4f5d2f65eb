/*
 * Wraps the id of the document to download, set at construction.
 */
package com.bratedex.titanup.Modules.Input;

public class DownloadDocumentInput {
    public Integer ID;

    public DownloadDocumentInput(Integer ID) {
        this.ID = ID;
    }
}
