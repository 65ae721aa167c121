package com.ls.gamesupport.inappbilling;

/**
 * This is used as the state of a purchase transaction.
 */
public enum PurchaseState {
       PURCHASED,
       CANCELED,
       REFUNDED;

       /**
        * Out-of-range ordinals, negative or too large, give CANCELED instead of throwing.
        */
       public static PurchaseState fromIndex(final int ordinal) {
              final PurchaseState[] values = values();
              if (ordinal >= 0 && ordinal < values.length) {
                     return values[ordinal];
              }

              return CANCELED;
       }
}
