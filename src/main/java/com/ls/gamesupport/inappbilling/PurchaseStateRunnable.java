/*
 * Carries one purchase state change to a PurchaseObserver so it can be posted to a Handler and
 * replayed there.
 */
package com.ls.gamesupport.inappbilling;

class PurchaseStateRunnable implements Runnable
{
    final PurchaseObserver observer;
    private final PurchaseState state;
    private final String itemId;
    private final int quantity;
    private final long purchaseTime;
    /**
     * Receives the developer payload from postPurchaseStateChange and is passed on as the last
     * argument of onPurchaseStateChanged.
     */
    private final String signedData;
    
    PurchaseStateRunnable(PurchaseObserver observer, PurchaseState state, String itemId, int quantity,
            long purchaseTime, String signedData) {
        this.observer = observer;
        this.state = state;
        this.itemId = itemId;
        this.quantity = quantity;
        this.purchaseTime = purchaseTime;
        this.signedData = signedData;
    }
    
    @Override
    public void run() {
        observer.onPurchaseStateChanged(state, itemId, quantity, purchaseTime, signedData);
    }
}
