/*
 * Sends a batch of notification ids back to the billing service to confirm them, and returns the
 * request id that the service gives for that call.
 */
package com.ls.gamesupport.inappbilling;

import android.os.Bundle;
import android.os.RemoteException;

class ConfirmNotificationsRequest extends BillingRequest {
       final BillingService service;
       /**
        * Put into the request unchanged, so the caller decides its contents and length.
        */
       final String[] notifyIds;

       public ConfirmNotificationsRequest(final BillingService service,
                     final int requestId, final String[] notifyIds) {
              super(service, requestId);
              this.service = service;
              this.notifyIds = notifyIds;
       }

       @Override
       protected long execute() throws RemoteException {
              final Bundle request = makeRequestBundle("CONFIRM_NOTIFICATIONS");
              request.putStringArray("NOTIFY_IDS", notifyIds);
              final Bundle response = BillingService.marketService.sendBillingRequest(request);
              logResponseCode("confirmNotifications", response);
              // Gives -1 when the response has no REQUEST_ID entry.
              return response.getLong("REQUEST_ID", BillingConstants.noRequestId);
       }

}
