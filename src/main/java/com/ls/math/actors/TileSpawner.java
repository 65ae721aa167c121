/*
 * Owns the tappable tiles and spawns falling tiles around the first one. start attaches the shared
 * tween manager, enables touch and schedules a SpawnLoop on the first tile, which plays an
 * animation and reschedules itself while touch stays enabled. Taps reach createTile and dropTile
 * through ClickSpawnListener. The first added tile anchors placement, z-order and scheduling, so
 * it must be added, and be on a stage, before spawning begins.
 */
package com.ls.math.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ls.math.accessor.AccessorManager;
import com.ls.math.scaling.Scalable;
import com.ls.math.scaling.ScalableGameLayer;
import com.ls.math.scenery.SceneFactory;
import com.ls.math.ui.ActorActions;

import java.util.LinkedList;
import java.util.List;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenEquations;

public class TileSpawner implements Resettable, Scalable {
   private static final String TAG = TileSpawner.class.getName();
   private TweenManager tweenManager;

   public TileSpawner(Touchable touchable) {
      this.touchable = touchable;
   }

   /**
    * randomColor picks an index with MathUtils.random(3), which is inclusive and so covers all
    * four entries.
    */
   private static final String[] COLORS = {"blue", "brown", "maroon", "pink"};

   private final List<ScalableGameLayer> tiles = new LinkedList<>();
   private float scale = 1f;
   private TextureAtlas atlas;
   private String regionPrefix;
   private String skin;
   Touchable touchable;

   private void alignToFirst(ScalableGameLayer tile) {

      float y = tiles.get(0).getY() + tiles.get(0).getHeight() / 2 - tile.getHeight() / 2;
      float x = tiles.get(0).getX() + tiles.get(0).getWidth() / 2 - tile.getWidth() / 2;

      tile.setPosition(x, y);
   }

   public void addTile(ScalableGameLayer tile) {
      // New tiles take the current touchable state and a tap listener.
      tile.setTouchable(touchable);
      tile.addListener(new ClickSpawnListener(this));
      tiles.add(tile);
   }

   @Override
   public void rescale(float value) {
      scale = value;
      for (ScalableGameLayer tile : tiles) {
         tile.rescale(value);
      }
   }

   public void setTileY(float value) {
      for (ScalableGameLayer tile : tiles) {
         tile.setY(value);
      }
   }

   public void setTouchable(Touchable touchable) {
      this.touchable = touchable;

      for (ScalableGameLayer tile : tiles) {
         tile.setTouchable(this.touchable);
      }
   }

   public void setTweenManager(TweenManager value) {
      this.tweenManager = value;
   }

   final void dropTile(final ScalableGameLayer tile) {

      // end position lies above the top of the screen
      float startY = Gdx.graphics.getHeight() + tile.getHeight() * 3;
      float targetY = randomBetween(0f, 0.4f);

      float xTarget, rotateDegree;
      // About 70% of drops go left, to x in [-100, firstX+1), and the tilt grows from 0 toward 20
      // degrees near the first tile; with firstX 300, x 100 tilts 20 * 200 / 400 = 10.
      if (Math.random() < 0.7) {
         //	left drop
         xTarget = randomBetween(-100, tiles.get(0).getX());
         rotateDegree = 20 * Math.abs(-100 - xTarget) / (tiles.get(0).getX() - -100);
         tile.getModel().setScaleX(-1f);
      } else {
         // right drop
         float from = tiles.get(0).getRight();
         float to = Gdx.graphics.getWidth() + 100;
         xTarget = randomBetween(from, to);
         rotateDegree = 20 * (to - xTarget) / (to - from);
         tile.getModel().setScaleX(1f);
      }

      tile.setRotation(rotateDegree);
      tile.setVisible(true);
      // The tile starts centered on the first tile, so it flies out from there.
      alignToFirst(tile);

      Tween tween = Tween.to(tile, 2, distance(tile.getX(), tile.getY(), xTarget, startY))
            .target(xTarget, startY).ease(TweenEquations.easeOutQuad);

      // the tile is removed from the stage once the sequence completes
      Timeline.createSequence().push(tween).setCallback(new TileRemover(this, tile)).start(tweenManager);
   }

   private float distance(float beginX, float beginY, float endX, float endY) {
      double value = randomBetween(150, 200);
      // Straight-line distance divided by a random speed of 150 to 201 px per second, so 900 px
      // takes roughly 4.5 to 6 seconds.
      return (float) (Math.sqrt(((beginX - endX) * (beginX - endX) + (beginY - endY) * (beginY - endY))) / value);
   }

   float randomBetween(float min, float max) {
      // The +1 widens the range to [min, max+1); randomBetween(2, 5) yields 2 up to just under 6.
      return (float) (min + Math.random() * (max - min + 1));
   }

   final String randomColor() {
      int index = MathUtils.random(3);
      return COLORS[index];
   }

   void setAnimation(int tileAnim, float duration) {
      for (ScalableGameLayer tile : tiles) {
         // Tiles already playing are skipped so repeated taps do not restart them; duration is
         // passed as the speed and tileAnim as play's second argument.
         if (!tile.getAnimations().isRunning("animation")) {
            tile.getAnimations().setSpeed("animation", duration);
            tile.getAnimations().play("animation", tileAnim);
         }
      }
   }

   public void setAtlas(TextureAtlas atlas, String regionPrefix, String skin) {
      this.atlas = atlas;
      this.regionPrefix = regionPrefix;
      this.skin = skin;
   }

   ScalableGameLayer createTile(String color) {
      ScalableGameLayer tile = new SceneFactory().createBird();
      tile.getModel().setSkin(color);
      tile.getModel().setToSetupPose();
      tile.rescale(scale);
      // Hidden until dropTile positions and shows it.
      tile.setVisible(false);

      // Placed just below and before the first tile in the stage root so it draws behind it.
      tile.setZIndex(tiles.get(0).getZIndex() - 1);
      tiles.get(0).getStage().getRoot().addActorBefore(tiles.get(0), tile);
      return tile;
   }

   public void start() {
      // attach the tween manager
      setTweenManager(AccessorManager.getInstance());
      setTouchable(Touchable.enabled);
      scheduleNext();
   }

   final void scheduleNext() {
      ActorActions.addDelayedAction(4, tiles.get(0), new SpawnLoop(this));
   }

   @Override
   public void reset() {
      // Disabling touch also ends the spawn loop at SpawnLoop's next check.
      setTouchable(Touchable.disabled);
   }
}
