package com.ls.sample;

import android.view.View;

/**
 * Market button handler. It opens the store page through the activity.
 */
class ShareClickListener implements View.OnClickListener {
	final SampleActivity activity;

	ShareClickListener( SampleActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick( View v ) {
		this.activity.openStorePage();
	}
}
