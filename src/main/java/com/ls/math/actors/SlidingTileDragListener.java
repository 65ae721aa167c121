/*
 * Lets the player drag a SlidingTile horizontally. The slide tween stops when a drag begins, and
 * the tile follows the finger within stage bounds. On release, a new tween carries it to its end
 * edge on the same manager with the same callback.
 */
package com.ls.math.actors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.ls.math.audio.SoundPlayer;
import com.ls.math.scenery.Sound2;

class SlidingTileDragListener extends DragListener {
   final SlidingTile owner;
   private float dragOffsetX;

   SlidingTileDragListener(SlidingTile owner) {
      this.owner = owner;
   }

   @Override
   public void touchDragged(InputEvent event, float x, float y, int pointer) {
      // Plays on every dragged event, including those before the drag threshold is passed.
      SoundPlayer.playSound(Sound2.TILE_DRAG);
      super.touchDragged(event, x, y, pointer);
   }

   @Override
   public void dragStart(InputEvent event, float x, float y, int pointer) {
      owner.tween.kill();
      SoundPlayer.stopMusic(Sound2.CHOICE_MUSIC);
      // Keeps the grab point inside the tile so the tile does not jump under the finger.
      dragOffsetX = x;
   }

   @Override
   public void drag(InputEvent event, float x, float y, int pointer) {
      Stage stage = event.getStage();
      float tileX = event.getStageX() - dragOffsetX;

      // While the model is mirrored, x stays between one tile width and the stage width.
      // Otherwise the whole tile stays on the stage.
      if (owner.getModel().getScaleX() < 0) {
         // With a 100 px tile on an 800 px stage, mirrored x stays in [100, 800] and unmirrored x
         // in [0, 700].
         if (tileX < owner.getWidth())
            tileX = owner.getWidth();
         if (tileX + owner.getWidth() > stage.getWidth() + owner.getWidth())
            tileX = stage.getWidth();
      } else {
         if (tileX < 0)
            tileX = 0;
         // keep the tile inside the stage width
         if (tileX + owner.getWidth() > stage.getWidth())
            tileX = stage.getWidth() - owner.getWidth();
      }
      owner.setX(tileX);
   }

   @Override
   public void dragStop(InputEvent event, float x, float y, int pointer) {
      Vector2 endXY = owner.endPosition();
      owner.tween = owner.createMove(endXY, owner.completionListener);
      owner.tween.start(owner.sequence);
   }
}
