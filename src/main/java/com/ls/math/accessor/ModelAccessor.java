/*
 * Tween accessor for a SoundPlayback's volume under tween type 0; the single tweened value goes to
 * both volumes given to setVolumes. Other tween types change nothing.
 */
package com.ls.math.accessor;

import aurelienribon.tweenengine.TweenAccessor;

import com.ls.math.audio.SoundPlayback;

public class ModelAccessor implements TweenAccessor<Object> {

	@Override
	public int getValues(Object target, int tweenType, float[] returnValues) {
		return getValues((SoundPlayback) target, tweenType, returnValues);
	}

	@Override
	public void setValues(Object target, int tweenType, float[] newValues) {
		setValues((SoundPlayback) target, tweenType, newValues);
	}

	public int getValues(SoundPlayback target, int tweenType, float[] returnValues) {
		// Left at 0 for unknown types, so such a tween has no values to interpolate.
		int result = 0;
		switch (tweenType) {
			case 0: {
				returnValues[0] = target.getVolume();
				result = 1;
				break;
			}
			default: {

			}
		}
		return result;
	}

	public void setValues(SoundPlayback target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case 0: {
				target.setVolumes(newValues[0], newValues[0]);
				break;
			}
			default: {

			}
		}
	}
}
