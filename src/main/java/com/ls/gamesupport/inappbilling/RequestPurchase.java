/*
 * Asks the store to buy one product. It sends a REQUEST_PURCHASE bundle with the item id and
 * developer payload, launches the checkout intent the store returns, and hands back the store's
 * request id so that the later response code finds this request.
 */
package com.ls.gamesupport.inappbilling;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

class RequestPurchase extends BillingRequest {
       final String productId;
       final String developerPayload;

       public RequestPurchase(final BillingService service, final String productId,
                     final String developerPayload) {
              super(service, -1);
              this.productId = productId;
              this.developerPayload = developerPayload;
       }

       @Override
       protected long execute() throws RemoteException {
              final Bundle request = makeRequestBundle("REQUEST_PURCHASE");
              request.putString("ITEM_ID", productId);
              request.putString("DEVELOPER_PAYLOAD", developerPayload);
              final Bundle response = BillingService.marketService.sendBillingRequest(request);
              logResponseCode("requestPurchase", response);
              final PendingIntent pendingIntent = response.getParcelable("PURCHASE_INTENT");
              // Without a purchase intent the store refused the request.
              if (pendingIntent == null) {
                     // Returned before any checkout starts.
                     return BillingConstants.noRequestId;
              }
              // The store's checkout screen; its outcome comes back as a purchase state change.
              ResponseHandler.startIntentSender(pendingIntent, new Intent());
              // getLong falls back to noRequestId when the bundle has no REQUEST_ID, the same
              // value a refused request returns.
              return response.getLong("REQUEST_ID", BillingConstants.noRequestId);
       }

}
