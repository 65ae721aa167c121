/*
 * Group of a center image and two arm images that turns the arms in steps, either at once or
 * through tweens on a supplied manager. currentStep keeps the last step, so each call rotates by
 * the difference and wraps past 12.
 */
package com.ls.math.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ls.math.scaling.ScalableGroup;
import com.ls.math.scaling.ScalableImage;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

public class RotatingHands extends ScalableGroup {
   private final ScalableImage centerPart;
   private final int stepCount = 60;
   private int currentStep = 12;
   private final ScalableImage leftArm;
   private final ScalableImage rightArm;


   public RotatingHands(TextureRegion centerTexture, TextureRegion leftTexture, TextureRegion rightTexture,
                        float x, float y) {
      super(x, y, centerTexture.getRegionWidth(), centerTexture.getRegionHeight());

      centerPart = new ScalableImage(centerTexture);
      addActor(centerPart);

      float centerX = this.getWidth() / 2;
      float centerY = this.getHeight() / 2;

      // Each arm is centered horizontally, with its bottom at the group's vertical center.
      leftArm = new ScalableImage(leftTexture, centerX - leftTexture.getRegionWidth() / 2, centerY);
      addActor(leftArm);

      rightArm = new ScalableImage(rightTexture, centerX - rightTexture.getRegionWidth() / 2, centerY);
      addActor(rightArm);
   }

   @Override
   public void rescale(float value) {
      super.rescale(value);
      // Pivots go at each arm's bottom center so the arms turn around the hub. The first rescale
      // moves from step 12 to step 8; later rescales find step 8 already set and add no rotation.
      rightArm.setOrigin(rightArm.getWidth() / 2, 0);
      leftArm.setOrigin(leftArm.getWidth() / 2, 0);
      rotateTo(8, 0, null);
   }

   // rotates the arms to the given step, animated when a tween manager is given
   public void rotateTo(int step, float duration, TweenManager parentSequence) {
      float oldRightRotation = rightArm.getRotation();
      float oldLeftRotation = leftArm.getRotation();
      // calculate relative steps
      int relativeSteps;
      if (currentStep > step) {
         // A lower target wraps forward: from 12 to 8 gives 12 - 12 + 8 = 8 steps, while from 3 to
         // 5 gives 2.
         relativeSteps = 12 - (currentStep) + step;
      } else {
         relativeSteps = step - currentStep;
      }
      // The right arm turns 30 degrees clockwise per step and the left arm a full turn per step,
      // both added to their current rotation.
      float rotateRight = oldRightRotation + (-1f * 30 * relativeSteps);
      float rotateLeft = oldLeftRotation + (-360 * relativeSteps);
      currentStep = step;

      if (parentSequence != null) {
         Tween.to(rightArm, 4, duration)
               .target(rotateRight)
               .start(parentSequence);
         Tween.to(leftArm, 4, duration).
               target(rotateLeft).start(parentSequence);
      } else {
         // Without a manager, only the right arm's rotation is set here.
         rightArm.setRotation(rotateRight);
      }
   }
}
