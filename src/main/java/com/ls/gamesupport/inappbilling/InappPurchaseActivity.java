/*
 * Base activity for the purchase of the full game. On creation it sets up billing only when the
 * app is not already full. It builds a handler, an observer and a BillingService, registers the
 * observer with ResponseHandler, then checks support and shows a toast if billing is unsupported.
 * checkFullPurchase starts the purchase of the full game id. onDestroy unbinds the service and
 * unregisters the observer. Subclasses supply the outcome callbacks.
 */
package com.ls.gamesupport.inappbilling;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ls.gamesupport.EditionManager;
import com.ls.gamesupport.StringIds;

public abstract class InappPurchaseActivity extends Activity {

       /**
        * Together with handler and observer, this stays null when the app was already full at
        * creation.
        */
       private BillingService billingService;
       private Handler handler;
       private ActivityPurchaseObserver observer;

       @Override
       protected void onCreate(final Bundle savedInstanceState) {
              super.onCreate(savedInstanceState);
              if (!EditionManager.isFullVersion(this)) {
                     handler = new Handler();
                     observer = new ActivityPurchaseObserver(this, handler);
                     billingService = new BillingService();
                     billingService.setContext(this);
                     // The observer is registered before the support check runs, so it is in place
                     // for any responses that the check triggers.
                     ResponseHandler.setObserver(observer);
                     boolean supported = billingService.checkBillingSupported();
                     if (!supported) {
                            showError();
                     }
              }
       }

       protected void showError() {
              Toast.makeText(this, StringIds.billingUnavailable, Toast.LENGTH_LONG).show();
       }

       @Override
       protected Dialog onCreateDialog(final int id) {
              // Id 2 is the progress dialog, the same id that restoreIfNeeded passes to
              // showDialog.
              if (id == 2) {
                     return createProgressDialog();
              }
              return super.onCreateDialog(id);
       }

       private Dialog createProgressDialog() {
              final Dialog progress = new Dialog(this);
              progress.setTitle(StringIds.progressTitle);
              final LinearLayout layout = new LinearLayout(this);
              layout.setGravity(Gravity.CENTER);
              final ProgressBar progressBar = new ProgressBar(this);
              layout.addView(progressBar);
              progress.setContentView(layout);
              progress.setCancelable(true);
              // Cancelling the spinner finishes the whole activity rather than just closing the
              // dialog.
              progress.setOnCancelListener(new FinishOnCancelListener(this));

              return progress;
       }

       public void checkFullPurchase() {
              try {
                     // Uses the fixed id from EditionManager. A false return means the request
                     // could not be made and shows the billing-unavailable toast.
                     boolean b = billingService.requestPurchase(EditionManager.getFullGameId(this),
                                  "full_app_purchase");
                     if (!b) {
                            showError();
                     }
              } catch (final Exception e) {
                     Toast.makeText(this, getText(StringIds.purchaseError),
                                  Toast.LENGTH_SHORT).show();
              }
       }

       private void restoreIfNeeded() {
              // get default shared preferences
              final SharedPreferences preferences =
                           PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
              boolean db_initialized = preferences.getBoolean("db_initialized", false);
              // Restores only while the db_initialized preference is false or missing, and shows
              // the progress dialog before the restore starts.
              if (!db_initialized) {
                     showDialog(2);
                     billingService.restoreTransactions();
              }
       }

       @Override
       protected void onDestroy() {
              super.onDestroy();
              // Both null checks are needed because these objects are only created when the app
              // was not full in onCreate.
              if (billingService != null) {
                     billingService.unbind();
              }
              if (observer != null) {
                     ResponseHandler.clearObserver(observer);
              }
       }

       protected abstract void onPurchaseUnlocked();

       protected abstract void onPurchaseDenied();

       protected abstract void onPurchaseFailed();


}
