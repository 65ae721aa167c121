/*
 * Badge that shows a number from -1 to 10 by switching its content layer's skin, with an optional
 * actor above it. setContent must be called first, because every other method uses content; it
 * sizes the badge to the content and shows 0. As a drag target, it highlights by driving the
 * content's scaling animation.
 */
package com.ls.math.actors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ls.math.interaction.DragTarget;
import com.ls.math.scaling.ScalableContainer;
import com.ls.math.scaling.ScalableGameLayer;
import com.ls.math.ui.ActorUtils;

public class NumberBadge extends ScalableContainer implements DragTarget, Resettable {

  private ScalableGameLayer content;
  private Actor sideActor;

  private int number;

  public void setContent(ScalableGameLayer value) {
    addActor(value);
    this.content = value;

    this.setSize(content.getWidth(), content.getHeight());
    setNumber(0);
  }

  public ScalableGameLayer getContent() {
    return content;
  }

  public int getNumber() {
    return number;
  }

  public void setNumber(int value) {
    // -1 is accepted and shows the "?" skin; any other value picks the skin named by its digits.
    if (value < -1 || value > 10)
      throw new IllegalArgumentException("Number must <10 and >0");

    this.number = value;

    if (value ==-1 )
      content.setSkin("?");
    else
      content.setSkin(Integer.toString(value));
  }

  /**
   * Places an actor centered on top of the badge.
   */
  public void setSideActor(Actor actor) {
    // Centering uses the badge's width at call time, and the actor's bottom sits at the badge's
    // top edge.
    float offsetX = this.getWidth() / 2 - actor.getWidth() / 2;
    float offsetY = this.getHeight();
    actor.setX(offsetX);
    actor.setY(offsetY);

    addActor(actor);
    sideActor = actor;
  }

  public void playAnimations() {
    content.getAnimations().start();
    content.getAnimations().loop("rolling");
    content.getAnimations().loop("shaking");
  }

  public void scaleUp() {
    content.getAnimations().play("scaling", 1);
  }

  @Override
  public void reset() {
    // Clears listeners on the content, the badge and the side actor so none outlive a reset.
    content.getListeners().clear();
    this.getListeners().clear();

    if (this.sideActor != null)
      this.sideActor.getListeners().clear();
  }

  @Override
  public void setHighlight(float value) {
    // Half the value becomes the animation progress: a highlight of 1 sets scaling to 0.5.
    content.getAnimations().setProgress("scaling", value / 2);
  }

    @Override
    public Vector2 getCenter() {
        Vector2 absolutePosition = ActorUtils.getAbsolutePosition(content);
        absolutePosition.set(absolutePosition.x + getWidth() / 2, absolutePosition.y + getHeight() / 2);
        return absolutePosition;
    }
}
