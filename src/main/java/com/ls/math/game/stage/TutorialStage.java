/*
 * Runs a counting round: the jar is filled with the first value's worth of yellow items, and each
 * firefly dragged onto an unlit board card lights it while the narrator speaks the new count of
 * active cells. When the jar is empty and no firefly is still visible, the truck departs and the
 * panel slides away. Four numbered jumpers, one carrying the jar's item count, ride the truck and
 * are wired to the selected rack. onBack first slides a visible panel away and retries through
 * ExitListener.
 */
package com.ls.math.game.stage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ls.math.actors.Board;
import com.ls.math.actors.Drawer;
import com.ls.math.actors.Firefly;
import com.ls.math.actors.FireflyGroup;
import com.ls.math.actors.FireflyTargetFilter;
import com.ls.math.actors.Jumper;
import com.ls.math.actors.NumberBadge;
import com.ls.math.actors.PassengerTruck;
import com.ls.math.actors.TriColorSwitch;
import com.ls.math.interaction.ContainerDragListener;
import com.ls.math.interaction.DragReleaseListener;
import com.ls.math.interaction.FireflyDragListener;
import com.ls.math.interaction.JarClickListener;
import com.ls.math.interaction.MultiTargetDragListener;
import com.ls.math.interaction.NumberClickListener;
import com.ls.math.scaling.Scalable;
import com.ls.math.ui.DragAndDrop;
import com.ls.math.ui.GameMathUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TutorialStage extends BaseStage implements FireflyTargetFilter {

	public static final String TAG = TutorialStage.class.getName();

	private Drawer jar;

	private FireflyGroup group;

	private List actors;

	final DragAndDrop dragAndDrop = new DragAndDrop();

	private PassengerTruck truck;

	public TutorialStage(String mathId, int groupId) {
		super(mathId, groupId);
	}

	@Override
	public void initialize() {
		// setupJar must run before createActors, which reads the drawer's item count as the
		// correct answer. createActors must run before createTruck, which takes the actor
		// list.
		super.initialize();
		setupJar();
		createActors();
		createTruck();
		attachListener();
		createGroup();
	}

	@Override
	protected void onStart() {
		super.onStart();

		reset(truck);

		// createActors allocates a new list, so the truck has to be given it again
		// afterwards.
		actors.clear();
		int targetCount = getValues()[0];
		getPanel().getBadge(0);
		jar.fillItems(targetCount, Color.YELLOW);
		createActors();
		truck.setPassengers(actors);
	}

	private void attachListener() {
		getBoard().getSelectedRack().addListener(new NumberClickListener(getNarrator(), true));
	}

	private void setupJar() {
		int[] values = getValues();
		int targetCount = values[0];
		NumberBadge firstBadge = getPanel().getBadge(0);

		jar = getFactory().createDrawer();
		jar.fillItems(targetCount, Color.YELLOW);
		firstBadge.setSideActor(jar);
	}

	private void createActors() {
		actors = new LinkedList();

		dragAndDrop.setDisabled(false);
		int[] uniques = GameMathUtils.randomUniqueInts(4, 1,
				getBoard().getCellCount());

		// make sure the correct answer is among the offered numbers
		int truth = jar.getItemCount();
		if (!GameMathUtils.contains(uniques, truth)) {
			int position = GameMathUtils.random(0, uniques.length - 1);
			uniques[position] = truth;
		}

		for (int i = 0; i < uniques.length; i++) {
			Jumper jumper = getFactory().createJumper(uniques[i]);

			jumper.addListener(new NumberClickListener(getNarrator()));
			jumper.addListener(new MultiTargetDragListener(getBoard().getSelectedRack()));

			actors.add(jumper);
			dragAndDrop.addSource(new DragReleaseListener(getNarrator(), jumper, getBoard(), this, getBoard().getSelectedRack()));
		}
	}

	/**
	 * Every board cell becomes a firefly target; accepts then decides each drop.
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
		addToStage(group);
	}

	private void createTruck() {
		truck = getFactory().createTruck(1.0F, false);
		truck.setPassengers(actors);
		addToStage(truck);
	}

	private void syncCounter() {
		// Speaks the lit-card count after each successful drop.
		int count = getBoard().countActiveCells();
		getNarrator().playNumber(count);
	}

	private void finishLevel() {
		// Reached only when the jar is empty and no firefly is left visible.
		truck.depart(getFinishCallback(), getNarrator(), TAG, getBoard());
		getPanel().setFinishListener(getFinishCallback());
		getPanel().slideAway(getFinishCallback());
		getBoard().getSelectedRack().setValue(-1);

	}

	@Override
	protected void onBack() {

		// Back input is ignored while the stage is not interactive. With the panel shown, it
		// slides away first and ExitListener calls onBack again, which goes to the base handler if
		// the panel is no longer visible.
		if (isInteractive()) {
			if (getPanel().isVisible()) {
				getPanel().setFinishListener(new ExitListener(this));
				getPanel().slideAway(getFinishCallback());
			} else {
				super.onBack();
			}
		}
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
	}

	@Override
	public boolean accepts(Actor card, Firefly firefly) {
		return onCardTouched((TriColorSwitch) card, firefly);
	}

	public boolean onCardTouched(TriColorSwitch card, Firefly firefly) {
		boolean result = false;
		// Returns false for a card that is already on, leaving it and the firefly as they were.
		if (!card.isOn()) {
			card.showYellow();

			int count = jar.getItems().size();

			firefly.setVisible(false);

			syncCounter();

			// Example: with the last item gone and no firefly visible, count and visible are both
			// 0 and the level ends; with items left but none flying, the jar may jump again.
			if (count == 0 && group.countVisible() == 0) {
				finishLevel();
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
	public void onExit() {
		// Unlike the challenge stage, the base exit runs first and the result narration gets no
		// completion callback.
		super.onExit();
		Board grid = getBoard();
		grid.applyCount();

		for (Iterator it = actors.iterator(); it.hasNext();) {
			Jumper jumper = (Jumper) it.next();
			jumper.dismiss();
		}

		grid.resolveFilled();

		getNarrator().playResult(TAG, getPanel(),
				getBoard(), null);

	}

	@Override
	public void update(float dt, float speed, float totalTime, float fullTime) {
		super.update(dt, speed, totalTime,
				fullTime);

		// Actors scale with dt, the truck with speed.
		scale(dt, (Scalable[]) actors.toArray(new Scalable[actors.size()]));
		scale(speed, truck);

		// The offset grows with the scale that dt carries: at 1 it is (-65, 120).
		dragAndDrop.setOffset(dt * -65f, dt * 120f);
	}
}
