/*
 * Shows a settings screen built from the preferences XML that PreferenceRes references.
 */
package com.ls.math;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class SettingsActivity extends PreferenceActivity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(PreferenceRes.preferencesXml);
	}
}
