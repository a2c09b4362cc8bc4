// Stand-in for Play Billing's ConsumeResponseListener, written for this project; the stand-in client never consumes anything.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}
