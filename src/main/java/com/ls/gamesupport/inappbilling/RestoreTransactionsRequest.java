/*
 * Asks the billing service to restore past transactions, using a freshly generated nonce. The
 * result is routed to ResponseHandler. If the remote call fails, the nonce is removed from
 * NonceManager.
 */
package com.ls.gamesupport.inappbilling;

import android.os.Bundle;
import android.os.RemoteException;

public class RestoreTransactionsRequest extends BillingRequest {
       final BillingService service;
       /**
        * Kept in a field so that onRemoteException can remove the same nonce that execute
        * generated.
        */
       long nonce;

       public RestoreTransactionsRequest(final BillingService service) {
              super(service, -1);
              this.service = service;
       }

       @Override
       protected long execute() throws RemoteException {
              // A new nonce is generated on each execute, before the request is built.
              nonce = NonceManager.generateNonce();
              final Bundle request = makeRequestBundle("RESTORE_TRANSACTIONS");
              request.putLong("NONCE", nonce);
              final Bundle response = BillingService.marketService.sendBillingRequest(request);
              logResponseCode("restoreTransactions", response);

              // Gives -1 when the response has no REQUEST_ID entry.
              return response.getLong("REQUEST_ID", BillingConstants.noRequestId);
       }

       @Override
       protected void onRemoteException(final RemoteException e) {
              super.onRemoteException(e);
              // The base class handling runs first, then the nonce generated in execute is
              // discarded.
              NonceManager.removeNonce(nonce);
       }

       @Override
       protected void onResponseCode(final ResponseCode responseCode) {
              // Passes the service and this request along so ResponseHandler can match the restore
              // response.
              ResponseHandler.dispatchRestoreTransactions(service, this, responseCode);
       }

}
