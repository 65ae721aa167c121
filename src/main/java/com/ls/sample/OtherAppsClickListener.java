/*
 * Click handler that forwards every tap to the activity's openOtherApps, which starts the
 * other-apps screen.
 */
package com.ls.sample;

import android.view.View;

class OtherAppsClickListener implements View.OnClickListener {
	final SampleActivity activity;

	OtherAppsClickListener( SampleActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick( View v ) {
		this.activity.openOtherApps();
	}
}
