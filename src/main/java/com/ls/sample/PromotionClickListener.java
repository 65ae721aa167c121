/*
 * Click handler that forwards every tap to the activity's loadPromotion, which passes the activity
 * to PromotionManager.
 */
package com.ls.sample;

import android.view.View;

class PromotionClickListener implements View.OnClickListener {
	final SampleActivity activity;

	PromotionClickListener( SampleActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick( View v ) {
		this.activity.loadPromotion();
	}
}
