/*
 * Mutable holder for one promotional offer. PromotionXmlHandler fills the text fields and
 * PromotionFetchTask adds the downloaded picture. PromotionManager caches the object only when
 * isValid passes, and PromotionDialog reads it from there.
 */
package com.ls.gamesupport.promotion;

import android.graphics.drawable.Drawable;

/**
 * Promotion holds information about promotional offer for current client.
 *
 */
public class Promotion {
  
  private String url;
  private String positiveButtonText;
  private String negativeButtonText;
  private String text;
  private String pictureUrl;
  private String id;
  /**
   * Image downloaded from pictureUrl; it stays null when there is no URL or the download fails.
   */
  private Drawable picture;
  /**
   * Launch-count threshold taken from the displaying_value element; it stays 0 when that element
   * is absent.
   */
  private int displayingValue;
  
  public String getUrl() {
    return url;
  }
  
  public void setUrl(String url) {
    this.url = url;
  }
  
  public String getPositiveButtonText() {
    return positiveButtonText;
  }

  public void setPositiveButtonText(String positiveButtonText) {
    this.positiveButtonText = positiveButtonText;
  }

  public String getNegativeButtonText() {
    return negativeButtonText;
  }

  public void setNegativeButtonText(String negativeButtonText) {
    this.negativeButtonText = negativeButtonText;
  }

  public String getText() {
    return text;
  }
  
  public void setText(String text) {
    this.text = text;
  } 

  public String getPictureUrl() {
    return pictureUrl;
  }

  public void setPictureUrl(String pictureUrl) {
    this.pictureUrl = pictureUrl;
  }
  
  public String getId() {
    return id;
  }
  
  public void setId(String id) {
    this.id = id;
  }
  
  public Drawable getPicture() {
    return picture;
  }

  public void setPicture(Drawable picture) {
    this.picture = picture;
  }
  
  public int getDisplayingValue() {
    return displayingValue;
  }
  
  public void setDisplayingValue(int displayingValue) {
    this.displayingValue = displayingValue;
  }

  /**
   * Valid only with an id, with text or a picture to show, and with the picture actually loaded
   * whenever a picture URL was given. For example, an id plus a pictureUrl whose download failed
   * leaves picture null, so the first test fails.
   */
  public boolean isValid() {
    return (this.getPictureUrl() == null || this.getPicture() != null) && 
        (this.getText() != null || this.getPicture() != null) &&
        this.getId() != null; 
  }
}
