package com.ls.gamesupport.promotion;

import android.view.View;

/** Handles clicks of url buttons within promotion. */
class PromotionUrlClickListener implements View.OnClickListener {

  final PromotionDialog dialog;
  private final String url;

  /**
   * Constructs new instance of the listener
   * 
   * @param activity {@link PromotionDialog} instance which displays promotion
   * @param url - url which should be opened
   */
  PromotionUrlClickListener(PromotionDialog activity, String url) {
    this.dialog = activity;
    this.url = url;
  }

  @Override
  public void onClick(View view) {
    dialog.openUrl(url);
  }
}
