package com.ls.math.game.stage;

import android.media.MediaPlayer;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ls.math.actors.Counter;
import com.ls.math.actors.Drawer;
import com.ls.math.actors.Firefly;
import com.ls.math.actors.FireflyGroup;
import com.ls.math.actors.FireflyTargetFilter;
import com.ls.math.actors.Jumper;
import com.ls.math.actors.NumberBadge;
import com.ls.math.actors.PassengerTruck;
import com.ls.math.actors.PulseImage;
import com.ls.math.actors.TriColorSwitch;
import com.ls.math.interaction.ContainerDragListener;
import com.ls.math.interaction.DragReleaseListener;
import com.ls.math.interaction.FireflyDragListener;
import com.ls.math.interaction.JarClickListener;
import com.ls.math.interaction.MultiTargetDragListener;
import com.ls.math.interaction.NumberClickListener;
import com.ls.math.interaction.PlaybackClickListener;
import com.ls.math.scaling.Scalable;
import com.ls.math.audio.SoundSettings;
import com.ls.math.ui.ActorActions;
import com.ls.math.ui.DragAndDrop;
import com.ls.math.ui.GameMathUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Stage with three badges: 0 and 1 hold the given values, 2 the answer. The correct answer is
 * badge 0 minus badge 1, for example 7 - 3 = 4.
 */
