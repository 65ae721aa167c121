package com.ls.util;

import android.content.Context;

import com.ls.gamesupport.StringIds;

public final class AnalyticsConfig {

    /**
     * The analytics service key, kept as a string resource.
     */
    public static String getApiKey(final Context context) {
        return context.getString(StringIds.analyticsApiKey);
    }
}
