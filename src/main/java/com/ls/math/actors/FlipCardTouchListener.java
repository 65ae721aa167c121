/*
 * Flips its card to the back when the first pointer presses and to the front on release, logging
 * both under the card's name.
 */
package com.ls.math.actors;

import android.util.Log;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class FlipCardTouchListener extends InputListener {
   final FlipCard flipCard;

   FlipCardTouchListener(FlipCard flipCard) {
      this.flipCard = flipCard;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      // Returning true claims the touch so touchUp is delivered; disabled cards and extra pointers
      // are ignored.
      if (flipCard.enabled && pointer <= 0) {
         Log.v(flipCard.getName(), "[touchDown]");
         flipCard.showBack();
         return true;
      }

      return false;
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      Log.v(flipCard.getName(), "[touchUp]");
      flipCard.showFront();
   }
}
