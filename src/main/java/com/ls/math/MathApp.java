/*
 * Detects the edition at startup and keeps the application context in a static field, for code
 * that has no Context of its own.
 */
package com.ls.math;

import android.app.Application;
import android.content.Context;

import com.ls.gamesupport.EditionManager;

public class MathApp extends Application {
	private static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();

		EditionManager.detectVersion(getApplicationContext());

		appContext = getApplicationContext();
	}

	/**
	 * Returns null until onCreate has run.
	 */
	public static Context getAppContext() {
		return appContext;
	}
}
