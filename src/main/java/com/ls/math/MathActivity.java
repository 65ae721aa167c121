/*
 * Hosts the libGDX game in an Android activity. onCreate loads the promotion, then creates
 * MathGame and hands it to initialize. The back key first asks the game whether leaving is
 * allowed, and Flurry analytics sessions follow the activity's visibility.
 */
package com.ls.math;

import android.content.Intent;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.flurry.android.FlurryAgent;
import com.ls.analytics.AnalyticsKeys;
import com.ls.gamesupport.promotion.PromotionManager;
import com.ls.math.core.MathGame;

public class MathActivity extends AndroidApplication {

	private MathGame game;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PromotionManager.loadPromotion(this);

		game = new MathGame(this);

		initialize(game);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Request code 1 is the promotion screen shown when leaving the game
		if (1 == requestCode) {
			// Calls the superclass directly, so the game's canLeave check is not asked a second
			// time after the promotion screen closes.
			super.onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		// When the game refuses, the back press is swallowed entirely.
		if (game.canLeave()) {
			Intent intent = PromotionManager.getDisplayIntent(this, null);
			// If there is a promotion intent, it is shown first and the real back navigation waits
			// for onActivityResult. Otherwise the activity goes back at once.
			if (null != intent) {
				startActivityForResult(intent, 1);
			} else {
				super.onBackPressed();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The activity becomes visible.
		FlurryAgent.onStartSession(this, AnalyticsKeys.getFlurryKey(this.getApplication()));
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The activity is no longer visible (it is now "stopped")
		FlurryAgent.onEndSession(this);
	}
}
