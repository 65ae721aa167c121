package com.ls.math.game.stage;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ls.math.actors.Board;
import com.ls.math.actors.FlipCard;
import com.ls.math.actors.ItemRow;
import com.ls.math.actors.Resettable;
import com.ls.math.actors.SideBar;
import com.ls.math.actors.VisibilityListener;
import com.ls.math.actors.ZoomPopup;
import com.ls.math.audio.AudioManager;
import com.ls.math.core.MathGame;
import com.ls.math.effect.CompletionSequenceAction;
import com.ls.math.interaction.MusicPauseController;
import com.ls.math.scaling.Scalable;
import com.ls.math.scaling.ScalableContainer;
import com.ls.math.scenery.SceneFactory;
import com.ls.math.ui.ActorActions;
import com.ls.math.ui.NumberSequenceStore;

/**
 * One play screen: the house with its windows, the train with the round's numbers and the
 * narrator. A round starts when the train arrives and ends in onExit, when the "next" button
 * offers the next round. The corner button opens the pause popup.
 */
public class BaseStage extends ScalableContainer implements VisibilityListener {

	private final String mathId;
	private final int groupId;
	private final NumberSequenceStore store;
	private final MusicPauseController musicPause = new MusicPauseController();
	private int[] values;
	private SceneFactory factory;
	private AudioManager narrator;
	private Board board;
	private ItemRow panel;
	private ZoomPopup popup;
	private FlipCard pauseButton;
	private SideBar nextButton;
	private MathGame game;
	private volatile boolean interactive;
	private final FinishCallback finish = new FinishCallback();
	private volatile boolean answered;
	private volatile boolean departed;

	/**
	 * mathId names the stage and its numbers; groupId is the largest number in play, 5 or 10.
	 */
	public BaseStage(String mathId, int groupId) {
		this.mathId = mathId;
		this.groupId = groupId;
		this.store = new NumberSequenceStore(mathId, groupId);
	}

	/**
	 * Builds the stage for its first round; the game then shows it and calls begin.
	 */
	public void prepare(MathGame game) {
		this.game = game;
		initialize();
		// The overlay goes over everything the stage built.
		pauseButton = factory.createPopupButton();
		pauseButton.addClickListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				popup.setVisible(true);
			}
		});
		nextButton = factory.createNextButton();
		nextButton.setVisible(false);
		nextButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				nextButton.setVisible(false);
				onStart();
				playRound();
			}
		});
		popup = factory.createPopup();
		popup.setVisibilityListener(this);
		popup.addItemListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				onBack();
			}
		});
		popup.addSecondaryItemListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				leave();
				BaseStage.this.game.openStage(mathId, groupId);
			}
		});
		addToStage(pauseButton);
		addToStage(nextButton);
		addToStage(popup);
	}

	/**
	 * Plays the first round, once the stage is on screen.
	 */
	public void begin() {
		playRound();
	}

	private void playRound() {
		interactive = true;
		narrator.playWithListener(mathId, panel);
		bindListeners();
		panel.moveOut(getFinishCallback(), new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				onShow();
				ActorActions.addDelayedAction(3, panel, new CompletionSequenceAction() {
					@Override
					public void onFinished() {
						onHide();
					}
				});
			}
		});
	}

	protected void initialize() {
		factory = new SceneFactory();
		narrator = new AudioManager();
		values = store.nextSequence();
		addToStage(factory.createBackgroundGroup());
		addToStage(factory.createBackground());
		addToStage(factory.createBridge());
		board = factory.createHouse(getLevel());
		panel = factory.createTrain(getSlotCount());
		addToStage(board);
		addToStage(panel);
		board.reset();
		panel.reset();
	}

	/**
	 * The next round: new numbers, the house emptied and the train back at the right edge.
	 */
	protected void onStart() {
		answered = false;
		departed = false;
		values = store.nextSequence();
		board.reset();
		panel.reset();
	}

	protected int[] getValues() {
		return values;
	}

	ItemRow getPanel() {
		return panel;
	}

	Board getBoard() {
		return board;
	}

	AudioManager getNarrator() {
		return narrator;
	}

	SceneFactory getFactory() {
		return factory;
	}

	protected int getLevel() {
		return groupId;
	}

	protected void addToStage(Actor actor) {
		addActor(actor);
	}

	protected void reset(Resettable... items) {
		for (Resettable item : items) {
			item.reset();
		}
	}

	protected void scale(float scale, Scalable... items) {
		for (Scalable item : items) {
			item.rescale(scale);
		}
	}

	/**
	 * The stage's own tween manager, which runs the train's and the truck's tweens, and the
	 * callback the train calls once it has left.
	 */
	FinishCallback getFinishCallback() {
		return finish;
	}

	final class FinishCallback extends TweenManager implements TweenCallback {
		@Override
		public void onEvent(int type, BaseTween<?> source) {
			departed = true;
			if (answered) {
				nextButton.setVisible(true);
			}
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		finish.update(delta);
	}

	/**
	 * The answer is in. The round is over once the train has left too: the "next" button offers
	 * the next one.
	 */
	public void onExit() {
		answered = true;
		if (departed) {
			nextButton.setVisible(true);
		}
	}

	public void onCorrectAnswer() {
		onExit();
	}

	/**
	 * The back key, from the game.
	 */
	public void onBackKey() {
		if (popup.isVisible()) {
			popup.setVisible(false);
		} else {
			onBack();
		}
	}

	/**
	 * Leaves for the menu.
	 */
	protected void onBack() {
		if (isInteractive()) {
			leave();
			game.showMenu();
		}
	}

	private void leave() {
		interactive = false;
		musicPause.stop(narrator);
		narrator.dispose();
	}

	protected boolean isInteractive() {
		return interactive;
	}

	protected void onShow() {
	}

	protected void onHide() {
	}

	protected void bindListeners() {
	}

	/**
	 * The game's scale, passed on whenever the screen size changes.
	 */
	public void update(float dt, float speed, float totalTime, float fullTime) {
		rescale(dt);
	}

	protected int getSlotCount() {
		return 1;
	}

	/**
	 * The pause popup: showing it pauses the game, hiding it resumes.
	 */
	@Override
	public void onVisibilityChanged(boolean visible) {
		if (visible) {
			musicPause.pause(narrator);
		} else {
			musicPause.resume(narrator);
		}
	}

	/**
	 * Opens the pause popup, as the corner button does.
	 */
	public void showPause() {
		popup.setVisible(true);
	}
}
