/*
 * Treats a click within one second of the previous single click as a double click; otherwise it
 * shows a hint toast, at most once every 2.5 seconds.
 */
package com.ls.math.ui;

import android.app.Activity;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public abstract class HintClickListener extends ClickListener {
	
	final Activity activity;
	private long lastHintTime;
	private long lastClickTime;
	
	public HintClickListener(Activity activity) {
		this.activity = activity;
	}
	
	public void clicked(InputEvent event, float x, float y) {
		long now = System.currentTimeMillis();
		if (now - lastClickTime < 1000) {
			onDoubleClick(event.getListenerActor());
			// Clearing the time keeps a third quick click from counting as another double click.
			lastClickTime = 0L;
		} else {
			if (now - lastHintTime > 2500) {
				onHint(event.getListenerActor());
				lastHintTime = now;
			}
			lastClickTime = now;
		}
	}

	public void onHint(Actor actor) {
		showToast(actor);
	}

	protected void showToast(Actor actor) {
		activity.runOnUiThread(new ToastRunnable(this));
	}

	public abstract void onDoubleClick(Actor actor);

}
