package com.ls.math.accessor;

import a.a.h;
import a.a.o;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.ls.math.audio.SoundPlayback;
import com.ls.math.game.render.TintedSpriteBatch;
import com.ls.math.scenery.ResourceManager;

public class AccessorManager extends o implements Disposable {

	private static AccessorManager instance;

	/**
	 * Registers one accessor per target class: actors, sound playback and tinted batches.
	 */
	private AccessorManager() {
		super();
		h.a(Actor.class, new ActorAccessor());
		h.a(SoundPlayback.class, new ModelAccessor());
		h.a(TintedSpriteBatch.class, new ColorAccessor());
		h.e(10);
		h.d(4);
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
		instance.a();
		// Clearing the field lets a later getInstance build a fresh manager.
		instance = null;
	}
}
