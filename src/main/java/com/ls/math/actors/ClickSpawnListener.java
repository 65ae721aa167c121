/*
 * Turns a tap on a spawner tile into a burst of falling tiles: it plays the tap sound and the tile
 * animation, then schedules each new tile on the libGDX Timer.
 */
package com.ls.math.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.ls.math.audio.SoundPlayer;
import com.ls.math.scenery.Sound2;

class ClickSpawnListener extends ClickListener {
   final TileSpawner tileSpawner;

   ClickSpawnListener(TileSpawner tileSpawner) {
      this.tileSpawner = tileSpawner;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      SoundPlayer.playMusicOnce(Sound2.TILE_TAP, false);
      tileSpawner.setAnimation(3, 1f);
      // randomBetween returns a value in [2, 6), so the cast gives 2 to 5 tiles.
      int spawnAmount = (int) tileSpawner.randomBetween(2, 5);
      // One color is drawn per tap, so every tile in a burst shares it.
      final String animalColor = tileSpawner.randomColor();
      for (int i = 0; i < spawnAmount; i++) {
         double delay = Math.random() / 2;
         Timer.schedule(new DelayedSpawnTask(this, animalColor), (float) delay);
      }
   }
}
