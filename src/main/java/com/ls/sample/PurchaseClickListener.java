/*
 * Click handler that forwards every tap to checkFullPurchase, which comes from SampleActivity's
 * InappPurchaseActivity base.
 */
package com.ls.sample;

import android.view.View;

class PurchaseClickListener implements View.OnClickListener {
	final SampleActivity activity;

	PurchaseClickListener( SampleActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick( View v ) {
		this.activity.checkFullPurchase();
	}
}
