/*
 * Lets a firefly be dragged. Touch stops its tween and marks it pink, and dragging places it near
 * the finger, clamped at the stage's right and top edges. Release notifies the tile's listener
 * and, if the tile is still shown, marks it yellow and restarts its timeline.
 */
package com.ls.math.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

class TileDragListener extends DragListener {
  final Firefly tile;

  TileDragListener(Firefly tile) {
    this.tile = tile;
  }

  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    this.tile.stopTween();
    this.tile.markPink();

    return super.touchDown(event, x, y, pointer, button);
  }

  public void drag(InputEvent event, float x, float y, int pointer) {
    Stage sc = event.getStage();
    // The tile's left edge sits at 1/2.5 of its width left of the finger. Only the right and top
    // edges are clamped; for example, stage width 800 with a 100-wide tile at x 880 gives 840,
    // clamped to 700.
    float nx = event.getStageX() - this.tile.getWidth() / 2.5F;
    float ny = event.getStageY();
    if(nx + this.tile.getWidth() > sc.getWidth()) {
      nx = sc.getWidth() - this.tile.getWidth();
    }

    if(ny + this.tile.getHeight() > sc.getHeight()) {
      ny = sc.getHeight() - this.tile.getHeight();
    }

    this.tile.setPosition(nx, ny);
  }

  public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    super.touchUp(event, x, y, pointer, button);
    // The listener runs before the resume check, so it can hide the tile and stop it from
    // restarting.
    if(this.tile.listener != null) {
      this.tile.listener.onTile(this.tile);
    }

    if(!this.tile.allHidden() && this.tile.isVisible()) {
      this.tile.markYellow();
      this.tile.start(this.tile.timeline);
    }

  }
}
