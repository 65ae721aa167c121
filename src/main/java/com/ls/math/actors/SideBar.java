/*
 * Holds one Spine skeleton layer and, after each rescale, pins itself 7 pixels from the screen's
 * right edge, vertically centered.
 */
package com.ls.math.actors;

import com.badlogic.gdx.Gdx;
import com.ls.math.scaling.ScalableContainer;
import com.ls.math.scaling.ScalableGameLayer;

public class SideBar extends ScalableContainer {
  public SideBar(com.esotericsoftware.spine.Skeleton controller) {
    this.addActor(new ScalableGameLayer(controller));
  }

  public void rescale(float scale) {
    super.rescale(scale);
    // Uses the size from super.rescale; for example, a 1280x720 screen with a 100x300 bar gives
    // (1173, 210).
    this.setPosition(Gdx.graphics.getWidth() - this.getWidth() - 7.0F, Gdx.graphics.getHeight() / 2 - this.getHeight() / 2.0F);
  }
}
