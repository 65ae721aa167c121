/*
 * Button handler that runs the later hook and dismisses the dialog, without calling markAnswered
 * as the other two listeners do.
 */
package com.ls.gamesupport.prompt;

import android.content.DialogInterface;

class LaterListener implements DialogInterface.OnClickListener {
       private final UpgradePrompt prompt;

       LaterListener(final UpgradePrompt prompt) {
              this.prompt = prompt;
       }

       @Override
       public void onClick(final DialogInterface dialog, final int which) {
              prompt.onLater();
              dialog.dismiss();
       }

}
