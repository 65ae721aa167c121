/*
 * Runs the game's libGDX application. The menu scenery, house and mode buttons are built once, and
 * the game swaps between that menu and a play stage behind a curtain that closes, lets the scene
 * be replaced, then opens again. Two flags, onMenu and inTransition, gate mode-button taps and
 * leaving the app, and the back key goes to the current stage while one is open. The sky's tweens
 * run on their own manager, which advances only while no stage is open, and the sky's looping
 * sounds pause when a stage opens and play again when the menu returns.
 */
package com.ls.math.core;

import android.app.Activity;
import android.content.Intent;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.ls.gamesupport.ShareHelper;
import com.ls.gamesupport.StoreLinks;
import com.ls.gamesupport.StringIds;
import com.ls.gamesupport.otherapps.OtherAppsActivity;
import com.ls.math.BackGuard;
import com.ls.math.SettingsActivity;
import com.ls.math.accessor.AccessorManager;
import com.ls.math.actors.ActorMarquee;
import com.ls.math.actors.DoorActor;
import com.ls.math.actors.DraggablePanel;
import com.ls.math.actors.FlipCard;
import com.ls.math.actors.Flyer;
import com.ls.math.actors.TileSpawner;
import com.ls.math.audio.SoundPlayer;
import com.ls.math.audio.SoundSettings;
import com.ls.math.effect.ChoiceScene;
import com.ls.math.effect.CompletionSequenceAction;
import com.ls.math.effect.FlyingActorsGroup;
import com.ls.math.game.render.TintedSpriteBatch;
import com.ls.math.game.stage.BaseStage;
import com.ls.math.house.ButtonPanel;
import com.ls.math.house.HouseButton;
import com.ls.math.house.LockableButton;
import com.ls.math.scaling.Scalable;
import com.ls.math.scaling.ScalableGameLayer;
import com.ls.math.scenery.ResourceManager;
import com.ls.math.scenery.SceneFactory;
import com.ls.math.scenery.Sound2;
import com.ls.math.state.GameStateManager;
import com.ls.math.ui.HintClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The game: the menu with the house and its four mode buttons over the scenery, the stages it
 * opens behind the curtain, and the back key. Everything is laid out for 1280x800 and scaled to
 * the screen.
 */
public class MathGame extends ApplicationAdapter implements BackGuard {

	/**
	 * Design size. resize scales by the smaller of width/1280 and height/800: a 1920x1080 screen
	 * gets min(1.5, 1.35) = 1.35, so the whole layout fits without stretching.
	 */
	private static final float WIDTH = 1280;
	private static final float HEIGHT = 800;

	private final Activity activity;
	/**
	 * Every menu actor in back-to-front order; showMenuActors re-adds them after a stage is
	 * cleared away, and resize rescales those that are Scalable.
	 */
	private final List<Actor> menu = new ArrayList<Actor>();
	// The sun and the moon move only while the menu shows, and their loops pause with them.
	private final TweenManager sky = new TweenManager();
	/**
	 * Sky loops that were playing when a stage opened; showMenu plays them again and empties the
	 * list.
	 */
	private final List<Music> skyLoops = new ArrayList<Music>();
	private Stage stage;
	private SceneFactory factory;
	private HouseButton house;
	private ButtonPanel buttons;
	private TileSpawner bushes;
	private DoorActor curtain;
	private BaseStage current;
	/**
	 * Last scale from resize, handed to each new stage; 1 until the first resize.
	 */
	private float scale = 1;
	/**
	 * Volatile because canLeave reads both flags on the Android UI thread while the render thread
	 * sets them.
	 */
	private volatile boolean onMenu;
	/**
	 * Starts true, so mode taps and leaving stay blocked until the first curtain opening finishes.
	 */
	private volatile boolean inTransition = true;

