package com.ls.gamesupport.promotion;

/**
 * Class holds Promotion default settings.
 *
 */
public class PromotionDefaults {
  /** Default button color. */
  public static int primaryButtonColor = 0xFF6A99B5;
  public static int secondaryButtonColor = 0xFF6A99B5;
  /** Default background color. */
  public static int backgroundColor = 0xFF4E809B;
  /** Default text color. */
  public static int primaryTextColor = 0xFFFFFFFF;
  public static int secondaryTextColor = 0xFFFFFFFF;
  /** 
   * Displaying value used when the value from the promotion xml can't be parsed.
   */
  public static int defaultDisplayingValue = 3;
}
