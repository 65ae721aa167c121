/*
 * Builds store links for a package and opens URLs in a viewer. Both URL builders read the edition
 * from EditionManager and switch on it. The two Android editions get the same market link, and
 * AMAZON gets a link to that store. Each overload that takes a context uses the app's own package
 * name as the id.
 */
package com.ls.gamesupport;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class StoreLinks {
       public static final String getMarketUri(final Context context) {
              return getMarketUri(context.getPackageName());
       }

       /**
        * Switching on an enum that is null throws NullPointerException, so
        * EditionManager.detectVersion must have run before this is called.
        */
       public static final String getMarketUri(final String prefix) {
              String url = null;
              final Edition edition = EditionManager.getVersion();

              switch (edition) {
                     case ANDROID_LITE:
                            url = "market://details?id=" + prefix;
                            break;
                     case ANDROID_FULL:
                            url = "market://details?id=" + prefix;
                            break;
                     case AMAZON:
                            url = "http://www.amazon.com/gp/mas/dl/android?p=" + prefix;
                            break;
                     // All three constants are handled above, so this branch leaves url null and
                     // would only be reached if a new edition were added.
                     default:
                            break;
              }
              return url;
       }

       public static final String getWebMarketUrl(final Context context) {
              return getWebMarketUrl(context.getPackageName());
       }

       /**
        * Same edition switch as getMarketUri, but the Android editions get an http link that a
        * browser can open.
        */
       public static final String getWebMarketUrl(final String prefix) {
              String url = null;
              final Edition edition = EditionManager.getVersion();
              switch (edition) {
                     case ANDROID_LITE:
                            url = "http://market.android.com/details?id=" + prefix;
                            break;
                     case ANDROID_FULL:
                            url = "http://market.android.com/details?id=" + prefix;
                            break;
                     case AMAZON:
                            url = "http://www.amazon.com/gp/mas/dl/android?p=" + prefix;
                            break;
                     default:
                            break;
              }
              return url;
       }

       public static final void openUrl(final String url, final Context context) {
              final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
              // NEW_TASK lets this be started from a context that is not an activity, such as the
              // application context.
              i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              context.startActivity(i);
       }
}
