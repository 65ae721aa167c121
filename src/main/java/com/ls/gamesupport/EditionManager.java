/*
 * Records which edition the app is running as, and answers whether full features are unlocked.
 * detectVersion chooses the edition from the package name and stores it in a static field, which
 * getVersion reads back. isFullVersion treats the AMAZON and ANDROID_FULL editions as full. For
 * any other edition it falls back to a saved preference flag, which setFullVersion writes.
 */
package com.ls.gamesupport;

import android.content.Context;
import android.preference.PreferenceManager;

public class EditionManager {
       /**
        * Stays null until detectVersion has run, so callers that switch on getVersion need
        * detectVersion to be called first.
        */
       private static Edition version = null;

       public static final void detectVersion(final Context context) {
              // Only the two exact package names are accepted, and any other name throws. This
              // method never assigns AMAZON.
              if (context.getPackageName().equals("com.ls.math.full"))
                     version = Edition.ANDROID_FULL;
              else if (context.getPackageName().equals("com.ls.math.lite"))
                     version = Edition.ANDROID_LITE;
              else
                     throw new RuntimeException();
       }

       public static final Edition getVersion() {
              return version;
       }

       public static final boolean isFullVersion(final Context context) {
              // The edition check comes first. For example, ANDROID_LITE with no saved flag
              // returns false, and ANDROID_LITE after setFullVersion(true) returns true.
              if (getVersion() == Edition.AMAZON || getVersion() == Edition.ANDROID_FULL)
                     return true;
              else
                     return PreferenceManager.getDefaultSharedPreferences(context
                                  .getApplicationContext()).getBoolean("isFullVersion", false);
       }

       public static final void setFullVersion(final Context context,
                     final boolean fullVersion) {
              // commit writes synchronously, so isFullVersion sees the new value as soon as this
              // returns.
              PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
                           .putBoolean("isFullVersion", fullVersion).commit();
       }

       public static final String getFullGameId(final Context context) {
              // Always returns the same id; the context is ignored.
              return "full.game";
       }

}
