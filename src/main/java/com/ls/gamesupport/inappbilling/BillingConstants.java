/*
 * Shared sentinel that marks the absence of a request id.
 */
package com.ls.gamesupport.inappbilling;

public class BillingConstants {
       public static long noRequestId = -1;
}
