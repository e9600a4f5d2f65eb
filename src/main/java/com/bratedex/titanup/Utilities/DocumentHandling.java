/*
 * Downloads documents and report exports from the order and report services and opens the saved
 * file in another app. Each public open method first stores the context, then returns quietly if
 * storage permission is missing, and otherwise shows a progress dialog and starts the request. The
 * context must be an AppCompatActivity, because the dialog is shown through its fragment manager.
 * On success, handlingResponse names the file, writes it with a fresh DocumentHandling instance,
 * and on a good write hands the file to a chooser through FileProvider.
 */
package com.bratedex.titanup.Utilities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bratedex.titanup.Activities.Dialogs.ProgressBarDialog;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.Input.DownloadDocumentInput;
import com.bratedex.titanup.Modules.Input.GetClientUsageInput;
import com.bratedex.titanup.Modules.Input.MaterialCardInput;
import com.bratedex.titanup.Modules.Input.OrderStatusInput;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.OrdersService;
import com.bratedex.titanup.Services.ReportsService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class DocumentHandling {

    /**
     * Created on each write; getMimeType uses it, so it is null until writeResponseBodyToDisk has
     * run on this instance.
     */
    private DocumentUtils documentUtils;
    /**
     * Set to the target as soon as the path passes the directory check, so it points at the target
     * even when writing then fails.
     */
    private File file;
    private static String openActionKey = "Open File";
    /**
     * Overwritten by every public open method, and read later by the async callbacks, so a second
     * call before a response arrives changes where the result is shown.
     */
    private Context context;
    private ProgressBarDialog progressBarDialog;



    // Writes the response body to a file in the app's external files directory
    public boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {

        documentUtils = new DocumentUtils();
        documentUtils.createDirectoryIfNotExsist();

        File directory = documentUtils.getDirectory();

        try {
            // The name comes from a response header. Resolving it canonically and comparing it
            // with the directory rejects names such as ../x.pdf, which would otherwise be written
            // outside the app's files folder.
            File target = new File(directory + File.separator + fileName);
            if (!isInsideDirectory(target, directory)) {
                return false;
            }
            file = target;

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // Used only for the log line; OkHttp reports -1 when the length is unknown.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                // Copies in 4096-byte chunks until read returns -1, so memory use does not grow
                // with file size.
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.d("ContentValues", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                Log.i("ERROR", e.toString());
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            Log.i("ERROR", e.toString());
            return false;
        }
    }

    private static boolean isInsideDirectory(File candidate, File directory) throws IOException {
        // The trailing separator stops a sibling folder whose name only begins with the
        // directory's name from passing the prefix test.
        String basePath = directory.getCanonicalPath() + File.separator;
        return candidate.getCanonicalPath().startsWith(basePath);
    }

    public File getFile() {
        return file;
    }

    /**
     * Depends on both documentUtils and file set by writeResponseBodyToDisk; calling it earlier
     * throws NullPointerException.
     */
    public String getMimeType() {

        return documentUtils.getMimeType(file.getName());

    }

    public void openDocumentFunction(Integer documentId, Context context) {
        this.context = context;

        // Without permission the call ends here with no dialog and no message.
        if (!PermissionUtil.isStoragePermissionGranted()) return;

        downloadDocument(documentId);
    }

    private void downloadDocument(Integer documentId) {

        DownloadDocumentInput downloadDocumentInput = new DownloadDocumentInput(documentId);

        // A new dialog is never added yet, so the isAdded check always passes and the dialog is
        // shown.
        progressBarDialog = new ProgressBarDialog();
        if (!progressBarDialog
                        .isAdded()) {
                    progressBarDialog
                            .show(Util.getAnimatedFragmentTransaction(((AppCompatActivity) context)
                                    .getSupportFragmentManager()
                                    .beginTransaction()),"");
        }

        // Both callbacks dismiss the dialog first, so it closes whether the request succeeds or
        // fails.
        OrdersService.downloadDocument(downloadDocumentInput, new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                progressBarDialog.dismiss();

                handlingResponse((Response) response);

            }

            @Override
            public void onError(CustomError error) {
                progressBarDialog.dismiss();

                // The refresh listener does nothing, so the no-network option does not retry the
                // download.
                ErrorHandling.handlingError(context, error, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                    }
                });

            }
        });

    }

    private void handlingResponse(Response response) {


        ResponseBody body = (ResponseBody) response.body();
        Headers headers = response.headers();

        // Fallback name from the content type's subtype, e.g. application/pdf gives file.pdf.
        String filename = String.format("file.%s", body.contentType().subtype());
        try {
            // With a header such as attachment; filename="report.xlsx", the name starts 9
            // characters after the match (the length of filename=), and removing the quotes leaves
            // report.xlsx. A missing header makes disposition null, and the catch keeps the
            // fallback name.
            String disposition = headers.get("content-disposition");
            int filenameStart = disposition.indexOf("filename=");
            if (filenameStart >= 0) {
                filename = disposition.substring(filenameStart + 9).replace("\"", "");
            }
        } catch (Exception ignored) {
        }

        // A separate instance does the write, so its file and documentUtils fields hold the result
        // and are passed to openFolder, not this instance's.
        DocumentHandling documentHandling = new DocumentHandling();

        Boolean isSuccesfully = documentHandling.writeResponseBodyToDisk(body, filename);

        if(isSuccesfully) {
            openFolder(documentHandling, body.contentType());
        }
    }

    private void openFolder(DocumentHandling documentHandling, MediaType type) {

        File file = documentHandling.getFile();

        // The server's full media type string is used for the viewer, not the extension-based
        // guess from getMimeType.
        String mimeType = String.valueOf(type);
        // The authority string must match a FileProvider declared for the app, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);

        // setFlags replaces any earlier flags. NO_HISTORY keeps the viewer out of the back stack,
        // and the read grant that follows lets the chosen app open the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent = Intent.createChooser(intent, openActionKey);

        try {
           context.startActivity(intent);
        } catch (Exception ex) {
            Util.createToastMessage(context, context.getString(R.string.no_app_to_preview));
        }

    }



    /**
     * Same flow as openDocumentFunction, using the material card export request.
     */
    public void openMaterialExportFunction(MaterialCardInput inputCard, Context context) {
        this.context = context;

        if (!PermissionUtil.isStoragePermissionGranted()) return;

        downloadMaterialExport(inputCard);
    }

    private void downloadMaterialExport(MaterialCardInput inputCard) {

        progressBarDialog = new ProgressBarDialog();
        if (!progressBarDialog
                .isAdded()) {
            progressBarDialog
                    .show(Util.getAnimatedFragmentTransaction(((AppCompatActivity) context)
                            .getSupportFragmentManager()
                            .beginTransaction()),"");
        }

        ReportsService.getMaterialCardExport(inputCard, new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                progressBarDialog.dismiss();

                handlingResponse((Response) response);
            }

            @Override
            public void onError(CustomError error) {
                progressBarDialog.dismiss();

                ErrorHandling.handlingError(context, error, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                    }
                });

            }
        });
    }


    /**
     * Same flow, but it sends the material card input to the financial card export endpoint.
     */
    public void openFinancialExportFunction(MaterialCardInput inputCard, Context context) {
        this.context = context;

        if (!PermissionUtil.isStoragePermissionGranted()) return;

        downloadFinancialExport(inputCard);
    }

    private void downloadFinancialExport(MaterialCardInput inputCard) {

        progressBarDialog = new ProgressBarDialog();
        if (!progressBarDialog
                .isAdded()) {
            progressBarDialog
                    .show(Util.getAnimatedFragmentTransaction(((AppCompatActivity) context)
                            .getSupportFragmentManager()
                            .beginTransaction()), "");
        }

        ReportsService.getFinancialCardExport(inputCard, new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                progressBarDialog.dismiss();

                handlingResponse((Response) response);
            }

            @Override
            public void onError(CustomError error) {
                progressBarDialog.dismiss();

                ErrorHandling.handlingError(context, error, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                    }
                });

            }
        });
    }

    /**
     * Same flow for the order status export.
     */
    public void openOrderExportFunction(OrderStatusInput orderStatus, Context context) {
        this.context = context;

        if (!PermissionUtil.isStoragePermissionGranted()) return;

        downloadOrderExport(orderStatus);
    }

    private void downloadOrderExport(OrderStatusInput orderStatus) {

        progressBarDialog = new ProgressBarDialog();
        if (!progressBarDialog
                .isAdded()) {
            progressBarDialog
                    .show(Util.getAnimatedFragmentTransaction(((AppCompatActivity) context)
                            .getSupportFragmentManager()
                            .beginTransaction()),"");
        }

        ReportsService.getOrderStatusExport(orderStatus, new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                progressBarDialog.dismiss();

                handlingResponse((Response) response);
            }

            @Override
            public void onError(CustomError error) {
                progressBarDialog.dismiss();

                ErrorHandling.handlingError(context, error, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                    }
                });
            }
        });
    }

    /**
     * Same flow for the client usage export.
     */
    public void openClientUSageExportFunction(GetClientUsageInput input, Context context) {
        this.context = context;

        if (!PermissionUtil.isStoragePermissionGranted()) return;

        downloadClientUsageExport(input);
    }

    private void downloadClientUsageExport(GetClientUsageInput input) {

        progressBarDialog = new ProgressBarDialog();
        if (!progressBarDialog
                .isAdded()) {
            progressBarDialog
                    .show(Util.getAnimatedFragmentTransaction(((AppCompatActivity) context)
                            .getSupportFragmentManager()
                            .beginTransaction()), "");
        }

        ReportsService.getClientUsageExport(input, new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                progressBarDialog.dismiss();

                handlingResponse((Response) response);
            }

            @Override
            public void onError(CustomError error) {
                progressBarDialog.dismiss();

                ErrorHandling.handlingError(context, error, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                    }
                });

            }
        });

    }
}
