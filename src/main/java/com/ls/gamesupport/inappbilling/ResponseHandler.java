package com.ls.gamesupport.inappbilling;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ResponseHandler
{   
    /**
     * The observer of the running UI, or null.
     */
    static PurchaseObserver observer;
    
    public static synchronized void setObserver(PurchaseObserver observer)
    {
        ResponseHandler.observer = observer;
    }
    
    /**
     * Removes the current observer.
     * 
     * @param observer
     */
    public static synchronized void clearObserver(PurchaseObserver observer)
    {
        ResponseHandler.observer = null;
    }

    public static void dispatchBillingSupported(boolean response)
    {
        if(observer!=null)
            observer.onBillingSupported(response);
    }

    /**
     * Starts a pending intent through the observer, if the UI is running.
     * 
     * @param pendingIntent the pending intent to start.
     * @param intent the intent to start.
     */
    public static void startIntentSender(PendingIntent pendingIntent, Intent intent)
    {
        if (observer == null) {
            Log.d("ResponseHandler", "UI is not running");
        } else {
            observer.startPendingIntent(pendingIntent, intent);
        }
    }

    /**
     * Passes a purchase state change to the observer from a background thread.
     * 
     * @param purchaseState the purchase state of the item.
     * @param itemId the product id of the item.
     * @param signedData the signed data; not used here.
     */
    
    public static void dispatchPurchaseStateChange(Context context, PurchaseState purchaseState, String itemId, String signedData, long purchaseTime, String developerPayload)
    {
        new Thread(new ResponseRunnable(purchaseState, itemId, purchaseTime, developerPayload)).start();
    }

    /**
     * Passes a ConfirmNotifications response to the observer.
     * @param response the response
     * @param responseCode the billing response code
     */
    public static void dispatchConfirmNotify(Context context,
            ConfirmNotificationsResponse response, ResponseCode responseCode) {
        if (observer!=null)
        {
            observer.onConfirmNotify(response, responseCode);
        }
    }
    
    /**
     * Passes a RestoreTransactions response to the observer.
     * @param request the request
     * @param responseCode the billing response code
     */
    public static void dispatchRestoreTransactions(Context context, RestoreTransactionsRequest request, ResponseCode responseCode) {
        if (observer!=null)
        {
            observer.onRestoreTransactions(request, responseCode);
        }
    }
}
