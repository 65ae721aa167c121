/*
 * Tween accessor that reads and writes Actor properties by tween type: 1 position, 2 centre, 3
 * scale, 4 rotation, 5 alpha, 6 RGB, 7 stage drag. The Object overloads cast and delegate, so a
 * non-Actor target throws ClassCastException. getValues returns how many slots it filled.
 */
package com.ls.math.accessor;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorAccessor implements TweenAccessor<Object> {

	@Override
	public int getValues(Object target, int tweenType, float[] returnValues) {
		return getValues((Actor) target, tweenType, returnValues);
	}

	@Override
	public void setValues(Object target, int tweenType, float[] newValues) {
		setValues((Actor) target, tweenType, newValues);
	}

	public int getValues(Actor target, int tweenType, float[] returnValues) {
		// Most types use two values; the one- and three-value cases overwrite this.
		int result = 2;
		switch (tweenType) {
			case 1: {
				returnValues[0] = target.getX();
				returnValues[1] = target.getY();
				break;
			}
			case 2: {
				returnValues[0] = target.getX() + target.getWidth() / 2;
				returnValues[1] = target.getY() + target.getHeight() / 2;
				break;
			}
			case 3: {
				returnValues[0] = target.getScaleX();
				returnValues[1] = target.getScaleY();
				break;
			}
			case 4: {
				returnValues[0] = target.getRotation();
				result = 1;
				break;
			}
			case 5: {
				returnValues[0] = target.getColor().a;
				result = 1;
				break;
			}
			case 6: {
				returnValues[0] = target.getColor().r;
				returnValues[1] = target.getColor().g;
				returnValues[2] = target.getColor().b;
				result = 3;
				break;
			}
			case 7: {
				returnValues[0] = target.getX();
				returnValues[1] = target.getY();
				break;
			}
			default: {
				assert false;
				result = -1;
			}
		}
		return result;
	}

	public void setValues(Actor target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case 1: {
				target.setPosition(newValues[0], newValues[1]);
				break;
			}
			case 2: {
				// Inverse of getValues type 2: centre (100, 50) on a 40 by 20 actor gives corner
				// (80, 40).
				target.setPosition(newValues[0] - target.getWidth() / 2, newValues[1] - target.getHeight() / 2);
				break;
			}
			case 3: {
				target.setScale(newValues[0], newValues[1]);
				break;
			}
			case 4: {
				target.setRotation(newValues[0]);
				break;
			}
			case 5: {
				Color color = target.getColor();
				// The actor's own Color is changed in place and passed back, so setColor overrides
				// see it.
				color.set(color.r, color.g, color.b, newValues[0]);
				target.setColor(color);
				break;
			}
			case 6: {
				Color color = target.getColor();
				color.set(newValues[0], newValues[1], newValues[2], color.a);
				target.setColor(color);
				break;
			}
			case 7: {
				// Instead of moving the actor, this sends a drag at its centre, with y flipped
				// against stage height. Stage height 480, value y 100 and actor height 40 give
				// touch y 360. The actor must be on a stage.
				Stage stage = target.getStage();
				Vector2 vector = new Vector2();
				vector.x = newValues[0] + target.getWidth() / 2;
				vector.y = stage.getHeight() - newValues[1] - target.getHeight() / 2;
				stage.touchDragged((int) vector.x, (int) vector.y, 19);
				break;
			}
			default: {
				assert false;
			}
		}
	}
}
