package com.ls.gamesupport.promotion;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ls.gamesupport.EditionManager;

/**
 * This class holds the cached promotion and decides when it is displayed.
 * Call {@link PromotionManager#showPromotion(Context, PromotionStyle)} to
 * display the cached promotion when its launch counter is reached.
 */
public class PromotionManager {

  private static Promotion promotion;
  private static PromotionStyle style;

  /**
   * Startups promotion loading task
   */
  public static final void loadPromotion(Context context) {
    new PromotionLoadTask(context, EditionManager.getVersion(), context).execute(new Void[0]);
  }

  /** Caches promotion for use if it is valid. */
  protected static void cachePromotion(Promotion newPromotion,
      Context context) {
    if (newPromotion != null && newPromotion.isValid()) {
      promotion = newPromotion;
    }
  }

  protected static Promotion getPromotion() {
    return promotion;
  }

  /** Returns true while the launch counter is still below the displaying limit. */
  private static boolean shouldDisplay(Promotion promotion, Context context) {

    String savedPromoId = getSavedPromotionId(context);
    boolean isNewPromo = savedPromoId != null && !savedPromoId.equals(promotion.getId());
    int launchCounter = getLaunchCounter(context);
    if (isNewPromo) {
      return launchCounter < 5;
    } else {
      return launchCounter < promotion.getDisplayingValue();
    }
  }

  /**
   * Stores id of displayed promotion
   */
  protected static void saveDisplayedPromotionId(Context context, String promotionId) {
    SharedPreferences preferences = 
        context.getSharedPreferences("promotion_prefs", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("promotion_id_key", promotionId);
    editor.commit();
  }

  /** Returns id of displayed promotion, if any. */
  protected static String getSavedPromotionId(Context context) {
    SharedPreferences preferences = 
        context.getSharedPreferences("promotion_prefs", Context.MODE_PRIVATE);
    String id = preferences.getString("promotion_id_key", null);
    return id;
  }

  /** Increments counter of launches. */
  protected static void incrementLaunchCounter(Context context) {
    SharedPreferences preferences = 
        context.getSharedPreferences("promotion_prefs", Context.MODE_PRIVATE);
    int counter = preferences.getInt("promotion_launch_counter", 0);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("promotion_launch_counter", counter + 1);
    editor.commit();
  }

  /** Resets counter of launches. */
  protected static void resetLaunchCounter(Context context) {
    SharedPreferences preferences = 
        context.getSharedPreferences("promotion_prefs", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("promotion_launch_counter", 0);
    editor.commit();
  }

  /** Returns counter value. */
  protected static int getLaunchCounter(Context context) {
    SharedPreferences preferences = 
        context.getSharedPreferences("promotion_prefs", Context.MODE_PRIVATE);
    int counter = preferences.getInt("promotion_launch_counter", 0);
    return counter;
  }

  public static Intent getDisplayIntent(Context context, PromotionStyle promotionStyle) {
    style = promotionStyle;
    Intent displayIntent = null;
    if (promotion != null && !shouldDisplay(promotion, context)) {
      displayIntent = new Intent(context, PromotionDialog.class);
      PromotionManager.saveDisplayedPromotionId(context, promotion.getId());
      PromotionManager.resetLaunchCounter(context);
    } else {
      PromotionManager.incrementLaunchCounter(context);
    }
    return displayIntent;
  }

  /**
   * Helper method which automatically check if promotion should be displayed.
   * In case of positive answer it will display it.
   */
  public static void showPromotion(Context context, PromotionStyle promotionStyle) {
    Intent displayIntent = getDisplayIntent(context, promotionStyle);
    if (displayIntent != null) {
      context.startActivity(displayIntent);
    }
  }


  protected static PromotionStyle getStyle() {
    if (style == null) {
      style = new PromotionStyle();
    }
    return style;
  }
  

}
