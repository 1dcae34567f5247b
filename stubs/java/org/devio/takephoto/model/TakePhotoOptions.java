// Small stand-in for TakePhoto (not the library itself): options for a pick, built by its Builder.
package org.devio.takephoto.model;

public class TakePhotoOptions {

    private final boolean mWithOwnGallery;
    private final boolean mCorrectImage;

    private TakePhotoOptions(Builder builder) {
        mWithOwnGallery = builder.mWithOwnGallery;
        mCorrectImage = builder.mCorrectImage;
    }

    /** Whether the library's own gallery is used instead of the system picker. */
    public boolean isWithOwnGallery() {
        return mWithOwnGallery;
    }

    /** Whether a rotated photo is turned upright. */
    public boolean isCorrectImage() {
        return mCorrectImage;
    }

    public static class Builder {
        private boolean mWithOwnGallery;
        private boolean mCorrectImage;

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            mWithOwnGallery = withOwnGallery;
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            mCorrectImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions(this);
        }
    }
}
