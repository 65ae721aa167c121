package com.ls.gamesupport.promotion;

import android.app.Activity;
import android.view.View;

/** Handles clicks of the close button within promotion. */
class PromotionCloseClickListener implements View.OnClickListener {

  final PromotionDialog dialog;

  /**
   * Constructs new instance of the listener
   * 
   * @param activity {@link PromotionDialog} instance which displays promotion
   */
  PromotionCloseClickListener(PromotionDialog activity) {
    this.dialog = activity;
  }

  @Override
  public void onClick(View view) {
    dialog.setResult(Activity.RESULT_CANCELED);    
    dialog.finish();
  }
}
