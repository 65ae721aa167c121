/*
 * A scene2d actor that plays atlas regions as a looping ping-pong animation at 0.08 seconds per
 * frame. The animation advances only while the game is running, and each draw renders the current
 * frame at the actor's size. rescale sizes the actor from the first region, and setFlipped mirrors
 * all frames horizontally.
 */
package com.ls.math.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ls.math.scaling.Scalable;
import com.ls.math.core.GameState;

public class AnimatedSprite extends Actor implements Scalable {

	private final AtlasSprite[] sprites;
	private float stateTime;

	private final Animation animation;
	
	private float scale;

	private boolean flipped = false;

	public AnimatedSprite(final AtlasRegion[] regions) {
		animation = new Animation(0.08f, regions);
		animation.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
		// Keeps one sprite per region so the frames can be flipped. Array indices match the
		// animation's key frame indices.
		this.sprites = new AtlasSprite[regions.length];

		for(int i=0; i<sprites.length; i++) {
			sprites[i] = new AtlasSprite(regions[i]);
		}
	}

	@Override
	public void draw(Batch spriteBatch, float parentAlpha) {
		// Pausing the game freezes the frame, because stateTime stops accumulating.
		if(GameState.isRunning()) {
			stateTime += Gdx.graphics.getDeltaTime();
		}

		AtlasSprite frame = sprites[animation.getKeyFrameIndex(stateTime)];
		spriteBatch.draw(frame, getX(), getY(), getWidth() * getScaleX(), getHeight() * getScaleY());
	}

	@Override
	public void rescale(float scale) {
		this.scale = scale;

		// Width and height come only from the first region; for example, a 100x50 region at scale
		// 1.5 gives 150x75.
		setWidth(sprites[0].getRegionWidth() * this.scale);
		setHeight(sprites[0].getRegionHeight() * this.scale);
	}

	public boolean isFlipped() {
		return flipped;
	}

	public void setFlipped(boolean flipped) {
		// flip toggles the sprites, so it runs only on a real change. Calling twice with the same
		// value leaves the sprites unchanged.
		if(flipped != this.flipped) {
			this.flipped = flipped;
			for(AtlasSprite sprite : sprites) {
				sprite.flip(true, false);
			}
		}
	}
}
