package com.bratedex.titanup.Utilities;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/*Copy the content behind a uri into a file of the app*/
public class FilePathUtil {

    /**
     * Copies the content of uri, read through the ContentResolver, into destination and returns
     * destination. An existing file is overwritten.
     */
    public static File copyFileStream(File destination, Uri uri, Context context) throws IOException {
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        }

        return destination;
    }
}
