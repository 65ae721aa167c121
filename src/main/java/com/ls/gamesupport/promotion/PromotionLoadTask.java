/*
 * Adds the UI-thread step to PromotionFetchTask: the fetched Promotion, which may be null, goes to
 * PromotionManager.cachePromotion with the cache context, then to AsyncTask's default
 * onPostExecute.
 */
package com.ls.gamesupport.promotion;

import android.content.Context;

import com.ls.gamesupport.Edition;

class PromotionLoadTask extends PromotionFetchTask {

  private final Context context;

  PromotionLoadTask(Context context, Edition edition, Context cacheContext) {
    super(context, edition);
    this.context = cacheContext;
  }

  @Override
  protected void onPostExecute(Object result) {
    Promotion promotion = (Promotion) result;
    onPromotionLoaded(promotion);
  }

  protected void onPromotionLoaded(Promotion promotion) {
    PromotionManager.cachePromotion(promotion, context);
    super.onPostExecute(promotion);
  }
}
