/*
 * Computes an actor's stage position by adding its own local x and y to those of every ancestor,
 * and uses that position to test bounding-box overlap; it can also raise an actor above the
 * stage's top-level actors.
 */
package com.ls.math.ui;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ActorUtils {
	
	private static final ShapeRenderer shapeRenderer;
	
	static {
		shapeRenderer = new ShapeRenderer();
	}
	
	/**
	 * Example: an actor at x=10 inside a group at x=100, which sits on the root at x=0, yields
	 * 110.
	 */
	public static float getAbsoluteX(Actor actor) {
		float x = actor.getX(); 
		while (actor.getParent() != null) {
			actor = actor.getParent();
			x+=actor.getX(); 
		}
		return x;
	}

	public static float getAbsoluteY(Actor actor) {
		float y = actor.getY();
		while (actor.getParent() != null) {
			actor = actor.getParent();
			y+=actor.getY(); 
		}
		return y;
	}
	
	public static Vector2 getAbsolutePosition(Actor actor) {
		return new Vector2(getAbsoluteX(actor), getAbsoluteY(actor));
	}

	/**
	 * Both boxes are in stage coordinates and use the actors' unscaled width and height; under
	 * libGDX Rectangle.overlaps, boxes that only touch at an edge do not overlap.
	 */
	public static boolean overlapsActor(Actor actor1, Actor actor2) {
		Rectangle rect1 = new Rectangle(getAbsoluteX(actor1), getAbsoluteY(actor1), actor1.getWidth(), actor1.getHeight());
		Rectangle rect2 = new Rectangle(getAbsoluteX(actor2), getAbsoluteY(actor2), actor2.getWidth(), actor2.getHeight());
		return rect1.overlaps(rect2);
	}
	
	public static boolean overlapsRectangle(Actor actor1, Rectangle rect2) {
		Rectangle rect1 = new Rectangle(getAbsoluteX(actor1), getAbsoluteY(actor1), actor1.getWidth(), actor1.getHeight());
		return rect1.overlaps(rect2);
	}
	
	
	
	/**
	 * Only the stage root's direct children are scanned; the z-index becomes one above the highest
	 * found, and is left alone if the actor is already highest.
	 */
	public static void bringToFront(Actor me) {
		int maxZIndex = -1;
		for (Actor actor : me.getStage().getActors()) {
			if (maxZIndex < actor.getZIndex()) { 
				maxZIndex = actor.getZIndex();
			}
		}
		if (me.getZIndex() < maxZIndex) {
			me.setZIndex(maxZIndex + 1);
		}
	}
	
}
