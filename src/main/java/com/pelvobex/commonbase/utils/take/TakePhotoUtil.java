/*
 * Drives the TakePhoto library to get one image from the camera or from documents. onClick names a
 * timestamped target file under the external storage temp directory, sets compression and options
 * on the given TakePhoto, then picks the matching call by type, with or without cropping. x and y
 * serve both as the crop aspect ratio and as the bound for compressed pixel size. getInstance
 * returns a new object each time, and no state is kept between calls.
 */
package com.pelvobex.commonbase.utils.take;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TakePhotoOptions;

/**
 * 设置更加细化的照片来取
 *
 */

public class TakePhotoUtil {

    /**
     * Type values for onClick; any other value configures the TakePhoto but starts no pick.
     */
    public static final int TAKE_TYPE = 0;

    public static final int ALBUM_TYPE = 1;

    public static TakePhotoUtil getInstance() {
        return new TakePhotoUtil();
    }

    public void onClick(int type, TakePhoto takePhoto, int x, int y, boolean isCrop) {
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // The temp directory is created so the capture has somewhere to write; the result of
        // mkdirs is not checked.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        configCompress(takePhoto, x, y);
        configTakePhotoOption(takePhoto);
        switch (type) {
            case TAKE_TYPE:
                if (isCrop) {
                    takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions(x, y));
                } else {
                    takePhoto.onPickFromCapture(imageUri);
                }
                break;
            case ALBUM_TYPE:
                if (isCrop) {
                    takePhoto.onPickFromDocumentsWithCrop(imageUri, getCropOptions(x, y));
                } else {
                    // This branch does not pass imageUri, so the computed file path goes unused
                    // here.
                    takePhoto.onPickFromDocuments();
                }
                break;
            default:
                break;
        }
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto, int x, int y) {
        takePhoto.onEnableCompress(null, true);
        CompressConfig compress = new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(x >= y ? x : y)
                .enableReserveRaw(false)
                .create();
        takePhoto.onEnableCompress(compress, true);
    }

    private CropOptions getCropOptions(int x, int y) {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(x).setAspectY(y);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

}
