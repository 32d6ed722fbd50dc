package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's native ad media view; the stand-in's ads have no media.
 */
public final class MediaView extends FrameLayout {
    /**
     * Renders no media here.
     */
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
