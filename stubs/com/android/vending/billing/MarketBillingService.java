/*
 * Answers billing requests in this process from static switches that all instances share; after
 * the support check, each request takes the next request id, and replies are posted to the main
 * looper so their broadcasts come after sendBillingRequest returns.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the store app's in-app billing service (the device's store, not served). It answers
 * requests as the store does: a response code, a request id, a purchase intent, and later the
 * RESPONSE_CODE and PURCHASE_STATE_CHANGED broadcasts. No purchase is ever paid: it ends as
 * cancelled unless a test's own call to setPaid(true) says the buyer paid. It holds no key.
 * Robolectric hands it to bindService for the store's intent, as the device would.
 */
public class MarketBillingService extends IMarketBillingService.Stub {
    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_BILLING_UNAVAILABLE = 3;
    private static final int PURCHASED = 0;
    private static final int CANCELED = 1;

    private static boolean supported = true;
    private static boolean paid = false;
    private static long lastRequestId = 0;
    private static final Set<String> owned = new HashSet<String>();

    /** Only a test calls this. */
    public static void setPaid(boolean buyerPays) {
        paid = buyerPays;
    }

    /** Only a test calls this. */
    public static void setSupported(boolean billingSupported) {
        supported = billingSupported;
    }

    private final Context context;

    public MarketBillingService(Context context) {
        this.context = context;
    }

    @Override
    public Bundle sendBillingRequest(Bundle request) {
        String method = request.getString("BILLING_REQUEST");
        String packageName = request.getString("PACKAGE_NAME");
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", supported ? RESULT_OK : RESULT_BILLING_UNAVAILABLE);
        if (!supported || "CHECK_BILLING_SUPPORTED".equals(method)) {
            return response;
        }
        long requestId = ++lastRequestId;
        response.putLong("REQUEST_ID", requestId);
        if ("REQUEST_PURCHASE".equals(method)) {
            String itemId = request.getString("ITEM_ID");
            Intent checkout = new Intent("com.android.vending.billing.CHECKOUT").setPackage(packageName);
            response.putParcelable("PURCHASE_INTENT",
                    PendingIntent.getBroadcast(context, 0, checkout, PendingIntent.FLAG_IMMUTABLE));
            // Unlike the store, this stub shows no checkout screen and charges nothing; the
            // outcome comes only from setPaid.
            if (paid) {
                owned.add(itemId);
            }
            String order = order(packageName, itemId, paid ? PURCHASED : CANCELED,
                    request.getString("DEVELOPER_PAYLOAD"));
            reply(packageName, requestId, paid ? RESULT_OK : RESULT_USER_CANCELED, 0, order);
        } else if ("RESTORE_TRANSACTIONS".equals(method)) {
            StringBuilder orders = new StringBuilder();
            for (String itemId : owned) {
                orders.append(orders.length() == 0 ? "" : ",").append(order(packageName, itemId, PURCHASED, null));
            }
            reply(packageName, requestId, RESULT_OK, request.getLong("NONCE"), orders.length() == 0 ? null : orders.toString());
        } else {
            reply(packageName, requestId, RESULT_OK, 0, null);
        }
        return response;
    }

    private static String order(String packageName, String itemId, int state, String payload) {
        try {
            JSONObject order = new JSONObject();
            order.put("notificationId", "n" + lastRequestId);
            order.put("orderId", "o" + lastRequestId);
            order.put("packageName", packageName);
            order.put("productId", itemId);
            order.put("purchaseTime", System.currentTimeMillis());
            order.put("purchaseState", state);
            order.put("developerPayload", payload);
            return order.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends the answers after the request returns, as the store does. */
    private void reply(final String packageName, final long requestId, final int responseCode,
            final long nonce, final String orders) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent response = new Intent("com.android.vending.billing.RESPONSE_CODE").setPackage(packageName);
                response.putExtra("request_id", requestId);
                response.putExtra("response_code", responseCode);
                context.sendBroadcast(response);
                if (orders != null) {
                    Intent state = new Intent("com.android.vending.billing.PURCHASE_STATE_CHANGED").setPackage(packageName);
                    try {
                        JSONObject data = new JSONObject();
                        data.put("nonce", nonce);
                        data.put("orders", new JSONArray("[" + orders + "]"));
                        // Unlike the store, which signs this data, the stub sends no
                        // inapp_signature extra with it.
                        state.putExtra("inapp_signed_data", data.toString());
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    context.sendBroadcast(state);
                }
            }
        });
    }
}
