/*
 * Two-faced group that shows its back actor while pressed and its front otherwise.
 * FlipCardTouchListener does the press handling through the package-private enabled flag and
 * showBack/showFront. An optional rectangle limits where touches register.
 */
package com.ls.math.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ls.math.scaling.ScalableGroup;
import com.ls.math.scaling.ScalableImage;

public class FlipCard extends ScalableGroup {
   private final Actor front;
   private final Actor back;
   private Rectangle hitArea;
   boolean enabled = true;

   public FlipCard(Actor front, Actor back) {
      super();

      this.front = front;
      this.back = back;

      // Back is added first so the front draws above it.
      addActor(this.back);
      addActor(this.front);

      showFront();

      addListener(new FlipCardTouchListener(this));
      this.setSize(front.getWidth(), front.getHeight());
   }

   public FlipCard(TextureRegion frontTile, TextureRegion backSide) {
      this(new ScalableImage(frontTile), new ScalableImage(backSide));
   }

   public void setEnabled(boolean value) {
     enabled = value;
   }

   final void showBack() {
      back.setVisible(true);
      front.setVisible(false);
   }

   public void showFront() {
      back.setVisible(false);
      front.setVisible(true);
   }

   /**
    * Listeners go on the front actor, not on the card group.
    */
   public void addClickListener(ClickListener listener) {
      front.addListener(listener);
   }

   public void setHitArea(Rectangle value) {
      hitArea = value;
   }

   @Override
   public Actor hit(float x, float y, boolean touchable) {
      // With a hit area set, points outside it in the card's local coordinates return null, so the
      // touch passes through; without one, normal hit testing applies.
      if (this.hitArea != null) {
         if (hitArea.contains(x, y))
            return super.hit(x, y, touchable);
         else
            return null;
      } else {
         return super.hit(x, y, touchable);
      }
   }
}
