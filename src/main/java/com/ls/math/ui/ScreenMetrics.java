package com.ls.math.ui;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenMetrics {

	/**
	 * The screen's diagonal in inches; 7 is where phones end and tablets begin.
	 */
	public static double scaleFor(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		double width = metrics.widthPixels / metrics.xdpi;
		double height = metrics.heightPixels / metrics.ydpi;
		return Math.sqrt(width * width + height * height);
	}
}
