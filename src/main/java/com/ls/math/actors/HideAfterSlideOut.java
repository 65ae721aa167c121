package com.ls.math.actors;

/**
 * Hides the panel when the slide-out ends.
 */
class HideAfterSlideOut implements a.a.l {
    final DraggablePanel owner;

    HideAfterSlideOut(DraggablePanel draggablePanel) {
        owner = draggablePanel;
    }

    @Override
    public void a(int i, a.a.a_2 source) {
        owner.setVisible(false);
    }
}
