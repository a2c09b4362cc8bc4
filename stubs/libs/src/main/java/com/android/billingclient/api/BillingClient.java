// Stand-in for Play Billing's BillingClient (1.x API), written for this project: there is no store, so it answers unpaid (no purchases; every purchase flow ends USER_CANCELED).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    /** Price shown for every product: the store that would set it is absent. */
    private static final String PRICE = "n/a";

    public interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        new Handler(Looper.getMainLooper()).post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    public void endConnection() {
        ready = false;
    }

    private int responseCode() {
        return ready ? BillingResponse.OK : BillingResponse.SERVICE_DISCONNECTED;
    }

    /** Every requested id comes back as a product priced PRICE, so the app can show it. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onSkuDetailsResponse(responseCode(), null);
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.getSkusList())
                details.add(new SkuDetails(new JSONObject().put("productId", sku)
                        .put("type", params.getSkuType()).put("price", PRICE).toString()));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        responseListener.onSkuDetailsResponse(BillingResponse.OK, details);
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(responseCode(), ready ? new ArrayList<Purchase>() : null);
    }

    /** The flow never completes as paid: the listener is told the user canceled it. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        Log.d("BillingClient", "no store: purchase of " + params.getSku() + " canceled");
        listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
        return responseCode();
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener responseListener) {
        responseListener.onConsumeResponse(BillingResponse.ITEM_NOT_OWNED, purchaseToken);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
