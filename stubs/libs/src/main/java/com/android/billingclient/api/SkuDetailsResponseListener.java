// Stand-in for Play Billing's SkuDetailsResponseListener, written for this project; it carries no store data.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}
