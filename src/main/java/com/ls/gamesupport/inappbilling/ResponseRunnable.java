/*
 * Runs on a separate thread to pass a purchase state change to ResponseHandler's current observer,
 * if there is one.
 */
package com.ls.gamesupport.inappbilling;

class ResponseRunnable implements Runnable
{
    private final PurchaseState state;
    private final String itemId;
    private final long purchaseTime;
    private final String developerPayload;
    
    
    ResponseRunnable(PurchaseState state, String itemId, long purchaseTime, String developerPayload) {
        this.state = state;
        this.itemId = itemId;
        this.purchaseTime = purchaseTime;
        this.developerPayload = developerPayload;
    }
    
    @Override
    public void run() {
        // Locks the same monitor as setObserver and clearObserver, so the observer cannot change
        // between the check and the call. The quantity passed is always 1.
        synchronized (ResponseHandler.class) {
            if (ResponseHandler.observer != null) {
                ResponseHandler.observer.postPurchaseStateChange(state, itemId, 1, purchaseTime, developerPayload);
            }
        }
    }
}
