/*
 * Reports the device language as "ru" or "en", mapping every other language to "en".
 */
package com.ls.math.ui;

import com.ls.math.MathApp;

public final class LocaleUtils {
	
	public static String getLanguage() {
		String lang = MathApp.getAppContext().getResources().getConfiguration().locale.getLanguage();
		if (!lang.equals("ru") && !lang.equals("en")) {
			lang = "en";
		}
		return lang;
	}

	public static boolean isEnglish() {
		return getLanguage().equals("en");
	}
	
}
