/*
 * Click listener for the card that ZoomPopup adds through addCloseableItem: a click on that card
 * hides the popup and reports the change to the popup's visibility listener.
 */
package com.ls.math.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseOnClickListener extends ClickListener {
    final ZoomPopup owner;

    CloseOnClickListener(ZoomPopup zoomPopup) {
        owner = zoomPopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.setVisible(false);
    }
}
