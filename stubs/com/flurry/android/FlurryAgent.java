package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Flurry analytics agent, which no registry serves: it writes each call to the
 * Android log and sends nothing.
 */
public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    public static void onStartSession(Context context, String apiKey) {
        Log.i(TAG, "start session " + apiKey);
    }

    public static void onEndSession(Context context) {
        Log.i(TAG, "end session");
    }

    public static void logEvent(String event) {
        Log.i(TAG, "event " + event);
    }

    public static void logEvent(String event, Map parameters) {
        Log.i(TAG, "event " + event + " " + parameters);
    }
}
