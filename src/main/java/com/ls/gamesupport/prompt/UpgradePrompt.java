package com.ls.gamesupport.prompt;

import android.content.Context;

/**
 * To show upgrade prompt one should use this object
 * <pre>
 * <b>Example :</b>
 *    ...
 *    UpgradePrompt prompt = new UpgradePrompt();
 *    prompt.showPrompt(this);
 *    ...
 * </pre>
 * <p/>
 * To customize prompt you can override some methods.
 * Note that this overriding methods are only for adding your custom action!
 * <p/>
 * Upgrade prompt will be shown only if
 * <tt>shouldPrompt()</tt> method return <tt>true</tt>.
 */
public class UpgradePrompt {
       protected boolean shouldPrompt() {
              return true;
       }

       public void onDismiss() {

       }

       public void onOpenStore() {

       }

       public void onLater() {

       }

       /**
        * PromptDialog.shouldShow is checked first, so the overridable shouldPrompt is not called
        * when it returns false.
        */
       public void showPrompt(final Context context) {
              if (PromptDialog.shouldShow(context) && shouldPrompt()) {
                     PromptDialog.show(context, this);
              }
       }

}
