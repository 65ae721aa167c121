/*
 * Maps raw integer result codes from the server to named results by position.
 */
package com.ls.gamesupport.inappbilling;

/**
 * Result code of server.
 */
public enum ResponseCode {
       /**
        * The order of these constants gives their codes: 0 is RESULT_OK, and callers compare raw
        * codes with ordinal values.
        */
       RESULT_OK,
       RESULT_USER_CANCELED,
       RESULT_SERVICE_UNAVAILABLE,
       RESULT_BILLING_UNAVAILABLE,
       RESULT_ITEM_UNAVAILABLE,
       RESULT_DEVELOPER_ERROR,
       RESULT_ERROR;

       public static ResponseCode fromIndex(final int responseCode) {
              final ResponseCode[] values = values();
              // Out-of-range codes become RESULT_ERROR. For example, 7 or -1 gives RESULT_ERROR,
              // and 2 gives RESULT_SERVICE_UNAVAILABLE.
              return responseCode >= 0 && responseCode < values.length ? values[responseCode] : RESULT_ERROR;
       }
}
