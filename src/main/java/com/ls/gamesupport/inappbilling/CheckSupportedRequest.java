/*
 * Asks the billing service whether in-app billing is supported and hands the yes or no answer to
 * ResponseHandler. The request is sent through the static marketService of BillingService. It
 * returns the no-request sentinel instead of an id from the response.
 */
package com.ls.gamesupport.inappbilling;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

class CheckSupportedRequest extends BillingRequest {

       final BillingService service;

       public CheckSupportedRequest(final BillingService service) {
              // Passes -1 as the id, the same value as noRequestId.
              super(service, -1);
              this.service = service;
       }

       @Override
       protected long execute() throws RemoteException {
              final Bundle request = makeRequestBundle("CHECK_BILLING_SUPPORTED");
              final Bundle response = BillingService.marketService.sendBillingRequest(request);
              int responseCode = response.getInt("RESPONSE_CODE");

              Log.i("BillingService", "CheckBillingSupported response code: " +
                           ResponseCode.fromIndex(responseCode));

              // Only an exact RESULT_OK counts as supported. The raw code is compared with the
              // ordinal, so ResponseCode's declaration order matters here.
              boolean billingSupported = (responseCode == ResponseCode.RESULT_OK.ordinal());

              ResponseHandler.dispatchBillingSupported(billingSupported);

              return BillingConstants.noRequestId;
       }

}
