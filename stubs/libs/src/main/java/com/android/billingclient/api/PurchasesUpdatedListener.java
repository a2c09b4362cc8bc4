// Stand-in for Play Billing's PurchasesUpdatedListener, written for this project; the stand-in client calls it only with USER_CANCELED.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
