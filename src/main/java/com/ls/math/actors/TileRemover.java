/*
 * Tween callback that takes the dropped tile off the stage, whatever the event type or source.
 */
package com.ls.math.actors;

import com.ls.math.scaling.ScalableGameLayer;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.BaseTween;

// remove the tile used after it passed out of screen
class TileRemover implements TweenCallback {
   final TileSpawner tileSpawner;
   private final ScalableGameLayer tile;

   TileRemover(TileSpawner tileSpawner, ScalableGameLayer tile) {
      this.tileSpawner = tileSpawner;
      this.tile = tile;
   }

   @Override
   public void onEvent(int _event, BaseTween<?> source) {
      tile.remove();
   }
}
