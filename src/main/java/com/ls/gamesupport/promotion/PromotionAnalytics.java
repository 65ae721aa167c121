/*
 * Event names and parameter keys that PromotionDialog passes to FlurryAgent.logEvent: displaying
 * on resume, viewing after opening the URL, and skipping or closing on pause. The strings are sent
 * exactly as written.
 */
package com.ls.gamesupport.promotion;

public class PromotionAnalytics {
  public static String displayingEvent = "displaying promotion";
  public static String viewingEvent = "viewing promotion";
  public static String skippingEvent = "skipping promotion";
  public static String closingEvent = "closing dialog";
  public static String applicationPackageKey = "applciation package";
  public static String promotionIdKey = "promotion id";
  public static String languageKey = "language";
  public static String countryKey = "country";
  public static String resolutionKey = "resolution";
  public static String manufacturerKey = "manuafacturer";
  public static String modelKey = "model";
  public static String osKey = "os";
}
