/*
 * Lazily builds one shared tween manager and, on first build, registers the tween accessors for
 * actors, sound playback and tinted batches. dispose kills all tweens and clears the singleton, so
 * the next getInstance builds and registers again.
 */
package com.ls.math.accessor;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.ls.math.audio.SoundPlayback;
import com.ls.math.game.render.TintedSpriteBatch;
import com.ls.math.scenery.ResourceManager;

public class AccessorManager extends TweenManager implements Disposable {

	private static AccessorManager instance;

	private AccessorManager() {
		super();
		Tween.registerAccessor(Actor.class, new ActorAccessor());
		Tween.registerAccessor(SoundPlayback.class, new ModelAccessor());
		Tween.registerAccessor(TintedSpriteBatch.class, new ColorAccessor());
		Tween.setWaypointsLimit(10);
		// Four values per tween are needed by the colour accessor, which tweens all four RGBA
		// channels.
		Tween.setCombinedAttributesLimit(4);
	}

	public static AccessorManager getInstance() {
		if (instance == null) {
			synchronized (ResourceManager.class) {
				if (instance == null) {
					instance = new AccessorManager();
				}
			}
		}
		return instance;
	}

	@Override
	public void dispose() {
		instance.killAll();
		instance = null;
	}
}
