// Small stand-in for TakePhoto (not the library itself): crop settings, built by its Builder.
package org.devio.takephoto.model;

public class CropOptions {

    private final int mAspectX;
    private final int mAspectY;
    private final boolean mWithOwnCrop;

    private CropOptions(Builder builder) {
        mAspectX = builder.mAspectX;
        mAspectY = builder.mAspectY;
        mWithOwnCrop = builder.mWithOwnCrop;
    }

    public int getAspectX() {
        return mAspectX;
    }

    public int getAspectY() {
        return mAspectY;
    }

    /** Whether the library's own crop screen is used instead of the system one. */
    public boolean isWithOwnCrop() {
        return mWithOwnCrop;
    }

    public static class Builder {
        private int mAspectX;
        private int mAspectY;
        private boolean mWithOwnCrop;

        public Builder setAspectX(int aspectX) {
            mAspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            mAspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            mWithOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return new CropOptions(this);
        }
    }
}
