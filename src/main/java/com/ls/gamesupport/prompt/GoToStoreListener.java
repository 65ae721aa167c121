/*
 * Button handler that runs the store hook, records the prompt as answered, and opens the given URL
 * in a viewer before dismissing the dialog.
 */
package com.ls.gamesupport.prompt;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class GoToStoreListener implements DialogInterface.OnClickListener {
       private final UpgradePrompt prompt;
       private final Context context;
       private final String url;

       GoToStoreListener(final UpgradePrompt prompt, final Context context,
                     final String url) {
              this.prompt = prompt;
              this.context = context;
              this.url = url;
       }

       @Override
       public void onClick(final DialogInterface dialog, final int which) {
              // The custom hook runs before the answer is recorded and before the store opens.
              prompt.onOpenStore();
              PromptDialog.markAnswered(context);

              final Uri uri = Uri.parse(url);
              final Intent gotoStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
              // No NEW_TASK flag is added here, so the context needs to be able to start
              // activities directly.
              context.startActivity(gotoStoreIntent);
              dialog.dismiss();
       }

}
