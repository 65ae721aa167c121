/*
 * Reports the screen size, maker, model and OS release for analytics, with the size taken from the
 * context's display metrics.
 */
package com.ls.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Describes the device for analytics.
 */
public class DeviceInfo {
    private final DisplayMetrics metrics;

    public DeviceInfo(final Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public String getResolution() {
        // Width comes first, as in 1080x1920.
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getOs() {
        // With release 9 this gives "Android 9".
        return "Android " + Build.VERSION.RELEASE;
    }
}
