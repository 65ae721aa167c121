/*
 * Timer task that, when fired, has the spawner build one tile in the color captured at tap time
 * and then start that tile's drop tween.
 */
package com.ls.math.actors;

import com.badlogic.gdx.utils.Timer;
import com.ls.math.scaling.ScalableGameLayer;

class DelayedSpawnTask extends Timer.Task {
   final ClickSpawnListener clickSpawnListener;
   private final String animalColor;

   DelayedSpawnTask(ClickSpawnListener clickSpawnListener, String animalColor) {
      this.clickSpawnListener = clickSpawnListener;
      this.animalColor = animalColor;
   }

   @Override
   public void run() {
      ScalableGameLayer sprite = clickSpawnListener.tileSpawner.createTile(animalColor);
      clickSpawnListener.tileSpawner.dropTile(sprite);
   }
}
