/*
 * Runs one addition round. Two badges show random addends, and each has a jar filled with that
 * many yellow or pink fireflies, while the third badge waits for the sum. The player places
 * fireflies on board windows, and accepts lights each one; once the active cells equal the sum,
 * the truck departs carrying four numbered jumpers, one of them the sum. The jumpers can be
 * dragged to the selected rack and badge 2. onExit reveals the sum, plays the narrated result and
 * then slides the panel away.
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
import com.ls.math.actors.TriColorSwitch;
import com.ls.math.audio.SoundSettings;
import com.ls.math.interaction.ContainerDragListener;
import com.ls.math.interaction.DragReleaseListener;
import com.ls.math.interaction.FireflyDragListener;
import com.ls.math.interaction.JarClickListener;
import com.ls.math.interaction.MultiTargetDragListener;
import com.ls.math.interaction.NumberClickListener;
import com.ls.math.interaction.PlaybackClickListener;
import com.ls.math.scaling.Scalable;
import com.ls.math.ui.DragAndDrop;
import com.ls.math.ui.GameMathUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Addition with three badges: a yellow jar rides on badge 0 and a pink jar on badge 1, and badge 2
 * takes the sum, for example 3 + 2 = 5. Lighting a window with every firefly of both jars brings
 * the truck with the answers.
 */
public class LessonStage extends BaseStage implements FireflyTargetFilter {

	public static final String TAG = LessonStage.class.getName();

	private Drawer yellowJar;

	private Drawer pinkJar;

	private PassengerTruck truck;

	private FireflyGroup group;

	final DragAndDrop dragAndDrop = new DragAndDrop();

	/**
	 * The jumpers of the current round. createActors replaces this list, and the truck is handed
	 * each new one.
	 */
	private List actors;

	public LessonStage(String mathId, int groupId) {
		super(mathId, groupId);
	}

	@Override
	protected void initialize() {
		super.initialize();

		Counter counter = getBoard().getSelectedRack();
		// -1 marks the rack as holding no answer yet; badge 2 starts the same way in setupRound.
		counter.setValue(-1);
		counter.addListener(new NumberClickListener(getNarrator(), true, getPanel().getBadge(2)));

		yellowJar = getFactory().createDrawer();
		pinkJar = getFactory().createDrawer();
		getPanel().getBadge(0).setSideActor(yellowJar);
		getPanel().getBadge(1).setSideActor(pinkJar);
		getPanel().setSign(0, 1, getFactory().createPulseImage(1));
		getPanel().setSign(1, 2, getFactory().createPulseImage(0));
		// This must run before the truck is built, since createActors makes the actors list that
		// is passed to setPassengers.
		setupRound();

		truck = getFactory().createTruck(1.0F, false);
		truck.setPassengers(actors);
		addToStage(truck);

		group = new FireflyGroup();
		// Every board cell becomes a firefly target, and each must be a TriColorSwitch or the cast
		// fails.
		for (Iterator it = getBoard().iterator(); it.hasNext();) {
			group.addTargets((TriColorSwitch) it.next());
		}
		addToStage(group);
	}

	@Override
	protected void onStart() {
		super.onStart();
		reset(truck);
		// Empties the previous round's list; setupRound then makes a new one, which the truck
		// receives again.
		actors.clear();
		setupRound();
		truck.setPassengers(actors);
	}

	private void setupRound() {
		int[] values = getValues();
		getPanel().getBadge(0).setNumber(values[0]);
		getPanel().getBadge(1).setNumber(values[1]);
		// The sum stays hidden as -1 until onExit writes getSum into this badge.
		getPanel().getBadge(2).setNumber(-1);
		yellowJar.fillItems(values[0], Color.YELLOW);
		pinkJar.fillItems(values[1], Color.PINK);
		createActors();
	}

	private int getSum() {
		// Reads the badges rather than the values array, so it holds whatever setupRound last
		// wrote; 3 and 2 give 5.
		return getPanel().getBadge(0).getNumber() + getPanel().getBadge(1).getNumber();
	}

