/*
 * Injects the single BillingManager dependency into a FeaturePaymentRequiredDialog. The provider
 * is kept from construction, and each injectMembers call stores its get() result in the dialog's
 * purchaseRepository field.
 */
package com.solvito.eliquidrecipes.ui.dialog.feature;

import com.solvito.eliquidrecipes.model.feature.BillingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeaturePaymentRequiredDialog_MembersInjector implements MembersInjector<FeaturePaymentRequiredDialog> {
    private final Provider<BillingManager> purchaseRepositoryProvider;

    public FeaturePaymentRequiredDialog_MembersInjector(Provider<BillingManager> purchaseRepositoryProvider) {
        assert purchaseRepositoryProvider != null;
        this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    }

    public static MembersInjector<FeaturePaymentRequiredDialog> create(Provider<BillingManager> purchaseRepositoryProvider) {
        return new FeaturePaymentRequiredDialog_MembersInjector(purchaseRepositoryProvider);
    }

    @Override
    public void injectMembers(FeaturePaymentRequiredDialog instance) {
        // A null dialog raises NullPointerException before the provider is asked for a value; the
        // constructor's assert checks the provider only when assertions are enabled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.billingManager = purchaseRepositoryProvider.get();
        }
    }
}
