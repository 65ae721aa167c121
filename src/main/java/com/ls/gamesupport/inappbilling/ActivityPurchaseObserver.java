/*
 * Reacts to billing callbacks for an InappPurchaseActivity. A billing support result leads to a
 * full-purchase check or to an error. A completed purchase turns on the full version and notifies
 * the activity, while cancellations and refunds report failure. A successful transaction restore
 * sets a flag in the default shared preferences. Every restore response, successful or not, ends
 * by dismissing the activity's dialog 2.
 */
package com.ls.gamesupport.inappbilling;

import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import com.ls.gamesupport.EditionManager;

class ActivityPurchaseObserver extends PurchaseObserver {
    
    /**
     * Kept apart from the base class's private activity so the callbacks can reach the
     * InappPurchaseActivity methods.
     */
    final InappPurchaseActivity activity;
    
    public ActivityPurchaseObserver(InappPurchaseActivity activity, Handler handler) {
        super(activity, handler);
        this.activity = activity;
    }
    
    @Override
    public void onBillingSupported(boolean supported) {
        Log.i("Object Selector Activity", "supported: " + supported);
        if (supported) {
            activity.checkFullPurchase();
        } else {
            activity.showError();
        }
    }
    
    @Override
    public void onPurchaseStateChanged(PurchaseState purchaseState, String itemId, int quantity, long purchaseTime, String developerPayload) {
        Log.i("Object Selector Activity", "onPurchaseStateChange() itemId: " + itemId + " " + purchaseState);
        
        // Only PURCHASED, CANCELED and REFUNDED are acted on, and any other state is ignored. A
        // cancel reaches both onPurchaseDenied and onPurchaseFailed, while a refund reaches only
        // onPurchaseFailed.
        switch (purchaseState) {
            case PURCHASED:
                // The full-version flag is set before onPurchaseUnlocked runs, so it is already in
                // place when the activity is notified.
                EditionManager.setFullVersion(activity, true);
                activity.onPurchaseUnlocked();
                break;
            case CANCELED:
                activity.onPurchaseDenied();
                // falls through
            case REFUNDED:
                activity.onPurchaseFailed();
            
        }
        
    }
    
    @Override
    public void onConfirmNotify(ConfirmNotificationsResponse response, ResponseCode responseCode) {

    }
    
    @Override
    public void onRestoreTransactions(RestoreTransactionsRequest request, ResponseCode responseCode) {
        
        Log.e("Object Selector Activity", "Restore transactions responce=" + responseCode);
        
        if (responseCode == ResponseCode.RESULT_OK) {
            Log.d("Object Selector Activity", "completed RestoreTransactions request");
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity
                    .getApplicationContext());
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("db_initialized", true);
            edit.commit();
        } else {
            Log.d("Object Selector Activity", "RestoreTransactions error: " + responseCode);
        }
        Log.e("RestoreTransactions", "Hiding dialog");
        activity.dismissDialog(2);
    }
}
