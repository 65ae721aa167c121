package com.ls.math.animation;

import com.badlogic.gdx.utils.Timer;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.Skeleton;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps each entry of the model as an AnimationItem. Every lookup by name goes through find, so an
 * unknown name throws instead of being ignored.
 */
public class AnimationController {

	final List<AnimationItem> animations = new ArrayList<>();
	
	private final Skeleton model;

	protected AnimationController(Skeleton model) {
		this.model = model;
		for (Animation animation : this.model.getData().getAnimations()) {
			animations.add(new AnimationItem(animation));
		}
		// Every animation loops endlessly as soon as the controller is built.
		start();
	}

	public void stopAll() {
		for (AnimationItem animation:animations) {
			animation.stop();
		}
	}

	public void start() {
		for (AnimationItem animation:animations) {
			animation.loopForever();
		}
	}

	/**
	 * Doesn't remove after ends. You can use seek to set time
	 */
	public void setAnimation(String name) {
		AnimationItem item = find(name);
		item.applyAtStart(model);
	}

	public void setProgress(String name, float time) {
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
	 * Sets all animations back to endless looping after the given delay in milliseconds, on the
	 * render thread.
	 */
	public void setStartDelay(long delay) {
		UpdateTask task = new UpdateTask(this);
		Timer.schedule(task, delay / 1000f);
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
		for (AnimationItem item:animations) {
			item.apply(model, delta);
		}
	}

	public void loop(String name) {
		// -1 is the only repeat value meaning endless looping; zero or any other negative value
		// makes setRepeat throw.
		play(name, -1);
	}

	public void play(String name, int times) {
		play(name, times, null);
	}

	public void play(String name, int times, AnimationListener listener) {
		AnimationItem item = find(name);
		item.setRepeat(times);
		item.setListener(listener);
	}

	public void reset() {
		for (AnimationItem item:animations) {
			item.freeze();
		}
	}

	public void freeze(String name) {
		AnimationItem item = find(name);
		item.freeze();
	}

	/**
	 * Halts the animation where it is, without jumping to its end or calling its listener.
	 */
	public void stop(String name) {
		AnimationItem item = find(name);
		item.stop();
	}

	private AnimationItem find(String name) {
		for (AnimationItem item:animations) {
			// Names are matched against the item's toString, which is the wrapped animation's string;
			// the first match wins.
			if (name.equals(item.toString())) {
				return item;
			}
		}
		throw new RuntimeException("Not founded animation:" + name);
	}

	public boolean hasAnimation(String name) {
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
