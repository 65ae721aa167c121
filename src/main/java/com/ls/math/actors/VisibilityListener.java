/*
 * Callback that ZoomPopup calls with the new value each time its visibility is set.
 */
package com.ls.math.actors;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
