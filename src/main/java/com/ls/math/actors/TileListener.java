/*
 * Single callback that receives the Firefly a drag was released on.
 */
package com.ls.math.actors;

public interface TileListener {
  void onTile(Firefly tile);
}
