/*
 * A scaled container that holds a backdrop image and a grid of TriColorSwitch cells. The cells are
 * spread evenly over the area below a header, with a centered Counter showing how many cells are
 * on. createGrid must run before the counting and iteration methods touch cells, and
 * setSelectedRack must run before applyCount or reset. Iteration goes row by row through
 * BoardIterator, which reads the cells array directly. flushEffects restarts and clears any
 * pending particle effects.
 */
package com.ls.math.actors;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.ls.math.scaling.ScalableContainer;
import com.ls.math.scaling.ScalableImage;
import com.ls.math.scaling.ScalableParticleActor;
import com.ls.math.scenery.SceneFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Board extends ScalableContainer implements Resettable, Iterable {

	private final float paddingX = 46;
	private final float paddingY = 46;

	private final float headerHeight = 153;
	private final float topOffset = -10;

	private final ScalableImage backdrop;

	/**
	 * Package-private so BoardIterator can read it. It starts as a 0x0 array, and getCellCount
	 * needs at least one row.
	 */
	TriColorSwitch[][] cells = new TriColorSwitch[0][0];

	/**
	 * Holds ScalableParticleActor entries, which flushEffects restarts and then clears.
	 */
	private final List pendingEffects;

	private Counter selectedRack;

	private RotatingHands listener;

	public Board(final Sprite windows, final float x, final float y) {
		super(x, y, windows.getWidth(), windows.getHeight());

		pendingEffects = new LinkedList();

		backdrop = new ScalableImage(windows);
		addActor(backdrop);
	}

	public void flushEffects() {
		for (final Object pendingEffect : pendingEffects) {
			final ScalableParticleActor effect = (ScalableParticleActor) pendingEffect;
			effect.restart();
		}
		pendingEffects.clear();
	}

	public RotatingHands getListener() {
		return listener;
	}

	public int getCellCount() {
		// Counts a rectangular grid as rows times the first row's length; for example, 3 rows of 4
		// gives 12.
		return cells.length * cells[0].length;
	}

	public void updateCells() {
		for (int y = 0; y < cells.length; y++) {
			for (int x = 0; x < cells[y].length; x++) {
				cells[y][x].showIdle();
				cells[y][x].finishAnimation();
			}
		}
	}

	public List getCells() {
		final List result = new ArrayList();

		for (int y = 0; y < cells.length; y++) {
			for (int x = 0; x < cells[y].length; x++) {
				result.add(cells[y][x]);
			}
		}

		return result;
	}

	public int countActiveCells() {
		int result = 0;

		for (int y = 0; y < cells.length; y++) {
			for (int x = 0; x < cells[y].length; x++) {
				result = cells[y][x].isOn() ? result + 1: result;
			}
		}

		return result;
	}

	public void setListener(final RotatingHands listener) {
		this.listener = listener;
	}

	public void createGrid(final int rows, final int cols, final boolean withNumbers) {
		final SceneFactory factory = new SceneFactory();

		// Replaces the array reference only. Tiles from an earlier call stay children of the
		// container, and new tiles are added alongside them.
		cells = new TriColorSwitch[rows][cols];

		// The usable height leaves out the header, and a topOffset of -10 adds 10 back; for
		// example, a 700-high board gives 557. Dividing into rows+1 steps puts 3 rows at centers
		// 139.25, 278.5 and 417.75, before the offset.
		final float height = getHeight() - headerHeight - topOffset;
		final float offset = height / (rows + 1);

		final float width = getWidth();

		for (int y = 0; y < rows; y++) {
			// Columns split the full width into cols+1 equal steps; for example, a width of 800
			// with 4 columns gives centers at 160, 320, 480 and 640.
			final float innerPadX = width / (cols + 1);

			for (int x = 0; x < cols; x++) {
				final TriColorSwitch tile = factory.createWindows(withNumbers);
				// Computed positions are tile centers, so half the tile size is subtracted to get
				// the corner.
				final float tx = (x + 1) * innerPadX - tile.getWidth() / 2;
				final float ty = (y + 1) * offset + topOffset - tile.getHeight() / 2;
				tile.setPosition(tx, ty);

				cells[y][x] = tile;
				addActor(tile);
			}
		}

	}

	public void setSelectedRack(final Counter rack) {
		selectedRack = rack;

		// Centers the rack horizontally, nudged 10 units right, at a fixed y of 608 in board
		// units.
		final float xCenter = getWidth() / 2 - selectedRack.getWidth() / 2 + 10;
		final ScalableContainer container = new ScalableContainer(xCenter, 608, rack.getWidth(), selectedRack.getHeight());
		container.addActor(rack);

		addActor(container);
	}

	public void applyCount() {
		final int count = countActiveCells();

		// Requires setSelectedRack first. Counter accepts only -1 to 10, so a grid with more than
		// 10 lit cells makes this throw.
		selectedRack.setValue(count);
	}

	public Counter getSelectedRack() {
		return selectedRack;
	}

	public void resolveFilled() {
		for (final Object o : this) {
			final TriColorSwitch cell = (TriColorSwitch) o;
			if (cell.isOn()) {
				cell.playIntro();
			}
		}
	}

	@Override
	public Iterator iterator() {
		return new BoardIterator(this);
	}

	@Override
	public void reset() {
		// Cells are set idle before counting, so the rack shows the count after updateCells. Each
		// cell then starts its face.
		updateCells();
		applyCount();
		for (final Object w : this) {
			final TriColorSwitch window = (TriColorSwitch) w;
			window.startFace();
		}
	}
}
