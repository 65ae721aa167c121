/*
 * Button handler that records the prompt as answered, runs the dismiss hook, and cancels the
 * dialog.
 */
package com.ls.gamesupport.prompt;

import android.content.Context;
import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
       private final Context context;
       private final UpgradePrompt prompt;

       CancelListener(final Context context, final UpgradePrompt prompt) {
              this.context = context;
              this.prompt = prompt;
       }

       @Override
       public void onClick(final DialogInterface dialog, final int which) {
              // Recording the answer first lets PromptDialog's checks see the prompt as handled
              // before the hook runs.
              PromptDialog.markAnswered(context);
              prompt.onDismiss();
              dialog.cancel();
       }

}
