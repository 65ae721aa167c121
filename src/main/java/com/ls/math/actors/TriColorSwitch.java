/*
 * Switch drawn as one of three stacked images (idle, yellow or pink) with two face sprites, the
 * active one following the color. It starts idle, which getSwitchColor reports as BLACK. In yellow
 * or pink, drawing through a TintedSpriteBatch with the tint shader active swaps to the default
 * shader, draws the group and any running frame animation, then restores the tint shader;
 * otherwise it draws normally. Face methods act on currentFace, which setFaceA sets.
 */
package com.ls.math.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ls.math.audio.SoundPlayer;
import com.ls.math.effect.FrameTimedAnimation;
import com.ls.math.game.render.TintedSpriteBatch;
import com.ls.math.scaling.ScalableGroup;
import com.ls.math.scaling.ScalableImage;
import com.ls.math.scenery.Sound2;
import com.ls.math.accessor.AccessorManager;
import aurelienribon.tweenengine.Tween;

public class TriColorSwitch extends ScalableGroup {
   private FrameTimedAnimation animation;
   private boolean isAnimating;
   private float stateTime;
   private FontLabel overlay;
   private final ScalableImage idleImage;
   private final ScalableImage yellowImage;
   private final ScalableImage pinkImage;
   private FadeSprite currentFace;
   private FadeSprite faceA;
   private FadeSprite faceB;

   public TriColorSwitch(ScalableImage idleImage, ScalableImage yellowImage, ScalableImage pinkImage, float posX, float posY) {
      super(posX, posY, idleImage.getWidth(), idleImage.getHeight());

      this.idleImage = idleImage;
      this.yellowImage = yellowImage;
      this.pinkImage = pinkImage;

      // Add order sets draw order: yellow draws over idle, and idle over pink.
      addActor(pinkImage);
      addActor(idleImage);

      addActor(yellowImage);

      // default visibility
      yellowImage.setVisible(false);
      pinkImage.setVisible(false);
   }

   public TriColorSwitch(TextureRegion grey, TextureRegion yellow, TextureRegion pink) {
      this(new ScalableImage(grey), new ScalableImage(yellow), new ScalableImage(pink), 0, 0);
   }

   public void setFaceA(FadeSprite sprite) {
      // Face A also becomes the current face.
      this.currentFace = sprite;
      this.faceA = sprite;
      // Centering uses both sizes at call time.
      float centerX = this.getWidth() / 2 - faceA.getWidth() / 2;
      float centerY = this.getHeight() / 2 - faceA.getHeight() / 2;

      faceA.setPosition(centerX, centerY);
      addActor(faceA);
   }

   public void setFaceB(FadeSprite sprite) {
      this.faceB = sprite;
      float centerX = this.getWidth() / 2 - faceB.getWidth() / 2;
      float centerY = this.getHeight() / 2 - faceB.getHeight() / 2;

      faceB.setPosition(centerX, centerY);
      addActor(faceB);
   }

   public void setOverlay(FontLabel overlay) {
      this.overlay = overlay;
      addActor(this.overlay);
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      // In the BLACK state, no frame animation is drawn.
      if (getSwitchColor() != SwitchColor.BLACK) {
         if (batch instanceof TintedSpriteBatch) {
            TintedSpriteBatch tintedSpriteBatch = (TintedSpriteBatch) batch;
            if (tintedSpriteBatch.isTintShaderActive()) {
               tintedSpriteBatch.useDefaultShader();
               super.draw(batch, parentAlpha);
               this.drawAnimation(batch, parentAlpha);

               tintedSpriteBatch.useTintShader();
               return;
            }
         }
      }
      super.draw(batch, parentAlpha);
   }

   private void drawAnimation(Batch batch, float parentAlpha) {
      if (isAnimating && animation != null) {
         // Time advances by the frame's delta only while drawing.
         stateTime += Gdx.graphics.getDeltaTime();
         TextureRegion region = this.animation.getKeyFrame(stateTime);

         // flip toggles, so this guard keeps an already flipped frame from being flipped back on
         // later draws.
         if (!region.isFlipX())
            region.flip(this.animation.isMirrored(), false);

         // Size and offset scale with the group, and the offset is added to the group's position.
         float width = region.getRegionWidth() * this.getScale();
         float height = region.getRegionHeight() * this.getScale();

         float x = this.animation.getOffsetX() * this.getScale() + this.getX();
         float y = this.getY() + this.animation.getOffsetY() * this.getScale();

         batch.draw(region, x, y, width, height);
      }
   }

   public void showYellow() {
      setYellowOn(true);
   }

   public void showPink() {
      setPinkOn(true);
   }


   /**
    * show only controls the sound; pink is shown and face B made current either way.
    */
   public void setPinkOn(boolean show) {
      if (show) {
         SoundPlayer.playSound(Sound2.SWITCH_ON);
      }

      hideAll();
      pinkImage.setVisible(true);
      currentFace = faceB;
   }

   public void setYellowOn(boolean show) {
      if (show) {
         SoundPlayer.playSound(Sound2.SWITCH_ON);
      }

      hideAll();
      yellowImage.setVisible(true);
      currentFace = faceA;
   }

   public boolean isOn() {
      return yellowImage.isVisible() || pinkImage.isVisible();
   }

   public SwitchColor getSwitchColor() {
      return yellowImage.isVisible() ? SwitchColor.YELLOW :
            pinkImage.isVisible() ? SwitchColor.PINK : SwitchColor.BLACK;
   }

   private void hideAll() {
      pinkImage.setVisible(false);
      yellowImage.setVisible(false);
      // The idle image is hidden too, so only one image shows once a color is set.
      idleImage.setVisible(false);
   }

   public void showIdle() {
      hideAll();
      // currentFace is left unchanged here.
      idleImage.setVisible(true);
   }

   public void resetColor() {
      currentFace.setColor(1, 1, 1, 1);
   }

   public void finishAnimation() {
      currentFace.setVisible(true);
      isAnimating = false;
   }

   protected void playIntro() {
      AccessorManager accessorManager = AccessorManager.getInstance();

      // repeatYoyo(1, 0) plays toward 1.1 and then back once, for 0.8 seconds in all.
      Tween.to(this, 3, 0.4f)
            .target(1.1f, 1.1f).repeatYoyo(1, 0f).start(accessorManager);
   }

   public void startFace() {
      currentFace.stopFade();
   }
}
