/*
 * Wraps one Spine animation with its own clock, speed, end time and listener. The controller calls
 * apply each frame; advance moves time by speed times delta and the animation is posed there,
 * while seek and applyAtStart pose it directly at a fraction of its duration. Repeats, stop and
 * freeze all work by setting endTime.
 */
package com.ls.math.animation;

import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.Skeleton;

public class AnimationItem {
	
	private final Animation animation;

	private AnimationListener listener;

	private float time;

	/**
	 * -1 means loop without end, 0 means stopped, and any other value is the time at which the
	 * item stops.
	 */
	private float endTime = -1;

	private float speed = 1;

	protected AnimationItem(final Animation animation) {
		this.animation = animation;
	}

	protected void apply(Skeleton model, float delta) {
		if (advance(delta)) {
			animation.apply(model, time, time, true, null, 1f, Animation.MixBlend.replace, Animation.MixDirection.in);
		}
	}

	protected void applyAtStart(Skeleton model) {
		seek(model, 0);
	}

	protected void seek(Skeleton model, float time) {
		// A time of 1 is kept just below the duration rather than equal to it. Other values scale
		// it: 0.5 with a duration of 2 gives 1.
		if (time == 1) {
			this.time = animation.getDuration() - 0.0001f;
		} else {
			this.time = animation.getDuration() * time;
		}
		animation.apply(model, this.time, this.time, true, null, 1f, Animation.MixBlend.replace, Animation.MixDirection.in);
	}

	protected void setListener(AnimationListener listener) {
		this.listener = listener;
	}

	private boolean advance(float delta) {
		boolean result = true;
		if (endTime == 0) {
			result = false;
		} else {
			this.time += this.speed * delta;
			if (endTime != -1 && this.time >= endTime) {
				// On reaching endTime the item is posed just short of its last frame, stopped and
				// reported to the listener; advance still returns true, so this final pose is
				// applied.
				this.time = animation.getDuration() - 0.0001f;
				stop();
				if (listener != null) {
					listener.onFinished(this);
				}
			}
		}
		return result;
	}

	protected void stop() {
		endTime = 0;
	}

	protected void loopForever() {
		setRepeat(-1);
	}

	protected void setRepeat(int times) {
		if (times <= 0 && times != - 1) {
			throw new IllegalArgumentException("Repeat value is not correct");
		}
		if (times == -1) {
			endTime = -1;
		} else {
			// Counted from the current time: time 0.5, times 3 and a duration of 2 give an endTime
			// of 6.5.
			endTime = time + times * animation.getDuration();
		}
	}

	protected void setSpeed(float speed) {
		this.speed = speed;
	}

	@Override
	public String toString() {
		return animation.toString();
	}

	protected void freeze() {
		endTime = time;
	}

	protected boolean isRunning() {
		return endTime != 0;
	}
}
