package com.ls.analytics;

import android.app.Application;

import com.ls.util.AnalyticsConfig;

public final class AnalyticsKeys {

	/**
	 * The analytics session key of the installed edition.
	 */
	public static String getFlurryKey(Application application) {
		return AnalyticsConfig.getApiKey(application);
	}
}
