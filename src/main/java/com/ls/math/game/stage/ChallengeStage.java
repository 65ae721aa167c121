/*
 * Runs a subtraction round: badge 0 shows the first value and the jar holds that many yellow
 * items, badge 1 shows the second value, and badge 2 is the answer slot, starting at -1. Fireflies
 * dragged from the jar light board cards through the accepts filter. Once the lit count equals
 * badge 0, dealCards releases badge 1's worth of fireflies from the last lit cards on a delayed
 * schedule and finally departs the truck. Four numbered jumpers ride the truck, one carrying the
 * difference, and are wired as drag sources tied to the selected rack and badge 2.
 */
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

public class ChallengeStage extends BaseStage implements
		FireflyTargetFilter {

	public static final String TAG = ChallengeStage.class.getName();

	private Drawer jar;
	PassengerTruck truck;

	FireflyGroup group;

	final DragAndDrop dragAndDrop = new DragAndDrop();

	private List actors;

	private PlaybackClickListener hintHandler;

	public ChallengeStage(String mathId, int groupId) {
		super(mathId, groupId);
	}

	@Override
	protected void initialize() {
		super.initialize();

		// Order matters: createActors reads badges 0 and 1 through getRemaining, so setupFirstRow
		// and updateSecondCounter must run first, and createTruck needs the list that createActors
		// builds.
		attachCounterListener();
		setupFirstRow();
		updateSecondCounter();
		resetThirdCounter();

		setupCounters();
		createActors();
		createTruck();
		createGroup();

	}

	@Override
	protected void onStart() {
		super.onStart();
		reset(truck);

		// Clears the list the truck currently holds; createActors then replaces it, so the truck
		// is handed the new list at the end.
		actors.clear();

		int firstValue = getValues()[0];

		getPanel().getBadge(0).setNumber(
				firstValue);
		jar.fillItems(firstValue, Color.YELLOW);

		int secondValue = getValues()[1];

		getPanel().getBadge(1).setNumber(
				secondValue);
		resetThirdCounter();

		createActors();

		truck.setPassengers(actors);
	}

	private void attachCounterListener() {
		Counter counter = getBoard().getSelectedRack();
		// Starts the rack at -1, the same value resetThirdCounter uses for an unset badge.
		counter.setValue(-1);
		counter.addListener(new NumberClickListener(getNarrator(), true, getPanel()
				.getBadge(2)));
	}

	private void createTruck() {
		truck = getFactory().createTruck(1.0F,
				false);
		truck.setPassengers(actors);
		addToStage(truck);
	}

	@Override
	public void onExit() {
		getBoard().applyCount();

		NumberBadge badge = getPanel().getBadge(2);
		badge.setNumber(getRemaining());
		badge.scaleUp();

		getNarrator().playResult(TAG, getPanel(),
				getBoard(), new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer player) {
						// The base exit runs only after the result narration completes, while the
						// jumpers below are dismissed right away.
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
		PulseImage minusSign = getFactory().createPulseImage(2);
		getPanel().setSign(0, 1, minusSign);

		PulseImage equalsSign = getFactory().createPulseImage(0);
		getPanel().setSign(1, 2, equalsSign);

	}

	/**
	 * Every board cell becomes a firefly target; the filter set in bindListeners then decides each
	 * drop.
	 */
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
		// The truck scales with totalTime, not dt.
		scale(totalTime, truck);

		// Example: with dt at 0.5 the drag offset becomes (-32.5, 60).
		dragAndDrop.setOffset(dt * -65f, dt * 120f);
	}

	@Override
	protected int getSlotCount() {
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
		NumberBadge firstBadge = getPanel().getBadge(0);
		firstBadge.setNumber(targetCount);

		jar = getFactory().createDrawer();
		jar.fillItems(targetCount, Color.YELLOW);
		firstBadge.setSideActor(jar);
	}

	@Override
	public boolean accepts(Actor card, Firefly firefly) {
		// The group only gets TriColorSwitch targets from createGroup, which makes this cast hold.
		return onCardTouched((TriColorSwitch) card, firefly);
	}

	public boolean onCardTouched(TriColorSwitch card, Firefly firefly) {
		boolean result = false;
		// A card that is already on is rejected with false and nothing changes.
		if (!card.isOn()) {
			card.showYellow();
			firefly.setVisible(false);

			NumberBadge firstBadge = getPanel().getBadge(0);
			int count = getBoard().countActiveCells();

			// Example: with badge 0 at 5, lighting the fifth card calls dealCards; before that,
			// once no firefly is left visible, the jar may jump again so more can be taken.
			if (firstBadge.getNumber() == count) {
				dealCards();
			} else {
				if (group.countVisible() == 0) {
					jar.enableJumping();
				}
			}
			result = true;
		}
		return result;
	}

	@Override
	protected void onShow() {
		super.onShow();
		jar.playSequence("light");
	}

	@Override
	protected void onHide() {
		super.onHide();
		jar.enableJumping();
	}

	@Override
	protected void bindListeners() {
		getNarrator().attachClickListener(jar);
		jar.addListener(new JarClickListener(group));
		jar.addListenerToItems(new ContainerDragListener(jar, group));
		jar.addListenerToItems(new FireflyDragListener(getBoard()));
		group.setFilter(this);

		hintHandler = new PlaybackClickListener(getPanel(), getNarrator(), getBoard().getSelectedRack());
		// With voice-over off, the hint playback is skipped at once.
		if (!SoundSettings.isVoiceOverEnabled()) {
			hintHandler.skip();
		}
		getPanel().setListener(hintHandler);
	}

	private void createActors() {
		actors = new LinkedList();

		dragAndDrop.setDisabled(false);
		int[] uniques = GameMathUtils.randomUniqueInts(4, 1,
				getBoard().getCellCount());

		// make sure the correct answer is among the offered numbers
		int truth = getRemaining();
		if (!GameMathUtils.contains(uniques, truth)) {
			int position = GameMathUtils.random(0, uniques.length - 1);
			uniques[position] = truth;
		}

		for (int i = 0; i < uniques.length; i++) {
			Jumper jumper = getFactory().createJumper(uniques[i]);

			jumper.addListener(new NumberClickListener(getNarrator()));

			actors.add(jumper);
			dragAndDrop.addSource(new DragReleaseListener(getNarrator(), jumper, getBoard(), this,
					getPanel().getBadge(2), getBoard().getSelectedRack()));
			jumper.addListener(new MultiTargetDragListener(getBoard().getSelectedRack(),
					getPanel().getBadge(2)));
		}
	}

	/**
	 * Example: badges 7 and 3 give 4, the value one jumper must carry.
	 */
	private int getRemaining() {
		return getPanel().getBadge(0).getNumber()
				- getPanel().getBadge(1).getNumber();
	}

	private void dealCards() {
		// One firefly is released per unit of badge 1, e.g. 3 spawns at delays 1, 2 and 3.
		int remaining = getPanel().getBadge(1).getNumber();
		List cells = getBoard().getCells();

		for (int i = 1; i <= remaining; i++) {
			int idx = cells.size() - 1;
			TriColorSwitch source = null;

			// take the last lit cell, scanning from the end of the list
			do {
				// Requires at least as many lit cells as spawns; removing the taken cell from this
				// list keeps later passes from picking it again.
				if (((TriColorSwitch) cells.get(idx)).isOn()) {
					source = (TriColorSwitch) cells.get(idx);
					cells.remove(idx);
				}
				idx--;
			} while (source == null);

			// Delays run 1 to remaining. The result task gets remaining, the same delay as the last
			// spawn.
			ActorActions
					.addDelayedAction(i, truck, new SpawnEffectTask(this, source));
		}

		ActorActions.addDelayedAction(remaining, truck,
				new ShowResultTask(this));
	}

}
