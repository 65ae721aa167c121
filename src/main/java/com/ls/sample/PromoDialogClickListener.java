/*
 * Click handler that forwards every tap to the activity's showPromotionDialog, which asks
 * PromotionManager to display a promotion.
 */
package com.ls.sample;

import android.view.View;

class PromoDialogClickListener implements View.OnClickListener {
	final SampleActivity activity;

	PromoDialogClickListener( SampleActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick( View v ) {
		this.activity.showPromotionDialog();
	}
}
