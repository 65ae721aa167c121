/*
 * Element names that PromotionXmlHandler compares against local names to fill a Promotion;
 * promotion creates the object and the others name its fields.
 */
package com.ls.gamesupport.promotion;

public class PromotionXmlTags {

  public static String promotionTag = "promotion";
  public static String idTag = "id";
  public static String urlTag = "url";
  public static String pictureTag = "picture"; 
  public static String textTag = "text";
  public static String displayingValueTag = "displaying_value";
  public static String positiveButtonTextTag = "positive_button_text";
  public static String negativeButtonTextTag = "negative_button_text";
  
  
}
