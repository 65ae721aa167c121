package com.ls.math.animation;

import com.b.a.a_2;
import com.b.a.k;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Wraps each entry of the model as an AnimationItem. Every lookup by name goes through find, so an
 * unknown name throws instead of being ignored.
 */
public class AnimationController {

	final List<AnimationItem> animations = new ArrayList<>();
	
	private final k model;

	protected AnimationController(k model) {
		this.model = model;
		for (a_2 animation : (Iterable<a_2>) this.model.e().b()) {
			animations.add(new AnimationItem(animation));
		}
		// Every animation loops endlessly as soon as the controller is built.
		loopAll();
	}

	public void stopAll() {
		for (AnimationItem animation:animations) {
			animation.stop();
		}
	}

	public void loopAll() {
		for (AnimationItem animation:animations) {
			animation.loopForever();
		}
	}

	/**
	 * Doesn't remove after ends. You can use seek to set time
	 */
	public void play(String name) {
		AnimationItem item = find(name);
		item.applyAtStart(model);
	}

	public void seek(String name, float time) {
		AnimationItem item = find(name);
		item.seek(model, time);
	}

	/**
	 * 1 - default speed
	 */
	public void setSpeed(String name, float speed) {
		AnimationItem item = find(name);
		item.setSpeed(speed);
	}

	/**
	 * Sets all animations back to endless looping after the given delay.
	 */
	public void startTimer(long delay) {
		Timer timer = new Timer();
		UpdateTask task = new UpdateTask(this);
		timer.schedule(task, delay);
	}

	public boolean isRunning(String name) {
		AnimationItem item = find(name);
		return item.isRunning();
	}

	/**
	 * Every item is visited, but one whose advance returns false (stopped) is not re-applied to
	 * the model.
	 */
	protected void update(float delta) {
		for (AnimationItem tween:animations) {
			tween.apply(model, delta);
		}
	}

	public void loop(String name) {
		// -1 is the only repeat value meaning endless looping; zero or any other negative value
		// makes setRepeat throw.
		playTimes(name, -1);
	}

	public void playTimes(String name, int times) {
		playTimesWithListener(name, times, null);
	}

	public void playTimesWithListener(String name, int times, AnimationListener listener) {
		AnimationItem item = find(name);
		item.setRepeat(times);
		item.setListener(listener);
	}

	public void freezeAll() {
		for (AnimationItem tween:animations) {
			tween.freeze();
		}
	}

	public void freeze(String name) {
		AnimationItem item = find(name);
		item.freeze();
	}

	private AnimationItem find(String name) {
		for (AnimationItem item:animations) {
			// Names are matched against the item's toString, which is the wrapped tween's string;
			// the first match wins.
			if (name.equals(item.toString())) {
				return item;
			}
		}
		throw new RuntimeException("Not founded animation:" + name);
	}

	public boolean contains(String name) {
		for (AnimationItem item:animations) {
			if (name.equals(item.toString())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String toString() {
		return animations.toString();
	}
}
