// Stand-in for Play Billing's BillingClientStateListener, written for this project; the stand-in client never disconnects by itself.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