public class ChallengeStage extends BaseStage implements
		FireflyTargetFilter {

	public static final String TAG = ChallengeStage.class.getName();

	private Drawer board;
	/**
	 * Package-private so SpawnEffectTask and ShowResultTask can reach them.
	 */
	PassengerTruck progressBar;

	FireflyGroup group;

	final DragAndDrop actionQueue = new DragAndDrop();

	private List actors;

	private PlaybackClickListener hintHandler;

	public ChallengeStage(String mathId, int groupId) {
		super(mathId, groupId);
	}

	@Override
	protected void initialize() {
		super.initialize();

		// Badges 0 and 1 must be set before createActors, because getRemaining reads both to place
		// the correct answer.
		attachCounterListener();
		setupFirstRow();
		updateSecondCounter();
		resetThirdCounter();

		setupCounters();
		createActors();
		createProgressBar();
		createGroup();

	}

	@Override
	protected void onStart() {
		super.onStart();
		reset(progressBar);

		actors.clear();

		int firstValue = getValues()[0];

		// Badges are set before createActors for the same reason as in initialize.
		getPanel().getBadge(0).setNumber(
				firstValue);
		board.fillItems(firstValue, Color.YELLOW);

		int secondValue = getValues()[1];

		getPanel().getBadge(1).setNumber(
				secondValue);
		resetThirdCounter();

		createActors();

		progressBar.setPassengers(actors);
	}

	private void attachCounterListener() {
		Counter counter = getBoard().getSelectedRack();
		counter.setValue(-1);
		counter.addListener(new NumberClickListener(getNarrator(), true, getPanel()
				.getBadge(2)));
	}

	private void createProgressBar() {
		progressBar = getFactory().createTruck(1.0F,
				false);
		progressBar.setPassengers(actors);
		addToStage(progressBar);
	}

	@Override
	public void onExit() {
		getBoard().applyCount();

		NumberBadge badge = getPanel().getBadge(2);
		// Badge 2 shows the correct difference.
		badge.setNumber(getRemaining());
		badge.scaleUp();

		getNarrator().playResult(TAG, getPanel(),
				getBoard(), new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer player) {
						// super.onExit and the panel hide wait for the summary to finish. The
						// jumpers below are dismissed at once.
						ChallengeStage.super.onExit();
						getPanel().setFinishListener(getFinishCallback());
						getPanel().slideAway(getFinishCallback());
					}
				});

		for (Iterator it = actors.iterator(); it.hasNext();) {
			Jumper jumper = (Jumper) it.next();
			jumper.dismiss();
		}

	}

	private void setupCounters() {
		PulseImage cabs = getFactory().createPulseImage(2);
		getPanel().setSign(0, 1, cabs);

		PulseImage hives = getFactory().createPulseImage(0);
		getPanel().setSign(1, 2, hives);

	}

	private void createGroup() {
		group = new FireflyGroup();
		Iterator iterator = getBoard().iterator();
		while (true) {
			if (!iterator.hasNext()) {
				break;
			}

			TriColorSwitch card = (TriColorSwitch) iterator.next();
			group.addTargets(card);
		}
		super.addToStage(group);
	}

	@Override
	public void update(float dt, float speed, float totalTime, float fullTime) {
		super.update(dt, speed, totalTime, fullTime);
		scale(dt, (Scalable[]) actors.toArray(new Scalable[actors.size()]));
		// The progress bar scales with totalTime, not dt.
		scale(totalTime, progressBar);

		actionQueue.setOffset(dt * -65f, dt * 120f);
	}

	@Override
	protected int getSlotCount() {
		// Three badge slots: two operands and the answer.
		return 3;
	}

	private void resetThirdCounter() {
		getPanel().getBadge(2).setNumber(-1);
	}

	private void updateSecondCounter() {
		int[] values = getValues();
		getPanel().getBadge(1).setNumber(values[1]);
	}

	private void setupFirstRow() {
		int[] values = getValues();
		int targetCount = values[0];
		NumberBadge firstferlyBadge = getPanel().getBadge(0);
		firstferlyBadge.setNumber(targetCount);

		board = getFactory().createDrawer();
		board.fillItems(targetCount, Color.YELLOW);
		firstferlyBadge.setSideActor(board);
	}

	@Override
	public boolean accepts(Actor card, Firefly rush) {
		return onCardTouched((TriColorSwitch) card, rush);
	}

	public boolean onCardTouched(TriColorSwitch card, Firefly rush) {
		boolean result = false;
		if (!card.isOn()) {
			card.showYellow();
			rush.setVisible(false);

			NumberBadge firefly = getPanel().getBadge(0);
			// When the lit cells reach badge 0's number, all items are placed and the subtraction
			// is dealt.
			int count = getBoard().countActiveCells();

			if (firefly.getNumber() == count) {
				dealCards();
			} else {
				if (group.countVisible() == 0) {
					board.enableJumping();
				}
			}
			result = true;
		}
		return result;
	}

	@Override
	protected void onShow() {
		super.onShow();
		board.playSequence("light");
	}

	@Override
	protected void onHide() {
		super.onHide();
		board.enableJumping();
	}

	@Override
	protected void bindListeners() {
		getNarrator().attachClickListener(board);
		board.addListener(new JarClickListener(group));
		board.addListenerToItems(new ContainerDragListener(board, group));
		board.addListenerToItems(new FireflyDragListener(getBoard()));
		group.setFilter(this);

		hintHandler = new PlaybackClickListener(getPanel(), getNarrator(), getBoard().getSelectedRack());
		// Without voice-over, hint playback is skipped.
		if (!SoundSettings.isVoiceOverEnabled()) {
			hintHandler.skip();
		}
		getPanel().setListener(hintHandler);
	}

	private void createActors() {
		actors = new LinkedList();

		actionQueue.setDisabled(false);
		int[] uniques = GameMathUtils.randomUniqueInts(4, 1,
				getBoard().getCellCount());

		// make sure the correct answer is among the offered numbers
		int truth = getRemaining();
		if (!GameMathUtils.contains(uniques, truth)) {
			int position = GameMathUtils.random(0, uniques.length - 1);
			uniques[position] = truth;
		}

		for (int i = 0; i < uniques.length; i++) {
			Jumper qa = getFactory().createJumper(uniques[i]);

			qa.addListener(new NumberClickListener(getNarrator()));

			actors.add(qa);
			actionQueue.addSource(new DragReleaseListener(getNarrator(), qa, getBoard(), this,
					getPanel().getBadge(2), getBoard().getSelectedRack()));
			qa.addListener(new MultiTargetDragListener(getBoard().getSelectedRack(),
					getPanel().getBadge(2)));
		}
	}

	private int getRemaining() {
		return getPanel().getBadge(0).getNumber()
				- getPanel().getBadge(1).getNumber();
	}

	private void dealCards() {
		// Badge 1's number of lit cells are taken back, one per delayed step.
		int remining = getPanel().getBadge(1).getNumber();
		List cells = getBoard().getCells();

		for (int i = 1; i <= remining; i++) {
			int idx = cells.size() - 1;
			TriColorSwitch source = null;

			// take the last lit cell, scanning from the end of the list
			do {
				// Needs at least that many lit cells. Otherwise idx drops below zero and get
				// throws. The found cell is removed so the next pass picks an earlier one.
				if (((TriColorSwitch) cells.get(idx)).isOn()) {
					source = (TriColorSwitch) cells.get(idx);
					cells.remove(idx);
				}
				idx--;
			} while (source == null);

			// Delays run 1 to remining. The result task gets remining, the same delay as the last
			// spawn.
			ActorActions
					.addDelayedAction(i, progressBar, new SpawnEffectTask(this, source));
		}

		ActorActions.addDelayedAction(remining, progressBar,
				new ShowResultTask(this));
	}

}
