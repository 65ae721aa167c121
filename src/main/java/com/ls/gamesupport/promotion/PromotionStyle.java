/*
 * Holds five ARGB colours that PromotionDialog applies to its buttons, text and background. Each
 * field copies the matching PromotionDefaults value when an instance is created, and since there
 * are no setters, every instance keeps those copies.
 */
package com.ls.gamesupport.promotion;

public class PromotionStyle {

  private int primaryButtonColor = PromotionDefaults.primaryButtonColor;
  private int secondaryButtonColor = PromotionDefaults.secondaryButtonColor;
  private int primaryTextColor = PromotionDefaults.primaryTextColor;
  private int secondaryTextColor = PromotionDefaults.secondaryTextColor;
  private int backgroundColor = PromotionDefaults.backgroundColor;
  public int getPrimaryButtonColor() {
    return primaryButtonColor;
  }
  public int getSecondaryButtonColor() {
    return secondaryButtonColor;
  }
  public int getPrimaryTextColor() {
    return primaryTextColor;
  }
  public int getSecondaryTextColor() {
    return secondaryTextColor;
  }
  public int getBackgroundColor() {
    return backgroundColor;
  }
}
