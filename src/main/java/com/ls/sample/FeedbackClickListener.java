/*
 * Click handler that forwards every tap to the activity's sendFeedback and ignores which view
 * fired it.
 */
package com.ls.sample;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
	final SampleActivity activity;

	FeedbackClickListener( SampleActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick( View v ) {
		this.activity.sendFeedback();
	}
}
