package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's video options and their builder; the stand-in's ads have no video.
 */
public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        /**
         * The muting choice is ignored.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
