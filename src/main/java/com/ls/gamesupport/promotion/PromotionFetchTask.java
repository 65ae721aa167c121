/*
 * Builds the promotion query URL from the package name, the default language and the edition. In
 * doInBackground it downloads and SAX-parses the XML reply, then downloads the picture the reply
 * names. The result is a Promotion or null; a parser, URL or I/O failure in the XML step yields
 * null, while a failed image download only leaves the picture unset. There is no onPostExecute
 * here, so PromotionLoadTask supplies the UI-thread step.
 */
package com.ls.gamesupport.promotion;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.TypedValue;

import com.ls.gamesupport.Edition;
import com.ls.util.DrawableUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/** Fetches information about current promotion from the promotion server. */
public class PromotionFetchTask extends AsyncTask {

  private final String packageName;
  private final String language;
  private final Edition market;

  /**
   * Creates new instance of the task
   */
  public PromotionFetchTask(Context context, Edition edition) {
    // Package name and language are read when the task is created, so the query uses the locale at
    // that moment, not when the background work runs.
    this.packageName = context.getPackageName();
    this.language = Locale.getDefault().getLanguage();
    this.market = edition;
  }

  @Override
  protected Object doInBackground(Object... params) {
    return fetchPromotion();
  }
  
  /**
   * The picture is fetched only after the XML, because its URL comes from the parsed promotion.
   */
  protected Promotion fetchPromotion(Void... params) {
    String promoUrl = buildUrl();
    Promotion newPromotion = downloadPromotion(promoUrl);
    
    loadPromotionImage(newPromotion);
    
    return newPromotion;
  }
  
  private String buildUrl() {
    String marketName = null;
    // Both Android editions send the same market name; AMAZON sends the lower-cased toString() of
    // the edition.
    switch (market) {
      case ANDROID_LITE:
        marketName = "android";
        break;
      case ANDROID_FULL:
        marketName = "android";
        break;
      case AMAZON:
        marketName = market.toString().toLowerCase();
        break;
    }
    return "http://promo-server.example/promotion.php?package=" + packageName + "&locale=" + language + "&market=" + marketName;
  }

  private static Promotion downloadPromotion(String promotionUrl) {
    Promotion newPromotion;
    try {
      URL url = new URL(promotionUrl);
      SAXParserFactory factory = SAXParserFactory.newInstance();
      SAXParser parser = factory.newSAXParser();
      XMLReader reader = parser.getXMLReader();
      try {
        // Asks the parser not to resolve external general or parameter entities; a parser that
        // rejects these features keeps its defaults.
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (SAXException e) {
        // parser keeps its defaults when these features are not supported
      }
      PromotionXmlHandler handler = new PromotionXmlHandler();
      reader.setContentHandler(handler);
      try (InputStream stream = url.openStream()) {
        reader.parse(new InputSource(stream));
      }
      // Null when the reply held no promotion element.
      newPromotion = handler.getPromotion();
      return newPromotion;
    } catch (ParserConfigurationException e) {
      e.printStackTrace();
    } catch (SAXException e) {
      e.printStackTrace();
    } catch (MalformedURLException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    // Reached only after one of the caught exceptions has been printed.
    return null;
  }

  private static void loadPromotionImage(Promotion newPromotion) {
    if (newPromotion != null) {
      String pictureUrl = newPromotion.getPictureUrl();
      TypedValue value = new TypedValue();
      // The density handed over with the image stream is 180 on extra-large screens and 240 on
      // others, read from the system configuration.
      if ((Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
          Configuration.SCREENLAYOUT_SIZE_XLARGE) {
        value.density = 180;
      } else {
        value.density = 240;
      }
      // A null or empty URL skips the download; a failed download leaves picture null, so isValid
      // rejects a promotion that has a pictureUrl.
      if (pictureUrl != null && !pictureUrl.equals("")) {
        try {
          URL url = new URL(pictureUrl);
          try (InputStream stream = url.openStream()) {
            Drawable loadedPicture = DrawableUtils.createFromStream(Resources.getSystem(), value, stream, "promo image");
            if (loadedPicture != null) {
              newPromotion.setPicture(loadedPicture);
            }
          }
        } catch (MalformedURLException e) {
          e.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }
  
}
