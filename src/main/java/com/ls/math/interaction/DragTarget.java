/*
 * A target that a dragged actor can be measured against by its center and highlighted by a factor.
 */
package com.ls.math.interaction;

import com.badlogic.gdx.math.Vector2;

public interface DragTarget {
	void setHighlight(float factor);
	Vector2 getCenter();
}
