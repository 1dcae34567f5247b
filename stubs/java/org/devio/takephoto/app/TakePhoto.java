// Small stand-in for TakePhoto (not the library itself): the photo-taking service a screen hands
// to TakePhotoUtil, which sets its options and starts a capture or a pick from documents.
package org.devio.takephoto.app;

import android.net.Uri;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TakePhotoOptions;

public interface TakePhoto {

    /** Takes a photo into outPutUri, then crops it. */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /** Takes a photo into outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    /** Picks an image from documents, then crops it into outPutUri. */
    void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions options);

    /** Picks an image from documents. */
    void onPickFromDocuments();

    /** Compresses results with config; a null config turns compression off. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void setTakePhotoOptions(TakePhotoOptions options);
}
