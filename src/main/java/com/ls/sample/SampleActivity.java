/*
 * A demo screen built on InappPurchaseActivity. onCreate sets the layout and wires six buttons to
 * small listener classes, and each listener calls back one method here. Each time the activity
 * starts, it asks an UpgradePrompt to show itself. The base class's purchase callbacks report the
 * outcome in a toast. The unlock and failure callbacks also rewrite the status text.
 */
package com.ls.sample;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ls.gamesupport.EditionManager;
import com.ls.gamesupport.ShareHelper;
import com.ls.gamesupport.StoreLinks;
import com.ls.gamesupport.prompt.UpgradePrompt;
import com.ls.gamesupport.Layouts;
import com.ls.gamesupport.StringIds;
import com.ls.gamesupport.ViewIds;
import com.ls.gamesupport.inappbilling.InappPurchaseActivity;
import com.ls.gamesupport.otherapps.OtherAppsActivity;
import com.ls.gamesupport.promotion.PromotionManager;

public class SampleActivity extends InappPurchaseActivity {

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		
		// setupButtons looks views up by id, so the layout has to be set first, or findViewById
		// would find nothing to attach listeners to.
		setContentView( Layouts.sample );
		setupButtons();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		new UpgradePrompt().showPrompt( this );
	}

	@Override
	protected void onPurchaseUnlocked()
	{
		Toast.makeText( this, "App Purchased", Toast.LENGTH_SHORT ).show();
		setStatusText( "Full app" );
	}
	
	@Override
	protected void onPurchaseDenied() {
	 	Toast.makeText( this, "App Purchase canceled", Toast.LENGTH_SHORT ).show();
	}
	
	@Override
	protected void onPurchaseFailed() {
	 	Toast.makeText( this, "App Refunded", Toast.LENGTH_SHORT ).show();
	 	// Puts the status back to the demo label, which undoes what onPurchaseUnlocked wrote.
	 	setStatusText( "Demo app" );
	}
	
	private void setupButtons()
	{
		// The starting label comes from EditionManager, and the purchase callbacks overwrite it
		// later.
		setStatusText( EditionManager.isFullVersion( this ) ? "Full app" : "Demo app" );
		// The market button opens the store page through openStorePage().
		this.findViewById( ViewIds.marketButton ).setOnClickListener( new ShareClickListener( this ) );
		this.findViewById( ViewIds.otherAppsButton ).setOnClickListener( new OtherAppsClickListener( this ) );
		this.findViewById( ViewIds.purchaseButton ).setOnClickListener( new PurchaseClickListener( this ) );
		this.findViewById( ViewIds.shareButton ).setOnClickListener( new FeedbackClickListener( this ) );
		this.findViewById( ViewIds.promotionButton ).setOnClickListener( new PromotionClickListener( this ) );
		this.findViewById( ViewIds.promotionDialogButton ).setOnClickListener( new PromoDialogClickListener( this ) );
	}
	
	protected void openStorePage()
	{
		StoreLinks.openUrl( StoreLinks.getMarketUri( this ), this );
	}

	protected void openOtherApps()
	{
		startActivity( new Intent( this, OtherAppsActivity.class ) );
	}

	protected void sendFeedback()
	{
		ShareHelper.shareText( this, getString( StringIds.shareText ), StoreLinks.getWebMarketUrl( this ) );
	}

	protected void loadPromotion()
	{
		PromotionManager.loadPromotion( this );
	}

	protected void showPromotionDialog()
	{
		PromotionManager.showPromotion( this, null );
	}
	
	private void setStatusText( String text )
	{
		// The view is looked up on every call and not cached, and the cast assumes statusText is a
		// TextView in the layout.
		TextView textView = (TextView)findViewById( ViewIds.statusText );
		textView.setText( text );
	}
}
