package com.ls.math.scenery;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.esotericsoftware.spine.Skeleton;
import com.ls.math.scaling.ScalableParticleEffect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * Loads and holds every asset of the game: the atlases, the skeletons, the particle effects, the
 * font and the sounds of Sound2.
 */
public class ResourceManager {

	private static final String[] SKELETONS = { "train", "wagon", "house", "cloud", "sun", "bird", "bushes1",
			"bushes2", "car", "numbershouse", "numbersroad", "jar", "buttons", "curtain", "next", "firefly",
			"fireflybig", "truck1", "truck2" };

	private static final String[] PARTICLES = { "particles/train_smoke.p", "particles/stars.p", "small_rain_1",
			"small_rain_2", "big_rain_1" };

	private static volatile ResourceManager instance;

	private final AssetManager assets = new AssetManager(new InternalFileHandleResolver());

	private ResourceManager() {
		FileHandleResolver resolver = assets.getFileHandleResolver();
		assets.setLoader(Skeleton.class, new SkeletonLoader(resolver));
		assets.setLoader(CloneableSkeleton.class, new CloneableSkeletonLoader(resolver));
		assets.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
		// Effects are made scalable, their images taken from the main atlas.
		assets.setLoader(ParticleEffect.class, new ParticleEffectLoader(resolver) {
			@Override
			public ParticleEffect load(AssetManager manager, String fileName, FileHandle file,
					ParticleEffectParameter parameter) {
				ParticleEffect effect = new ScalableParticleEffect();
				effect.load(file, manager.get(Constants.ATLAS_PATH, TextureAtlas.class));
				return effect;
			}
		});
	}

	public static ResourceManager getInstance() {
		if (instance == null) {
			synchronized (ResourceManager.class) {
				if (instance == null) {
					instance = new ResourceManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Loads everything and waits for it. The atlas comes first, since the skeleton and particle
	 * loaders read their images from it without declaring it.
	 */
	public void load() {
		assets.load(Constants.ATLAS_PATH, TextureAtlas.class);
		assets.finishLoading();
		assets.load("sprites/bird.pack", TextureAtlas.class);
		SkeletonLoaderParameters parameters = new SkeletonLoaderParameters();
		parameters.setAtlasName(Constants.ATLAS_PATH);
		for (String name : SKELETONS) {
			assets.load("spine/" + name + "_skeleton.json", Skeleton.class, parameters);
		}
		for (String path : PARTICLES) {
			assets.load(path, ParticleEffect.class);
		}
		assets.load("fonts/Droid.ttf", FreeTypeFontGenerator.class);
		for (Field field : Sound2.class.getFields()) {
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
				try {
					String path = (String) field.get(null);
					Class<?> type = Arrays.asList(Sound2.SOUNDS).contains(path) ? Sound.class : Music.class;
					assets.load(path, type);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		assets.finishLoading();
	}

	/**
	 * Frees every asset; the next getInstance loads afresh, as a new game's GL context and audio
	 * need.
	 */
	public void dispose() {
		assets.dispose();
		instance = null;
	}

	public static AssetManager getAssets() {
		return getInstance().assets;
	}

	public TextureRegion getRegion(String name) {
		return assets.get(Constants.ATLAS_PATH, TextureAtlas.class).findRegion(name);
	}

	/**
	 * A new skeleton on every call, so each actor poses its own.
	 */
	public Skeleton getSkeleton(String path) {
		return new Skeleton(assets.get(path, Skeleton.class).getData());
	}

	/**
	 * The loaded asset itself, shared by every caller.
	 */
	public <T> T get(String name) {
		return assets.get(name);
	}
}
