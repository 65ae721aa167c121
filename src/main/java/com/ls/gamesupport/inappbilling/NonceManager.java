package com.ls.gamesupport.inappbilling;

import java.security.SecureRandom;
import java.util.HashSet;

/**
 * Nonces sent with restore requests that the store has not answered yet.
 */
class NonceManager {
       private static final SecureRandom random = new SecureRandom();
       private static final HashSet<Long> knownNonces = new HashSet<Long>();

       static long generateNonce() {
              final long nonce = random.nextLong();
              knownNonces.add(nonce);
              return nonce;
       }

       static void removeNonce(final long nonce) {
              knownNonces.remove(nonce);
       }
}
