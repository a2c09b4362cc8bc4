// Stand-in for Play Billing's SkuDetailsParams, written for this project: holds the ids and type of a query; it validates nothing.
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
    private List<String> skus;
    private String type;

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<String> getSkusList() {
        return skus;
    }

    public String getSkuType() {
        return type;
    }

    public static class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skus) {
            params.skus = skus;
            return this;
        }

        public Builder setType(String type) {
            params.type = type;
            return this;
        }

        public SkuDetailsParams build() {
            return params;
        }
    }
}
