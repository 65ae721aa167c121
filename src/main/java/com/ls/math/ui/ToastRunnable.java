/*
 * Shows a short, centered toast built from the hint layout, inflated in the owning listener's
 * activity; HintClickListener.showToast posts it to the UI thread, where Android requires toasts
 * to be created.
 */
package com.ls.math.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.ls.gamesupport.Layouts;

class ToastRunnable implements Runnable {
	
	final HintClickListener owner;

	ToastRunnable(HintClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		Activity activity = owner.activity;
		Toast toast = new Toast(activity);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setView(LayoutInflater.from(activity).inflate(Layouts.hintToast, null));
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
}
