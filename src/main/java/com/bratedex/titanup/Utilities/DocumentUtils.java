/*
 * Manages the app-specific external files folder where downloaded documents are saved: it creates
 * it, returns it, empties it, deletes single files and guesses a MIME type from a file name. Every
 * method rebuilds the folder path from TitanApp, so no state is kept between calls.
 */
package com.bratedex.titanup.Utilities;

import java.io.File;

public class DocumentUtils {

    public void createDirectoryIfNotExsist() {
        if (!ifDirectoryExists()) {
            createDirectory();
        }

    }

    private String getDirectoryPath() {
        // getExternalFilesDir(null) can return null when shared storage is unavailable, and
        // toString would then throw.
        return TitanApp.getInstance().getExternalFilesDir(null).toString();
    }

    private boolean ifDirectoryExists() {

        File file = new File(getDirectoryPath());

        return file.exists();
    }

    private void createDirectory() {

        File file = new File(getDirectoryPath());

        // mkdir creates only the last path level and reports failure by returning false, which is
        // ignored here.
        file.mkdir();
    }

    public File getDirectory() {
        return new File(getDirectoryPath());
    }

    /**
     * Deletes only direct children; File.delete fails on a subfolder that still has content, and
     * such failures are ignored. list returns null on an I/O error, which ends the method.
     */
    public void removeAllContentFromFolder() {
        File dir = new File(getDirectoryPath());
        if (dir.isDirectory()) {
            String[] children = dir.list();

            if (children == null) return;

            for (int i = 0; i < children.length; i++) {
                new File(dir, children[i]).delete();
            }
        }
    }

    public void removeFileFromDocument(File file) {

        if (file == null) return;

        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Checks substrings in order, not the final extension, so the first match wins. Examples:
     * report.docx hits .doc and gives the Word type, and report.pdf.txt hits .pdf before .txt and
     * gives application/pdf.
     */
    public String getMimeType(String file) {

        if (file.toString().contains(".doc") || file.toString().contains(".docx")) {
            // Word document
            return "application/msword";
        } else if (file.toString().contains(".pdf")) {
            // PDF file
            return "application/pdf";
        } else if (file.toString().contains(".ppt") || file.toString().contains(".pptx")) {
            // Powerpoint file
            return "application/vnd.ms-powerpoint";
        } else if (file.toString().contains(".xls") || file.toString().contains(".xlsx")) {
            // Excel file
            return "application/vnd.ms-excel";
        } else if (file.toString().contains(".rtf")) {
            // RTF file
            return "application/rtf";
        } else if (file.toString().contains(".jpg") || file.toString().contains(".jpeg")) {
            // Image file
            return "image/jpeg";
        } else if (file.toString().contains(".png")) {
            // Image file
            return "image/png";
        } else if (file.toString().contains(".txt")) {
            // Text file
            return "text/plain";
        }
        // Names with none of the listed extensions give an empty string.
        return "";
    }

}
