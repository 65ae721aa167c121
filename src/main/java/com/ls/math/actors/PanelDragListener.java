/*
 * Drag handler that DraggablePanel gets once its slide-in ends. The panel follows the finger
 * freely on x but is held between bottomY and topY on y. On release it springs back to where it
 * stood when this listener was created, with an elastic move whose duration grows with distance.
 */
package com.ls.math.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.ls.math.audio.SoundPlayer;
import com.ls.math.scenery.Sound2;
import com.ls.math.ui.GameMathUtils;

class PanelDragListener extends DragListener {
    final DraggablePanel panel;
    /**
     * The panel's rest position right after slide-in, captured at construction.
     */
    private final float startX;
    private final float startY;
    private float grabY;
    private float grabX;

    public PanelDragListener(DraggablePanel draggablePanel) {
        panel = draggablePanel;
        startX = panel.getX();
        startY = panel.getY();
    }

    @Override
    public void dragStart(InputEvent event, float x, float y, int pointer) {
        // Stops a spring-back still running from the previous drag, so it doesn't fight the
        // finger.
        panel.getActions().clear();
        SoundPlayer.stopSound(Sound2.DRAG);
        // Grab point in panel-local coordinates, so the same point of the panel stays under the
        // finger.
        grabY = y;
        grabX = x;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        final float calculatedY = event.getStageY() - grabY;
        final float calculatedX = event.getStageX() - grabX;

        float setY = calculatedY;
        float setX = calculatedX;

        // Clamped to topY first and then to bottomY; setY also recolors the tint for the new
        // height.
        if ( calculatedY > panel.topY) {
            setY = panel.topY;
        }

        if ( setY < panel.bottomY) {
            setY = panel.bottomY;
        }

        panel.setY(setY);
        panel.setX(setX);
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        final float panelX = panel.getX();
        final float panelY = panel.getY();
        float distanceDenominator = 150;
        // 150 units per second; e.g. a panel 300 units from its start takes 2 s to spring back.
        final float duration = GameMathUtils.distance(startX, startY, panelX, panelY) / distanceDenominator;
        final MoveToAction moveToAction = Actions.moveTo(startX, startY, duration, Interpolation.elasticOut);
        SoundPlayer.playSound(Sound2.DRAG);
        panel.addAction(moveToAction);
    }
}
