/*
 * Action run after the spawner's delay that plays the idle tile animation and schedules the next
 * round, so the loop repeats until the spawner is made untouchable.
 */
package com.ls.math.actors;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ls.math.effect.CompletionSequenceAction;

class SpawnLoop extends CompletionSequenceAction {
   final TileSpawner tileSpawner;

   SpawnLoop(TileSpawner tileSpawner) {
      this.tileSpawner = tileSpawner;
   }
   @Override
   public void onFinished() {
      if (tileSpawner.touchable == Touchable.enabled) {
         tileSpawner.setAnimation(2, 0.6f);
         tileSpawner.scheduleNext();
      }
   }
}
