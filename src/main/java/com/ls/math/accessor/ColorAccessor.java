/*
 * Tween accessor for a TintedSpriteBatch's tint that supports only tween type 1, carrying the four
 * RGBA channels. Other types make getValues return -1 and leave the batch unchanged on setValues,
 * after failing the assertion when assertions are enabled.
 */
package com.ls.math.accessor;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.ls.math.game.render.TintedSpriteBatch;

/**
 * Provides float[] values to setters
 */
public class ColorAccessor implements TweenAccessor<Object> {

	private static final String TAG = ColorAccessor.class.getName();

	@Override
	public int getValues(Object target, int tweenType, float[] returnValues) {
		return getValues((TintedSpriteBatch) target, tweenType, returnValues);
	}

	@Override
	public void setValues(Object target, int tweenType, float[] newValues) {
		setValues((TintedSpriteBatch) target, tweenType, newValues);
	}

	public int getValues(TintedSpriteBatch target, int tweenType, float[] returnValues) {
		int result = 0;
		switch (tweenType) {
			case 1: {
				Color color = target.getTint();
				returnValues[0] = color.r;
				returnValues[1] = color.g;
				returnValues[2] = color.b;
				returnValues[3] = color.a;
				result = 4;
				break;
			}
			default: {
				assert false;
				result = -1;
			}
		}
		return result;
	}

	public void setValues(TintedSpriteBatch target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case 1: {
				// Each step builds a new Color instead of changing the one getTint returned.
				target.setTint(new Color(newValues[0], newValues[1], newValues[2], newValues[3]));
				break;
			}
			default: {
				assert false;
			}
		}
	}
}