	private void createActors() {
		actors = new LinkedList();

		dragAndDrop.setDisabled(false);
		// Four distinct offers, drawn between 1 and the board's cell count.
		int[] uniques = GameMathUtils.randomUniqueInts(4, 1, getBoard().getCellCount());

		// make sure the correct answer is among the offered numbers
		int truth = getSum();
		if (!GameMathUtils.contains(uniques, truth)) {
			// Overwriting one random slot keeps the offers distinct, because truth was not among
			// them: {2, 7, 4, 9} with a sum of 5 may become {2, 5, 4, 9}.
			uniques[GameMathUtils.random(0, uniques.length - 1)] = truth;
		}

		for (int i = 0; i < uniques.length; i++) {
			Jumper jumper = getFactory().createJumper(uniques[i]);
			jumper.addListener(new NumberClickListener(getNarrator()));
			actors.add(jumper);
			dragAndDrop.addSource(new DragReleaseListener(getNarrator(), jumper, getBoard(), this,
					getPanel().getBadge(2), getBoard().getSelectedRack()));
			jumper.addListener(new MultiTargetDragListener(getBoard().getSelectedRack(), getPanel().getBadge(2)));
		}
	}

	@Override
	public boolean accepts(Actor card, Firefly firefly) {
		TriColorSwitch window = (TriColorSwitch) card;
		boolean result = false;
		if (!window.isOn()) {
			if (firefly.isPink()) {
				window.showPink();
			} else {
				window.showYellow();
			}
			firefly.setVisible(false);

			// Every firefly of both jars sits in a window: the truck brings the answers.
			if (getBoard().countActiveCells() == getSum()) {
				truck.depart(getFinishCallback(), getNarrator(), TAG, getBoard());
			} else if (group.countVisible() == 0) {
				enableJumping();
			}
			result = true;
		}
		return result;
	}

	private void enableJumping() {
		// Only jars with fireflies left are enabled, so an empty jar stays still.
		if (yellowJar.getItemCount() > 0) {
			yellowJar.enableJumping();
		}
		if (pinkJar.getItemCount() > 0) {
			pinkJar.enableJumping();
		}
	}

	@Override
	public void onExit() {
		getBoard().applyCount();

		NumberBadge badge = getPanel().getBadge(2);
		badge.setNumber(getSum());
		badge.scaleUp();

		// The base onExit and the panel slide are deferred to this callback, after the narration
		// ends, while the jumpers below are dismissed at once.
		getNarrator().playResult(TAG, getPanel(), getBoard(), new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				LessonStage.super.onExit();
				getPanel().setFinishListener(getFinishCallback());
				getPanel().slideAway(getFinishCallback());
			}
		});

		for (Iterator it = actors.iterator(); it.hasNext();) {
			((Jumper) it.next()).dismiss();
		}
	}

	@Override
	protected void onShow() {
		super.onShow();
		yellowJar.playSequence("light");
		pinkJar.playSequence("light_pink");
	}

	@Override
	protected void onHide() {
		super.onHide();
		// Leaving the stage re-enables any jar that still holds fireflies.
		enableJumping();
	}

	@Override
	protected void bindListeners() {
		getNarrator().attachClickListener(yellowJar, pinkJar);
		yellowJar.addListener(new JarClickListener(group, pinkJar));
		pinkJar.addListener(new JarClickListener(group, yellowJar));
		yellowJar.addListenerToItems(new ContainerDragListener(yellowJar, group, pinkJar));
		pinkJar.addListenerToItems(new ContainerDragListener(pinkJar, group, yellowJar));
		yellowJar.addListenerToItems(new FireflyDragListener(getBoard()));
		pinkJar.addListenerToItems(new FireflyDragListener(getBoard()));
		// Routes every firefly placement through accepts. The group exists only after initialize,
		// so this binding relies on initialize having run.
		group.setFilter(this);

		PlaybackClickListener hintHandler = new PlaybackClickListener(getPanel(), getNarrator(),
				getBoard().getSelectedRack());
		// Without voice-over, hint playback is skipped.
		if (!SoundSettings.isVoiceOverEnabled()) {
			hintHandler.skip();
		}
		getPanel().setListener(hintHandler);
	}

	@Override
	protected int getSlotCount() {
		// Two addends and the sum.
		return 3;
	}

	@Override
	public void update(float dt, float speed, float totalTime, float fullTime) {
		super.update(dt, speed, totalTime, fullTime);
		scale(dt, (Scalable[]) actors.toArray(new Scalable[actors.size()]));
		scale(totalTime, truck);
		// The offset grows with frame time: at dt 0.016 it is (-1.04, 1.92).
		dragAndDrop.setOffset(dt * -65f, dt * 120f);
	}
}
