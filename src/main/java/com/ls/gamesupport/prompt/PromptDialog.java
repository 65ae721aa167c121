/*
 * Decides whether the upgrade prompt is due and shows it as a three-button dialog. Whether it was
 * answered is one boolean in a private preferences file. shouldShow reads it and markAnswered sets
 * it to true. The store button's listener also gets the edition's market link.
 */
package com.ls.gamesupport.prompt;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.ls.gamesupport.EditionManager;
import com.ls.gamesupport.StoreLinks;
import com.ls.gamesupport.StringIds;

/**
 * The upgrade prompt's dialog. Once answered with the store or cancel button it is not shown
 * again; Later leaves it due.
 */
public class PromptDialog {

       private static final String PREFERENCES = "upgrade_prompt";
       private static final String ANSWERED_KEY = "answered";

       public static boolean shouldShow(final Context context) {
              // The full edition never sees the prompt. Otherwise it is due while the answered
              // flag is false, which is its default before anything is stored.
              return !EditionManager.isFullVersion(context) && !preferences(context).getBoolean(ANSWERED_KEY, false);
       }

       public static void show(final Context context, final UpgradePrompt prompt) {
              new AlertDialog.Builder(context)
                           .setTitle(StringIds.promptTitle)
                           .setMessage(StringIds.promptMessage)
                           .setPositiveButton(StringIds.promptStore,
                                        new GoToStoreListener(prompt, context, StoreLinks.getMarketUri(context)))
                           .setNeutralButton(StringIds.promptLater, new LaterListener(prompt))
                           .setNegativeButton(StringIds.promptCancel, new CancelListener(context, prompt))
                           .show();
       }

       static void markAnswered(final Context context) {
              // commit writes synchronously, so the flag is on disk before markAnswered returns.
              preferences(context).edit().putBoolean(ANSWERED_KEY, true).commit();
       }

       private static SharedPreferences preferences(final Context context) {
              // A named file in private mode, readable only by this app.
              return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
       }
}
