/*
 * Sends billing requests to the store's service over a bound connection. A request runs at once
 * while the binder is held; otherwise it is queued while binding and run in order when
 * onServiceConnected arrives. Requests that return an id wait in sentRequests until
 * BillingReceiver delivers that id's response code. The store's signed purchase data is parsed
 * here into one purchase state change per order. The binder, the queue and the id map are static,
 * so every instance and request share them.
 */
package com.ls.gamesupport.inappbilling;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.android.vending.billing.IMarketBillingService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Binds to the store's billing service and sends it the requests; BillingReceiver hands the
 * store's answers back here.
 */
public class BillingService extends Service implements ServiceConnection {

       /**
        * Null while unbound or disconnected, after unbind, or after a request's call throws;
        * BillingRequest checks it to choose between running at once and binding first.
        */
       static IMarketBillingService marketService;
       /**
        * Requests waiting for the connection, drained first-in first-out in onServiceConnected.
        */
       private static final LinkedList<BillingRequest> pendingRequests = new LinkedList<BillingRequest>();
       /**
        * Keyed by the store's request id; an entry is removed when its response code arrives, so a
        * second code for the same id finds nothing and is ignored.
        */
       static final HashMap<Long, BillingRequest> sentRequests = new HashMap<Long, BillingRequest>();

       /**
        * A BillingService made with new has no base context until this runs, and bindService and
        * getPackageName need one, so call it before any request.
        */
       public void setContext(final Context context) {
              attachBaseContext(context);
       }

       @Override
       public IBinder onBind(final Intent intent) {
              // Nothing binds to this service; it only binds out to the store.
              return null;
       }

       public boolean checkBillingSupported() {
              return new CheckSupportedRequest(this).runRequest();
       }

       public boolean requestPurchase(final String productId, final String developerPayload) {
              return new RequestPurchase(this, productId, developerPayload).runRequest();
       }

       public boolean restoreTransactions() {
              return new RestoreTransactionsRequest(this).runRequest();
       }

       boolean bindAndQueue(final BillingRequest request) {
              final Intent intent = new Intent("com.android.vending.billing.MarketBillingService.BIND")
                           .setPackage("com.android.vending");
              // The request is queued only when binding has started; if binding fails it is
              // dropped and the caller gets false.
              if (bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                     pendingRequests.add(request);
                     return true;
              }
              Log.e("BillingService", "could not bind to the store's billing service");
              return false;
       }

       public void unbind() {
              try {
                     unbindService(this);
              } catch (final IllegalArgumentException e) {
                     // never bound
              }
              marketService = null;
       }

       @Override
       public void onServiceConnected(final ComponentName name, final IBinder service) {
              marketService = IMarketBillingService.Stub.asInterface(service);
              while (!pendingRequests.isEmpty()) {
                     // runIfConnected is used because the binder is now set, so no request binds
                     // again; the queue is emptied whatever each call returns.
                     pendingRequests.removeFirst().runIfConnected();
              }
       }

       @Override
       public void onServiceDisconnected(final ComponentName name) {
              marketService = null;
       }

       static void responseCodeReceived(final long requestId, final ResponseCode responseCode) {
              final BillingRequest request = sentRequests.remove(requestId);
              if (request != null) {
                     request.onResponseCode(responseCode);
              }
       }

       /**
        * Hands each order of the store's signed data on as a purchase state change.
        */
       static void purchaseStateChanged(final Context context, final String signedData) {
              try {
                     final JSONObject data = new JSONObject(signedData);
                     // optLong gives 0 when the data has no nonce; removing a nonce that was never
                     // issued changes nothing.
                     NonceManager.removeNonce(data.optLong("nonce"));
                     final JSONArray orders = data.getJSONArray("orders");
                     for (int i = 0; i < orders.length(); i++) {
                            final JSONObject order = orders.getJSONObject(i);
                            // Each order gets the whole signed data, not just its own part, and
                            // developerPayload is null when the order has none. A JSON error ends
                            // the loop, so with three orders and a bad second one, the first is
                            // already dispatched and the third never is.
                            ResponseHandler.dispatchPurchaseStateChange(context,
                                         PurchaseState.fromIndex(order.getInt("purchaseState")),
                                         order.getString("productId"), signedData,
                                         order.getLong("purchaseTime"),
                                         order.optString("developerPayload", null));
                     }
              } catch (final JSONException e) {
                     Log.e("BillingService", "unreadable purchase data", e);
              }
       }
}
