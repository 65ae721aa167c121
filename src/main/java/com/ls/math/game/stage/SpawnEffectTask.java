/*
 * Runs when its scheduled completion fires: plays the release sound, takes an idle firefly from
 * the owner's group, marks it yellow and places it at the source cell's stage position, then sends
 * it flying away. The source cell is then set back to its idle look and color.
 */
package com.ls.math.game.stage;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ls.math.actors.Firefly;
import com.ls.math.actors.TriColorSwitch;
import com.ls.math.audio.SoundPlayer;
import com.ls.math.effect.CompletionSequenceAction;
import com.ls.math.scenery.Sound2;

class SpawnEffectTask extends CompletionSequenceAction {

	final ChallengeStage owner;

	private final TriColorSwitch source;

	SpawnEffectTask(ChallengeStage owner, TriColorSwitch source) {
		this.owner = owner;
		this.source = source;
	}

	@Override
	public void onFinished() {
		SoundPlayer.playSound(Sound2.FIREFLY_RELEASE);
		Firefly firefly = this.owner.group.findIdleFirefly();
		firefly.markYellow();
		firefly.setSpeed(100d);
		Vector2 position = this.source.localToStageCoordinates(new Vector2());
		firefly.setPosition(position.x, position.y);
		firefly.setVisible(true);
		// Disabled so the departing firefly takes no input while it leaves.
		firefly.setTouchable(Touchable.disabled);
		firefly.flyAway();

		source.showIdle();
		source.resetColor();
	}
}
