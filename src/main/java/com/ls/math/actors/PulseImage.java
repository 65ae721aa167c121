/*
 * An image that carries an index; pulse grows it to 1.3 times and back over 0.6 seconds in total.
 */
package com.ls.math.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ls.math.scaling.ScalableImage;

public class PulseImage extends ScalableImage {
  private final int index;

  public PulseImage(TextureRegion region, int index) {
    super(region);
    this.index = index;
  }

  public int getIndex() {
    return this.index;
  }

  public void pulse() {
    // Always ends at scale 1, whatever the starting scale.
    this.addAction(Actions.sequence(Actions.scaleTo(1.3F, 1.3F, 0.3F), Actions.scaleTo(1.0F, 1.0F, 0.3F)));
  }
}
