package com.ls.gamesupport.inappbilling;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

/**
 * A request to the store's billing service. It runs at once while the service is bound;
 * otherwise the service is bound and the request runs when the connection is made.
 */
public abstract class BillingRequest {

       private final BillingService service;

       public BillingRequest(final BillingService service, final int startId) {
              this.service = service;
       }

       /**
        * False only when the store's billing service can't be bound or the call fails.
        */
       boolean runRequest() {
              if (BillingService.marketService != null) {
                     return runIfConnected();
              }
              return service.bindAndQueue(this);
       }

       boolean runIfConnected() {
              try {
                     final long requestId = execute();
                     // The answer arrives later under this id, in a RESPONSE_CODE broadcast.
                     if (requestId >= 0) {
                            BillingService.sentRequests.put(requestId, this);
                     }
                     return true;
              } catch (final RemoteException e) {
                     onRemoteException(e);
                     return false;
              }
       }

       protected Bundle makeRequestBundle(final String method) {
              final Bundle request = new Bundle();
              request.putString("BILLING_REQUEST", method);
              request.putInt("API_VERSION", 1);
              request.putString("PACKAGE_NAME", service.getPackageName());
              return request;
       }

       protected void logResponseCode(final String method, final Bundle response) {
              Log.i("BillingService", method + " received " +
                           ResponseCode.fromIndex(response.getInt("RESPONSE_CODE")));
       }

       protected abstract long execute() throws RemoteException;

       protected void onRemoteException(final RemoteException e) {
              Log.w("BillingService", "remote billing service crashed", e);
              BillingService.marketService = null;
       }

       protected void onResponseCode(final ResponseCode responseCode) {
       }
}
