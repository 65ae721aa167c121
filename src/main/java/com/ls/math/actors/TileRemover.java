package com.ls.math.actors;

import com.ls.math.scaling.ScalableGameLayer;

// remove the tile used after it passed out of screen
class TileRemover implements a.a.l {
   final TileSpawner tileSpawner;
   private final ScalableGameLayer tile;

   TileRemover(TileSpawner tileSpawner, ScalableGameLayer tile) {
      this.tileSpawner = tileSpawner;
      this.tile = tile;
   }

   @Override
   public void a(int _event, a.a.a_2 source) {
      tile.remove();
   }
}
