package com.ls.gamesupport.inappbilling;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Receives the billing results and passes them to the UI.
 */
public abstract class PurchaseObserver
{    
    /**
     * The Activity used to start the billing intents.
     */
    private final Activity activity;
    /**
     * The handler object for posting back to the UI thread.
     */
    private final Handler handler;
    private Method startIntentSenderMethod;
    private static final Class[] startIntentSenderParamTypes = { IntentSender.class, Intent.class,
        int.class, int.class, int.class };
    private Object[] invokeArgs = new Object[5];
    
    public PurchaseObserver(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        bindStartIntentSender();
    }
    
    private void bindStartIntentSender()
    {
        try
        {
            startIntentSenderMethod = activity.getClass().getMethod("startIntentSender", startIntentSenderParamTypes);
        }
        catch (SecurityException e)
        {
            startIntentSenderMethod = null;
        }
        catch (NoSuchMethodException e)
        {
            startIntentSenderMethod = null;
        }
    }
    
    void startPendingIntent(PendingIntent pendingIntent, Intent intent) {
        // Uses Activity.startIntentSender where available, else sends the pending intent directly.
        if(startIntentSenderMethod!=null)
        {
            try {
                invokeArgs[0] = pendingIntent.getIntentSender();
                invokeArgs[1] = intent;
                invokeArgs[2] = Integer.valueOf(0);
                invokeArgs[3] = Integer.valueOf(0);
                invokeArgs[4] = Integer.valueOf(0);
                startIntentSenderMethod.invoke(activity, invokeArgs);
            } catch (Exception e) {
                Log.e("PurchaseObserver", "error starting activity", e);
            }
        }
        else
        {
            try {
                pendingIntent.send(activity, 0, intent);
            } catch (PendingIntent.CanceledException e) {
                Log.e("PurchaseObserver", "error starting activity", e);
            }
        }  
    }
    
    void postPurchaseStateChange(final PurchaseState purchaseState, final String itemId, final int quantity,
            final long purchaseTime, final String developerPayload) {
        handler.post(new PurchaseStateRunnable(this, purchaseState, itemId, quantity, purchaseTime, developerPayload));
    }
    
    
    /**
     * Called with the result of the billing support check.
     * 
     * @param supported true if in-app billing is supported.
     */
    public abstract void onBillingSupported(boolean supported);
    
    /**
     * Called on the UI thread when the state of a purchase changes.
     */
    public abstract void onPurchaseStateChanged(PurchaseState purchaseState, String itemId, int quantity,
            long purchaseTime, String developerPayload);
    
    public abstract void onConfirmNotify(ConfirmNotificationsResponse response, ResponseCode responseCode);
    
    /**
     * Called with the response to a RestoreTransactions request.
     */
    public abstract void onRestoreTransactions(RestoreTransactionsRequest request, ResponseCode responseCode);
}