	public MathGame(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void create() {
		GameStateManager.setState(com.ls.math.state.GameState.PLAYING);
		ResourceManager.getInstance().load();
		// Registers the accessors and the tween limits before the first tween is built.
		AccessorManager.getInstance();
		factory = new SceneFactory();
		// A ScreenViewport maps one world unit to one pixel, so fitting the screen comes from the
		// scale given to the actors, not from the viewport.
		stage = new Stage(new ScreenViewport(), new TintedSpriteBatch(Color.WHITE));
		Gdx.input.setInputProcessor(stage);
		stage.addListener(new InputListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				// On the menu current is null and the key is not consumed here; enterMenu stops
				// catching it so Android handles it.
				if (keycode == Input.Keys.BACK && current != null) {
					current.onBackKey();
					return true;
				}
				return false;
			}
		});
		buildMenu();
		// Added after the menu actors so it draws over them; its first opening brings in the house
		// and the buttons.
		curtain = factory.createCurtain();
		stage.addActor(curtain);
		curtain.open(new CompletionSequenceAction() {
			@Override
			public void onFinished() {
				enterMenu();
				house.slideIn();
				buttons.show();
			}
		});
	}

	private void buildMenu() {
		addToMenu(factory.createBackgroundGroup());
		addToMenu(factory.createStars());
		final Flyer moon = factory.createMoon();
		moon.setVisible(false);
		addToMenu(moon);
		// The moon's tweens go on the sky manager, so they stop while a stage is open.
		moon.flyTo(sky, 2, 8);
		// The moon leaves 30 s in; flyBack, called then, ends its loop.
		Tween.call(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				moon.flyBack(sky, 0, 8);
			}
		}).delay(30).start(sky);
		DraggablePanel sun = factory.createSun();
		addToMenu(sun);
		sun.slideIn(sky, 0.5f, 3);
		ActorMarquee farClouds = factory.createCloudsFar();
		addToMenu(farClouds);
		addToMenu(factory.createBackground());
		FlyingActorsGroup flock = factory.createBirdFlock();
		addToMenu(flock);
		ActorMarquee nearClouds = factory.createCloudsNear();
		addToMenu(nearClouds);
		addToMenu(factory.createRoad());
		addToMenu(factory.createBridge());
		ChoiceScene cars = factory.createCarGroup();
		addToMenu(cars);
		addToMenu(factory.createFence());
		// Tapping the bushes sends birds flying; the first bush is the spawner's anchor.
		ScalableGameLayer backBushes = factory.createBushes2();
		ScalableGameLayer frontBushes = factory.createBushes1();
		addToMenu(backBushes);
		addToMenu(frontBushes);
		bushes = new TileSpawner(Touchable.enabled);
		bushes.addTile(frontBushes);
		bushes.addTile(backBushes);

		house = factory.createHouseSkeleton();
		house.showHouse2();
		house.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				house.refreshIfNeeded();
			}
		});
		buttons = new ButtonPanel(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!inTransition) {
					// The button's base name becomes the class name openStage builds. The level is
					// 5 while the house shows its first form and 10 otherwise.
					openStage(((LockableButton) event.getListenerActor()).getBaseName(), house.isHouse1() ? 5 : 10);
				}
			}
		});
		buttons.setStateListener(new HintClickListener(activity) {
			@Override
			public void onDoubleClick(Actor actor) {
				StoreLinks.openUrl(StoreLinks.getMarketUri("com.ls.math.full"), activity);
			}
		});
		addToMenu(house);
		addToMenu(buttons);
		// Laying the panel out first gives getButtonEdgeX a value; the house then fits left of the
		// buttons and waits one house width off the left edge until slideIn.
		buttons.validate();
		house.setReferenceBounds(new Rectangle(0, 0, buttons.getButtonEdgeX(), HEIGHT));
		house.setX(-house.getWidth());

		FlipCard share = factory.createShareButton();
		FlipCard moreGames = factory.createMoreGamesButton();
		FlipCard settings = factory.createSettingsButton();
		share.addClickListener(new UiClick(new Runnable() {
			@Override
			public void run() {
				ShareHelper.shareText(activity, activity.getString(StringIds.shareText), StoreLinks.getWebMarketUrl(activity));
			}
		}));
		moreGames.addClickListener(new UiClick(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(new Intent(activity, OtherAppsActivity.class));
			}
		}));
		settings.addClickListener(new UiClick(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(new Intent(activity, SettingsActivity.class));
			}
		}));
		// Corner cards go left to right from x = 10 with 10 px gaps, 10 below the top edge: cards
		// 100 wide land at 10, 120 and 230.
		float x = 10;
		for (FlipCard card : new FlipCard[] { share, moreGames, settings }) {
			card.setPosition(x, HEIGHT - card.getHeight() - 10);
			x += card.getWidth() + 10;
			addToMenu(card);
		}

		showMenuActors();
		farClouds.startAnimation(AccessorManager.getInstance());
		nearClouds.startAnimation(AccessorManager.getInstance());
		nearClouds.scheduleFlights();
		flock.fly(AccessorManager.getInstance());
		cars.show(AccessorManager.getInstance());
		bushes.start();
	}

	private void addToMenu(Actor actor) {
		menu.add(actor);
	}

	private void showMenuActors() {
		for (Actor actor : menu) {
			stage.addActor(actor);
		}
	}

	/**
	 * Runs a tap's work on the Android UI thread.
	 */
	private final class UiClick extends ClickListener {
		private final Runnable work;

		UiClick(Runnable work) {
			this.work = work;
		}

		@Override
		public void clicked(InputEvent event, float x, float y) {
			// Scene2d taps arrive on the render thread, while starting activities and sharing
			// belong on the Android UI thread.
			activity.runOnUiThread(work);
		}
	}

	private void enterMenu() {
		// The lite edition locks buttons 3 and 4; a purchase may have unlocked them meanwhile.
		buttons.updateMode(activity);
		SoundPlayer.playBackgroundMusic();
		onMenu = true;
		inTransition = false;
		// The menu lets the back key through to Android.
		Gdx.input.setCatchKey(Input.Keys.BACK, false);
	}

	/**
	 * Closes the curtain, puts the stage of that tag in place of the menu and opens it again.
	 */
	public void openStage(final String tag, final int level) {
		onMenu = false;
		inTransition = true;
		// From here the game catches back; until the stage exists current is null, so the key does
		// nothing during the curtain.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		curtain.close(new CompletionSequenceAction() {
			@Override
			public void onFinished() {
				try {
					// The tag must name a BaseStage subclass with a (String, int) constructor; any
					// failure becomes an IllegalStateException on the render thread.
					current = (BaseStage) Class.forName(tag).getConstructor(String.class, int.class).newInstance(tag, level);
				} catch (Exception e) {
					throw new IllegalStateException("No stage " + tag, e);
				}
				// This also removes the menu actors and the curtain from the stage, but the menu
				// list keeps them for showMenu.
				stage.getRoot().clearChildren();
				// The menu's music stays on the menu; a stage plays it only while paused.
				SoundPlayer.stopMusic(Sound2.BACKGROUND_MUSIC);
				for (String loop : new String[] { Sound2.FLYER_LOOP, Sound2.PANEL_SLIDE }) {
					Music music = SoundPlayer.getMusic(loop);
					// Only loops that were playing are paused and remembered, so showMenu never
					// starts one that was silent.
					if (music.isPlaying()) {
						music.pause();
						skyLoops.add(music);
					}
				}
				current.prepare(MathGame.this);
				// The same scale goes into all four arguments; BaseStage rescales by the first.
				current.update(scale, scale, scale, scale);
				stage.addActor(current);
				// Re-added last so it covers the new stage.
				stage.addActor(curtain);
				curtain.open(new CompletionSequenceAction() {
					@Override
					public void onFinished() {
						// The first round starts only once the curtain is fully open.
						inTransition = false;
						current.begin();
					}
				});
			}
		});
	}

	/**
	 * Closes the curtain and brings the menu back.
	 */
	public void showMenu() {
		// onMenu stays false until enterMenu, so leaving stays blocked through the whole curtain
		// cycle.
		inTransition = true;
		curtain.close(new CompletionSequenceAction() {
			@Override
			public void onFinished() {
				// With current null, render advances the sky again and the back listener ignores
				// keys.
				current = null;
				for (Music music : skyLoops) {
					music.play();
				}
				skyLoops.clear();
				stage.getRoot().clearChildren();
				showMenuActors();
				stage.addActor(curtain);
				curtain.open(new CompletionSequenceAction() {
					@Override
					public void onFinished() {
						enterMenu();
					}
				});
			}
		});
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
		scale = Math.min(width / WIDTH, height / HEIGHT);
		for (Actor actor : menu) {
			if (actor instanceof Scalable) {
				((Scalable) actor).rescale(scale);
			}
		}
		// The bushes and the curtain are not in the menu list, so they need their own calls.
		bushes.rescale(scale);
		curtain.rescale(scale);
		if (current != null) {
			// A stage built before this resize still gets the new scale.
			current.update(scale, scale, scale, scale);
		}
	}

	@Override
	public void render() {
		// Tweens and actions stand still while the game is paused.
		if (GameState.isRunning()) {
			float delta = Gdx.graphics.getDeltaTime();
			AccessorManager.getInstance().update(delta);
			// The sun and the moon freeze while a stage is open.
			if (current == null) {
				sky.update(delta);
			}
			stage.act(delta);
		}
		// Drawing goes on while paused, so the frozen scene stays on screen.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.draw();
	}

	@Override
	public void pause() {
		// In a stage, pausing the app opens the stage's pause popup; on the menu only the music
		// stops.
		if (current != null) {
			current.showPause();
		} else {
			SoundPlayer.stopMusic(Sound2.BACKGROUND_MUSIC);
		}
	}

	@Override
	public void resume() {
		// In a stage nothing restarts here; the pause popup opened in pause stays up.
		if (current == null) {
			SoundPlayer.playBackgroundMusic();
			// The backend plays again what it paused, before or after this; pausing a track whose
			// switch went off meanwhile keeps it silent either way.
			if (!SoundSettings.isBackgroundSoundEnabled()) {
				SoundPlayer.getMusic(Sound2.BACKGROUND_MUSIC).pause();
			}
			if (!SoundSettings.isOtherSoundEnabled()) {
				SoundPlayer.getMusic(Sound2.FLYER_LOOP).pause();
				SoundPlayer.getMusic(Sound2.PANEL_SLIDE).pause();
			}
		}
	}

	@Override
	public void dispose() {
		AccessorManager.getInstance().dispose();
		stage.dispose();
		// Shared resources are released last, after the stage whose actors draw them.
		ResourceManager.getInstance().dispose();
	}

	/**
	 * Leaving is allowed on the menu when no curtain moves; called on the Android UI thread.
	 */
	@Override
	public boolean canLeave() {
		// False on a stage and at any time a curtain moves, including the first opening.
		return onMenu && !inTransition;
	}
}
