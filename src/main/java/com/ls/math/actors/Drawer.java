/*
 * A lamp-shaped container that holds Firefly items and launches them into another group. Its state
 * moves through DrawerState: open and close set OPENING or CLOSING, stop the opposite animation,
 * play a sound, and a listener sets OPEN or CLOSE when the animation ends. dispatchItems opens the
 * drawer and launches items from the head of the list. Each item's TileMoveAction closes the
 * drawer and hands the item to the target group. Lamp skins show whether the drawer is empty, lit
 * or highlighted.
 */
package com.ls.math.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.ls.math.scaling.ScalableGameLayer;
import com.ls.math.scaling.ScalableGroup;
import com.ls.math.audio.SoundPlayer;
import com.ls.math.scenery.SceneFactory;
import com.ls.math.scenery.Sound2;
import com.ls.math.ui.ActorActions;

import java.util.LinkedList;
import java.util.List;
import aurelienribon.tweenengine.TweenManager;

public class Drawer extends ScalableGroup {
  /**
   * Package-private so DrawerStaticAction and DrawerStaticListener can reach the lamp.
   */
  ScalableGameLayer lamp;
  private final SceneFactory factory = new SceneFactory();
  private final List items = new LinkedList();
  /**
   * Package-private; DrawerOpenListener and DrawerCloseListener write it when their animations
   * end.
   */
  DrawerState state;

  public Drawer() {
    this.state = DrawerState.CLOSE;
  }

  /**
   * Must be called before items are added, because addItem inserts items before the lamp and sizes
   * them from the drawer, which takes the lamp's size here.
   */
  public void setLamp(ScalableGameLayer lamp) {
    this.lamp = lamp;
    this.lamp.setSkin("without_light");
    this.setWidth(lamp.getWidth());
    this.setHeight(lamp.getHeight());
    this.addActor(this.lamp);
  }

  public void highlight() {
    this.lamp.setSkin("light_pink");
  }

  public void resetLight() {
    this.lamp.setSkin("light");
  }

  public void addItem(Firefly item) {
    this.items.add(item);
    item.setSpeed(15.0D);
    // Passes bounds of a quarter of the item size at the low end and drawer size minus half the
    // item at the high end; for example, a 40x40 item in a 200x160 drawer gets (10, 10, 180, 140).
    item.setWanderBounds(item.getWidth() / 4.0F, item.getHeight() / 4.0F, this.getWidth() - item.getWidth() / 2.0F, this.getHeight() - item.getHeight() / 2.0F);
    item.setScale(0.4F, 0.4F);
    item.setTouchable(Touchable.disabled);
    // Inserted before the lamp so items draw beneath it.
    this.addActorBefore(this.lamp, item);
  }

  public void playSequence(String name) {
    for(Object o : items) {
      ((Firefly)o).setVisible(false);

    }

    // After 1.5 seconds, DrawerStaticAction switches the lamp to the named skin and plays its
    // static animation.
    float duration = 1.5F;
    ActorActions.addDelayedAction(duration, this, new DrawerStaticAction(this, name));
  }

  public void resetLamp() {
    // Only an empty drawer goes dark; while items remain, the skin stays as it is.
    if(this.items.size() == 0) {
      this.lamp.setSkin("without_light");
    }
  }

  public List getItems() {
    return this.items;
  }

  public int getItemCount() {
    return this.items.size();
  }

  /**
   * Only items still in the list follow; launched items have already been removed from it.
   */
  public void setVisible(boolean value) {
    for(Object o : items) {
      ((Firefly)o).setVisible(value);
    }

    super.setVisible(value);
  }

  /**
   * jumping and static-light are kept as exclusive loops: starting one stops the other.
   */
  public void enableJumping() {
    this.lamp.getAnimations().loop("jumping");
    this.lamp.getAnimations().stop("static-light");
  }

  public void disableJumping() {
    this.lamp.getAnimations().stop("jumping");
    this.lamp.getAnimations().loop("static-light");
  }

  public boolean isJumping() {
    return this.lamp.getAnimations().isRunning("jumping");
  }

  /**
   * Each pass removes the head item, so amount must be at most getItemCount, or get(0) throws.
   * Repeated open calls are ignored while the drawer is opening or open.
   */
  public void dispatchItems(int amount, TweenManager tweenManager, Group group) {
    for(int i = 0; i < amount; ++i) {
      this.setTouchable(Touchable.disabled);
      this.open();
      this.launchItem((Firefly)this.items.get(0), tweenManager, group);
      this.items.remove(0);
    }

    // The drawer goes dark if this emptied it.
    this.resetLamp();
  }

  private void launchItem(Firefly item, TweenManager tweenManager, Group group) {
    item.setVisible(true);
    // Moves the item horizontally centered, twice the drawer height up, and grows it from 0.4 to
    // full scale over 0.3 seconds. TileMoveAction wraps this pair, and its onFinished does the
    // handoff.
    MoveToAction moveAction = Actions.moveTo(this.getWidth() / 2.0F - item.getWidth() / 2.0F, this.getHeight() * 2.0F, 0.3F);
    ScaleToAction scaleAction = Actions.scaleTo(1.0F, 1.0F, 0.3F);
    TileMoveAction action = new TileMoveAction(this, item, group, tweenManager);
    action.addAction(Actions.parallel(moveAction, scaleAction));
    item.addAction(action);
  }

  public void open() {
    // Ignored while already opening or open. Interrupting a close stops that animation so the two
    // do not overlap.
    if(this.state != DrawerState.OPENING && this.state != DrawerState.OPEN) {
      if(this.state == DrawerState.CLOSING) {
        this.lamp.getAnimations().stop("close");
      }

      this.state = DrawerState.OPENING;
      SoundPlayer.playSound(Sound2.DRAWER_OPEN);
      this.lamp.getAnimations().play("open", 1, new DrawerOpenListener(this));
    }
  }

  public void close() {
    if(this.state != DrawerState.CLOSING && this.state != DrawerState.CLOSE) {
      if(this.state == DrawerState.OPENING) {
        this.lamp.getAnimations().stop("open");
      }

      this.state = DrawerState.CLOSING;
      SoundPlayer.playSound(Sound2.DRAWER_CLOSE);
      this.lamp.getAnimations().play("close", 1, new DrawerCloseListener(this));
    }
  }

  public boolean isOpen() {
    // OPENING already counts as open.
    return this.state == DrawerState.OPEN || this.state == DrawerState.OPENING;
  }

  public DrawerState getState() {
    return this.state;
  }

  public void addListenerToItems(EventListener listener) {
    for(Object o : items) {
      ((Firefly)o).addListener(listener);
    }

  }

  public void fillItems(int amount, Color backdrop) {
    // Each new firefly is yellow, added through addItem and kept hidden until it is launched.
    for(int i = 0; i < amount; ++i) {
      Firefly tile = this.factory.createFireflies(backdrop);
      tile.markYellow();
      this.addItem(tile);
      tile.setVisible(false);
    }

  }


}
