package com.ls.math.animation;

import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ls.math.state.GameState;

/**
 * It's model element - holds render part as field
 */
public class AnimatedActor extends Actor {

	private static final String TAG = AnimatedActor.class.getName();

	private final SkeletonRenderer renderer = new SkeletonRenderer();

	private final Skeleton model;

	private final  AnimationController animations;

	private float offsetX;

	private float offsetY;

	public AnimatedActor(Skeleton model) {
		this.model = model;
		this.animations = new AnimationController(this.model);
		init();
	}

	/**
	 * The offsets are read once here and later added to every X and Y passed to the model.
	 */
	private void init() {
		Bone rootBone = getModel().getRootBone();
		getModel().setToSetupPose();
		getModel().updateWorldTransform();
		setOffsetX(rootBone.getX());
		setOffsetY(rootBone.getY());
	}

	@Override
	public void setColor(Color color) {
		// Color changes are copied into the model's color, so the rendered model follows the
		// actor's color.
		super.setColor(color);
		getModel().getColor().set(color);
	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		super.setColor(r, g, b, a);
		getModel().getColor().set(r, g, b, a);
	}

	@Override
	public void setX(float x) {
		super.setX(x);
		// The model receives the actor position plus the offset taken at construction, e.g. x 10
		// with offset 4 gives 14.
		getModel().getRootBone().setX(getX() + getOffsetX());
	}

	@Override
	public void setRotation(float degrees) {
		super.setRotation(degrees);
		getModel().getRootBone().setRotation(degrees);
	}

	@Override
	public void setY(float y) {
		super.setY(y);
		getModel().getRootBone().setY(getY() + getOffsetY());
	}

	@Override
	public void setScaleX(float scaleX) {
		super.setScaleX(scaleX);
		applyScaleX(scaleX);
	}

	protected void applyScaleX(float scaleX) {
		getModel().getRootBone().setScaleX(scaleX);
	}

	protected void applyScaleY(float scaleY) {
		getModel().getRootBone().setScaleY(scaleY);
	}

	@Override
	public void setScaleY(float scaleY) {
		super.setScaleY(scaleY);
		applyScaleY(scaleY);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Animations and the model advance only while the game state is active. The renderer draws
		// in any case, so a paused model keeps its last pose.
		if (GameState.isActive()) {
			float delta = Gdx.graphics.getDeltaTime();
			getAnimations().update(delta);
			// A mirrored model (scale x -1) would mirror the root's position too; this keeps the
			// root where the actor put it.
			getModel().setX(getModel().getScaleX() < 0 ? 2 * getModel().getRootBone().getX() : 0f);
			getModel().updateWorldTransform();
			getModel().update(delta);
		}
		renderer.draw(batch, model);
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		Actor result = null;
		// While the model is mirrored, the hit box runs from -width to 0 on x and from 0 to height
		// on y, not the usual actor bounds. With width 50, x -10 hits and x 5 misses.
		if (getModel().getScaleX() < 0) {
			if (!touchable || getTouchable() == Touchable.enabled) {
				if (x > -getWidth() && x <= 0 && y >= 0 && y < getHeight()) {
					result = this;
				}
			}
		} else {
			result = super.hit(x, y, touchable);
		}
		return result;
	}

	public Skeleton getModel() {
		return model;
	}

	@Override
	public String toString() {
		return model.toString();
	}

	public void setSkin(String name) {
		getModel().setSkin(name);
		getModel().setSlotsToSetupPose();
	}

	protected float getOffsetX() {
		return offsetX;
	}

	protected void setOffsetX(float offsetX) {
		this.offsetX = offsetX;
	}

	protected float getOffsetY() {
		return offsetY;
	}

	protected void setOffsetY(float offsetY) {
		this.offsetY = offsetY;
	}

	public AnimationController getAnimations() {
		return animations;
	}

}
