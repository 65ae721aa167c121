/*
 * Sends plain text to whatever share target the user chooses, then logs an analytics event.
 */
package com.ls.gamesupport;

import android.content.Context;
import android.content.Intent;

import com.flurry.android.FlurryAgent;

public class ShareHelper {

       public static void shareText(Context context, CharSequence title, CharSequence text) {
              Intent share = new Intent(Intent.ACTION_SEND);
              share.setType("text/plain");
              share.putExtra(Intent.EXTRA_TITLE, title);
              share.putExtra(Intent.EXTRA_TEXT, text);
              // The same title is used both as the title and as the subject.
              share.putExtra(Intent.EXTRA_SUBJECT, title);
              share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              context.startActivity(Intent.createChooser(share, null));
              // The event name comes from a string resource, and the event is logged after the
              // chooser is started.
              FlurryAgent.logEvent(context.getString(StringIds.shareEvent));
       }
}
