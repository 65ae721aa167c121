/*
 * Cancel handler that closes the owning purchase activity when its dialog is cancelled, for
 * example by the back key.
 */
package com.ls.gamesupport.inappbilling;

import android.content.DialogInterface;

class FinishOnCancelListener implements DialogInterface.OnCancelListener {

       final InappPurchaseActivity activity;

       FinishOnCancelListener(final InappPurchaseActivity activity) {
              this.activity = activity;
       }

       @Override
       public void onCancel(final DialogInterface dialog) {
              activity.finish();
       }
}
