/*
 * Turns the store's two billing broadcasts into calls on BillingService: signed purchase data
 * becomes purchase state changes, and a response code goes to the request that was sent under its
 * id.
 */
package com.ls.gamesupport.inappbilling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the store's answers and hands them to BillingService.
 */
public class BillingReceiver extends BroadcastReceiver {

       @Override
       public void onReceive(final Context context, final Intent intent) {
              final String action = intent.getAction();
              if ("com.android.vending.billing.PURCHASE_STATE_CHANGED".equals(action)) {
                     BillingService.purchaseStateChanged(context,
                                  intent.getStringExtra("inapp_signed_data"));
              } else if ("com.android.vending.billing.RESPONSE_CODE".equals(action)) {
                     // A missing request_id reads as -1, which matches no sent request, since only
                     // ids of zero or more are stored.
                     BillingService.responseCodeReceived(intent.getLongExtra("request_id", -1),
                                  ResponseCode.fromIndex(intent.getIntExtra("response_code", -1)));
              }
       }
}
