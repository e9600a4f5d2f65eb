package com.bratedex.titanup.Utilities;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bratedex.titanup.R;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Provides methods for handling Files
 */
public class FileUtils {

    /**
     * Uris whose string contains this prefix are named from their path; all others are queried
     * through the content resolver.
     */
    private static final String uriOldFormat = "file://";
    /**
     * Joins a directory and a file name with a slash, e.g. "/dir" and "a.pdf" give "/dir/a.pdf".
     */
    private static final String formatFilePath = "%s/%s";

    /**
     * Get file based on a given Uri
     *
     * @param context Context of the app
     * @param uri     File Uri
     * @return The file or null if failed
     */
    public static File getFileFromUri(Context context, Uri uri) {
        return getFileFromUri(context, uri, false);
    }

    /**
     * Get file based on a given Uri
     *
     * @param context  Context of the app
     * @param uri      File Uri
     * @param skipCopy if the method should skip copying a file if it's on local storage
     * @return The file or null if failed
     */
    public static File getFileFromUri(Context context, Uri uri, boolean skipCopy) {
        String filename;

        //Try to get filename if the input Uri is not an old format
        if (!uri.toString().contains(uriOldFormat)) {
            Cursor cr;

            // Any failure of the query, including a null cursor from the resolver, returns null
            // before a name is read.
            try {
                cr = context.getContentResolver().query(uri, null, null, null, null);
                cr.moveToFirst();
            } catch (Exception e) {
                return null;
            }
            try {
                filename = cr.getString(cr.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            } finally {
                cr.close();
            }
            if (filename != null) {
                //Keep only the last segment of the display name
                filename = new File(filename).getName();
            }
        } else {
            //Get name from the path
            filename = new File(uri.getPath()).getName();
        }

        //Copy and return the file
        try {
            //Get the app file directory path
            String appDir = context.getExternalFilesDir(null).toString();

            //Define destination's path
            File destination = new File(String.format(formatFilePath, appDir, filename));
            // The canonical check rejects names such as "../x" that would place the copy outside
            // the app directory. The IOException falls into the catch below, so the caller gets
            // null and a toast.
            if (!isInsideDirectory(new File(appDir), destination)) {
                throw new IOException("File name resolves outside of the app directory");
            }

            //Skip file copying
            if (skipCopy) {
                // With skipCopy the path is returned without checking that a file exists there.
                return destination;
            }
            return FilePathUtil.copyFileStream(
                    destination,
                    uri,
                    context
            );
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.check_document_location), Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    /**
     * The trailing separator keeps a sibling such as "/data/files2" from matching "/data/files".
     * The directory itself also fails, since its canonical path lacks the separator.
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String base = directory.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }


    /**
     * Returns null for a null file. Otherwise the part is sent under the form field "file" with
     * the file's own name.
     */
    public static MultipartBody.Part convertFileToMultipartBodyPart(File file) {
        //Prepare the request body
        DocumentUtils documentUtils = new DocumentUtils();
        RequestBody body = null;
        if (file != null) {
            body = RequestBody.create(MediaType.parse(documentUtils.getMimeType(file.getName())), file);
        }

        //Prepare the file part
        MultipartBody.Part part = null;
        if (body != null) {
            part = MultipartBody.Part.createFormData("file", file.getName(), body);
        }

        return part;
    }

    /**
     * Unlike the method above, the form field is "filename" and the part's file name is fileId.
     * The MIME type still comes from the real file name.
     */
    public static MultipartBody.Part convertFilesToMultipartBodyPart(File file, String fileId) {

        DocumentUtils documentUtils = new DocumentUtils();

        RequestBody body = RequestBody.create(MediaType.parse(documentUtils.getMimeType(file.getName())), file);

        return MultipartBody.Part.createFormData("filename", fileId, body);
    }

    /**
     * The extension wins over the resolver. A name with a dot is looked up by its lower-cased last
     * extension, e.g. "Scan.PDF" gives "pdf". An unknown extension yields null without asking the
     * resolver.
     */
    public static String getMimeTypeFromUri(Context context, Uri uri) {
        File file = new File(uri.getPath());
        if (file.getName().contains(".")) {
            String type;
            String ext = file.getName().substring(file.getName().lastIndexOf(".") + 1).toLowerCase();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(ext);
            return type;
        }
        return context.getContentResolver().getType(uri);
    }

    /**
     * A null file does nothing. If no app can open the type, the failure is ignored.
     */
    public static void previewFile(Context context, File file, String mimeTypeStr) {
        if (file == null) return;
        Uri uriFile = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), file);
        String mimeType;
        if (mimeTypeStr == null) {
            mimeType = getMimeTypeFromUri(context, uriFile);
        } else {
            mimeType = mimeTypeStr;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriFile, mimeType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Deletes through the FileProvider Uri rather than File.delete, so the file must lie under a
     * path that provider exposes or getUriForFile throws.
     */
    public static void deleteFile(Context context, File file) {
        Uri uriFile = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), file);
        ContentResolver contentResolver = context.getContentResolver();
        contentResolver.delete(uriFile, null, null);

    }
}
