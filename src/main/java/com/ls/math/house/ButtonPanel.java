/*
 * Builds a hidden menu panel of four LockableButtons, one per stage TAG, each in its own row,
 * placed at 70% of the screen width and half its height. show() makes the panel visible and
 * staggers each button's entrance. updateMode switches buttons 3 and 4 between the shared click
 * listener and the hint listener given to setStateListener. Set that listener before updateMode so
 * the locked path has a listener to attach.
 */
package com.ls.math.house;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ls.gamesupport.EditionManager;
import com.ls.math.scaling.ScalableTable;
import com.ls.math.game.stage.ChallengeStage;
import com.ls.math.game.stage.LessonStage;
import com.ls.math.game.stage.PracticeStage;
import com.ls.math.game.stage.TutorialStage;
import com.ls.math.scenery.SceneFactory;
import com.ls.math.ui.HintClickListener;

public class ButtonPanel extends ScalableTable {

	private final SceneFactory factory = new SceneFactory();
	/**
	 * Added to every button; each button carries its stage TAG as its base name.
	 */
	private final ClickListener clickListener;
	private HintClickListener stateListener;
	private LockableButton button3;
	private LockableButton button4;

	public ButtonPanel(ClickListener listener) {
		super();
		this.clickListener = listener;
		this.setX(Gdx.graphics.getWidth() * 0.7f);
		this.setY(Gdx.graphics.getHeight() * 0.5f);
		buildButtons();
		setVisible(false);
	}

	private void buildButtons() {
		add(createButton("button1", LessonStage.TAG)).colspan(3);
		row();
		add(createButton("button2", TutorialStage.TAG)).colspan(3);
		row();
		button3 = createButton("button3", PracticeStage.TAG);
		add(button3).colspan(3);
		row();
		button4 = createButton("button4", ChallengeStage.TAG);
		add(button4).colspan(3);
		row();
	}

	private LockableButton createButton(String skin, String baseName) {
		// Each call builds a new button from the factory; the skin name picks its look and the
		// base name holds the stage TAG.
		LockableButton button = factory.createButtons();
		button.setSkin(skin);
		button.setBaseName(baseName);
		button.addListener(clickListener);
		return button;
	}

	public void show() {
		this.setVisible(true);
		int childCount = getChildren().size;
		// The delay grows by 300 ms per child index, so the first child appears after 300 ms and
		// the second after 600 ms; children that are not LockableButtons are skipped but still
		// advance the index.
		for (int i = 0; i < childCount; i++) {
			if (getChildren().get(i) instanceof LockableButton) {
				((LockableButton) getChildren().get(i))
						.showAfterDelay((i + 1) * 300);
			}
		}
	}

	public void setStateListener(HintClickListener stateListener) {
		this.stateListener = stateListener;
	}

	private void attachClickMode() {
		// The listeners are swapped, not just added, so each button holds only the listener for
		// the current mode.
		button3.removeListener(stateListener);
		button4.removeListener(stateListener);
		button3.unlock();
		button4.unlock();
		button3.addListener(clickListener);
		button4.addListener(clickListener);
	}

	private void attachStateMode() {
		button3.removeListener(clickListener);
		button4.removeListener(clickListener);
		// Locked, they show the -locked look, and touches no longer activate them.
		button3.lock();
		button4.lock();
		button3.addListener(stateListener);
		button4.addListener(stateListener);
	}

	public float getButtonEdgeX() {
		// Local (0,0) converted to stage coordinates is button3's left edge, so subtracting half
		// its width gives an x that lies half a button width further left.
		Vector2 point = new Vector2();
		point = button3.localToStageCoordinates(point);
		return point.x - button3.getWidth() / 2;
	}

	// Buttons 3 and 4 stay locked unless the full version is available.
	public void updateMode(Context applicationContext) {
		if (EditionManager.isFullVersion(applicationContext)) {
			attachClickMode();
		} else {
			attachStateMode();
		}
	}
}
