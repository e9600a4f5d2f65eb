/*
 * Prepares camera capture into a cache file and shrinks picked images to fit a size budget.
 * compressImage reads the source through a FileProvider URI and decodes it. It cuts the pixel
 * count with scaleDown, then picks a JPEG quality from how far the file is over budget and how
 * much the scaling already saved. The result is written to the cache directory under the source's
 * file name.
 */
package com.bratedex.titanup.Utilities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.bratedex.titanup.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;

public class UploadUtil {
    /**
     * Pixel budget of 2,304,000; larger images are scaled down with their aspect ratio kept.
     */
    private static final Double maxPixels = 1280.0 * 1800.0;

    public static Intent getCameraIntent(Context context, File photoFile){
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Returns null when no app handles image capture. Otherwise the camera writes the
        // full-size photo to photoFile through the URI in EXTRA_OUTPUT.
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            Uri photoURI = FileProvider.getUriForFile(context,
                    context.getString(R.string.file_provider_authority),
                    photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            return takePictureIntent;
        }
        return null;
    }

    public static File createImageFile() {
        File storageDir = TitanApp.getInstance().getCacheDir();
        Date currentDate = Calendar.getInstance().getTime();
        // The name has one-second resolution, so two calls within the same second give the same
        // path. The file itself is not created here.
        String imageFileName = "titan_" + Util.imageDateTimeFormat(currentDate) + ".jpg";
        return new File(storageDir, imageFileName);
    }

    public static File createImageFile(String imageFileName) {
        File storageDir = TitanApp.getInstance().getCacheDir();
        File image = new File(storageDir, imageFileName);
        // Clears any existing file of that name so the caller writes to an empty path.
        if (image.exists())
            image.delete();
        return image;
    }

    public static File compressImage(File originalImage, float maxSizeInMB) {
        int maxFileSize = (int) (maxSizeInMB * 1024 * 1024);
        Uri imageUri = FileProvider.getUriForFile(TitanApp.getInstance(),
                TitanApp.getInstance().getString(R.string.file_provider_authority),
                originalImage);
        String type = TitanApp.getInstance().getContentResolver().getType(imageUri);
        // Files already under budget are returned as they are. Files whose content type is unknown
        // or not an image are returned only when under budget, otherwise null.
        if (originalImage.exists() && originalImage.length() < maxFileSize || type == null || !type.contains("image"))
            return originalImage.exists() && originalImage.length() < maxFileSize ? originalImage : null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap;
        try (InputStream in = TitanApp.getInstance().getContentResolver().openInputStream(imageUri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null)
            return null;

        // Measured before createImageFile below, which deletes any cache file with the source's
        // name and so may remove the source itself. Example: a 2 MB file with a 1 MB budget gives
        // 0.5.
        float ratio = maxFileSize / (float) originalImage.length();

        File dstImageFile = createImageFile( originalImage.getName());

        int previousSize = bitmap.getByteCount();
        Bitmap scaled = scaleDown(bitmap);
        int newSize = scaled.getByteCount();

        // JPEG quality derived from the size budget and the pixel reduction already applied
        float compressRatio = ratio * previousSize / newSize;

        // Example: a 4000x3000 decode with ratio 0.5 is scaled to about 1753x1315. Its byte count
        // falls about 5.2 times, and 0.5 times 5.2 is over 1, so quality is capped at 100. A
        // 1000x1000 image that stays unscaled, with ratio 0.33, gets quality 33.
        int percentQuality = compressRatio * 100 > 100 ? 100 : (int) (compressRatio * 100);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, percentQuality, byteArrayOutputStream);
        try (FileOutputStream fo = new FileOutputStream(dstImageFile)) {
            fo.write(byteArrayOutputStream.toByteArray());
            fo.flush();
            fo.close();
        } catch (
                Exception e) {
            return null;
        }

        return dstImageFile;
    }

    private static Bitmap scaleDown(Bitmap realImage) {
        // The factor is the square root of the pixel budget over the pixel count, applied to both
        // sides. For 1000x1000 it is sqrt(2.304), about 1.52, so maxImageSize exceeds the longest
        // side and the bitmap is returned unchanged.
        double maxRatio = maxPixels / (realImage.getWidth() * realImage.getHeight());
        float sqrMaxRatio = (float) Math.sqrt(maxRatio);
        float maxImageSize = sqrMaxRatio * Math.max(realImage.getWidth(), realImage.getHeight());

        if (Math.max(realImage.getWidth(), realImage.getHeight()) < maxImageSize)
            return realImage;

        float scaleRatio = maxImageSize / Math.max(realImage.getWidth(), realImage.getHeight());
        return Bitmap.createScaledBitmap(realImage, Math.round(scaleRatio * realImage.getWidth()), Math.round(scaleRatio * realImage.getHeight()), true);
    }
}
