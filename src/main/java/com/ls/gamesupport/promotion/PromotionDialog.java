/*
 * Shows the promotion cached by PromotionManager as a title-less activity, styled with
 * PromotionManager's current style. When nothing is cached, onCreate ends at once with
 * RESULT_CANCELED. Otherwise the positive button opens the promotion URL and the negative button
 * closes with RESULT_CANCELED. Displays, URL views, skips and closes are reported to Flurry with
 * the parameters built by buildAnalyticsParams, inside a session opened in onStart and ended in
 * onStop. urlOpened links openUrl to onPause so that a followed link is not also logged as
 * skipped.
 */
package com.ls.gamesupport.promotion;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.ls.gamesupport.R;
import com.ls.util.AnalyticsConfig;
import com.ls.util.DeviceInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Displays promotion dialog for the {@link Promotion}. */
public class PromotionDialog extends Activity {

  /**
   * Read from PromotionManager in onCreate and used by every analytics call afterwards.
   */
  private Promotion promotion;
  /**
   * Set only after openUrl has started the view intent; onPause then logs nothing.
   */
  private boolean urlOpened;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Window features must be requested before setContentView, or Android throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.promotion_dialog);
    urlOpened = false;

    promotion = PromotionManager.getPromotion();
    if (promotion == null) {
      // bailing out
      setResult(Activity.RESULT_CANCELED);
      finish();
      return;
    }

    // Style is applied before binding, so the tints land on the same buttons that binding may
    // later hide.
    applyStyle();
    bindPromotion(promotion);
  }

  private void bindPromotion(Promotion promotion) {
    bindPositiveButton(promotion);
    bindNegativeButton(promotion);
    bindPromotionBackground(promotion);
    bindPromotionText(promotion);
  }

  private void bindPromotionText(Promotion promotion) {
    TextView label = (TextView) findViewById(R.id.promotion_text);
    String titleText = promotion.getText();
    if (titleText != null) {
      // Promotion text is treated as HTML markup; without text the label is removed from the
      // layout.
      label.setText(Html.fromHtml(titleText));
    } else {
      label.setVisibility(View.GONE);
    }
  }

  private void bindPromotionBackground(Promotion promotion) {
    // A null picture clears the view's background.
    findViewById(R.id.promotion_picture).setBackgroundDrawable(promotion.getPicture());
  }

  private void bindPositiveButton(Promotion promotion) {
    Button button = (Button) findViewById(R.id.positive_button);
    String promoUrl = promotion.getUrl();
    // Without a URL the positive button is hidden, and onPause then logs closing instead of
    // skipping.
    if (promoUrl != null) {
      button.setOnClickListener(new PromotionUrlClickListener(this, promoUrl));
      button.setText(promotion.getPositiveButtonText());
    } else {
      button.setVisibility(View.GONE);
    }
  }

  private void bindNegativeButton(Promotion promotion) {
    Button button = (Button) findViewById(R.id.negative_button);
    button.setOnClickListener(new PromotionCloseClickListener(this));
    button.setText(promotion.getNegativeButtonText());
  }

  protected void openUrl(String url) {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      startActivity(intent);
      // Reached only when the intent was started without an exception; otherwise the result stays
      // unset and onPause logs a skip.
      urlOpened = true;
      setResult(Activity.RESULT_OK);
      FlurryAgent.logEvent(PromotionAnalytics.viewingEvent, buildAnalyticsParams(promotion));
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Finishes whether or not the link opened.
    finish();
  }

  @Override
  protected void onPause() {
    // Runs on every pause, not only when the activity is leaving.
    if (!urlOpened) {
      if (promotion.getUrl() != null) {
        FlurryAgent.logEvent(PromotionAnalytics.skippingEvent, buildAnalyticsParams(promotion));
      } else {
        FlurryAgent.logEvent(PromotionAnalytics.closingEvent, buildAnalyticsParams(promotion));
      }
    }
    super.onPause();
  }
  private void applyStyle() {
    PromotionStyle style = PromotionManager.getStyle();
    applyPrimaryButtonStyle(style);
    applySecondaryButtonStyle(style);
    applyBackgroundStyle(style);
  }

  private void applyPrimaryButtonStyle(PromotionStyle style) {
    Button button = (Button) findViewById(R.id.positive_button);
    button.setTextColor(style.getPrimaryTextColor());

    Drawable drawable = button.getBackground();
    if (drawable != null) {
      // MULTIPLY tints the existing button background rather than replacing it; a button without a
      // background keeps its look.
      drawable.setColorFilter(style.getPrimaryButtonColor(), PorterDuff.Mode.MULTIPLY);
    }
  }
  
  private void applySecondaryButtonStyle(PromotionStyle style) {
    Button button = (Button) findViewById(R.id.negative_button);
    button.setTextColor(style.getSecondaryTextColor());

    Drawable drawable = button.getBackground();
    if (drawable != null) {
      drawable.setColorFilter(style.getSecondaryButtonColor(), PorterDuff.Mode.MULTIPLY);
    }
  }

  private void applyBackgroundStyle(PromotionStyle style) {
    View background = findViewById(R.id.promotion_background);
    Drawable drawable = background.getBackground();
    if (drawable != null) {
      drawable.setColorFilter(style.getBackgroundColor(), PorterDuff.Mode.MULTIPLY);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Logged on each resume, so returning to the activity counts as another display.
    FlurryAgent.logEvent(PromotionAnalytics.displayingEvent, buildAnalyticsParams(promotion));
  }

  /**
   * Starts the analytics session
   */
  @Override
  public void onStart() {
    super.onStart();
    FlurryAgent.onStartSession(this, AnalyticsConfig.getApiKey(getBaseContext()));
  }

  /**
   * Ends the analytics session
   */
  @Override
  public void onStop() {
    super.onStop();
    FlurryAgent.onEndSession(this);
  }
  
  /**
   * Collects the package, promotion id, default locale language and country, and the device data
   * DeviceInfo reports.
   */
  private Map buildAnalyticsParams(Promotion promotion) {
    Map<String,String> params = new HashMap<String,String>();
    params.put(PromotionAnalytics.applicationPackageKey, getPackageName());
    params.put(PromotionAnalytics.promotionIdKey, promotion.getId());
    Locale locale = Locale.getDefault();
    params.put(PromotionAnalytics.languageKey, locale.getLanguage());
    params.put(PromotionAnalytics.countryKey, locale.getCountry());
    DeviceInfo info = new DeviceInfo(this);
    params.put(PromotionAnalytics.resolutionKey, info.getResolution());
    params.put(PromotionAnalytics.manufacturerKey, info.getManufacturer());
    params.put(PromotionAnalytics.modelKey, info.getModel());
    params.put(PromotionAnalytics.osKey, info.getOs());
    return params;
  }
}
