/*
 * Click listener that ZoomPopup adds to itself: a click on the popup hides it and reports this to
 * its visibility listener.
 */
package com.ls.math.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideOnClickListener extends ClickListener {
    final ZoomPopup owner;

    HideOnClickListener(ZoomPopup zoomPopup) {
        owner = zoomPopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.setVisible(false);
    }
}
