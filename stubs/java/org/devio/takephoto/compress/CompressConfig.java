// Small stand-in for TakePhoto (not the library itself): compression limits, built by its Builder.
package org.devio.takephoto.compress;

public class CompressConfig {

    private final int mMaxSize;
    private final int mMaxPixel;
    private final boolean mEnableReserveRaw;

    private CompressConfig(Builder builder) {
        mMaxSize = builder.mMaxSize;
        mMaxPixel = builder.mMaxPixel;
        mEnableReserveRaw = builder.mEnableReserveRaw;
    }

    /** Largest output size in bytes. */
    public int getMaxSize() {
        return mMaxSize;
    }

    /** Largest length of the longer side, in pixels. */
    public int getMaxPixel() {
        return mMaxPixel;
    }

    /** Whether the uncompressed original is kept. */
    public boolean isEnableReserveRaw() {
        return mEnableReserveRaw;
    }

    public static class Builder {
        private int mMaxSize;
        private int mMaxPixel;
        private boolean mEnableReserveRaw;

        public Builder setMaxSize(int maxSize) {
            mMaxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            mMaxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean enableReserveRaw) {
            mEnableReserveRaw = enableReserveRaw;
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig(this);
        }
    }
}
