package com.solvito.eliquidrecipes.model.cipher;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the String from the provider into the key field of a CipherDatabaseHelper; any
 * other instance type fails the cast.
 */
public final class StringFieldMembersInjector implements MembersInjector {
    private final Provider<String> provider;

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException if the instance is not a CipherDatabaseHelper.
        injectString((CipherDatabaseHelper) instance);
    }

    public StringFieldMembersInjector(Provider<String> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<CipherDatabaseHelper> create(Provider<String> provider) {
        return new StringFieldMembersInjector(provider);
    }

    public void injectString(CipherDatabaseHelper instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A fresh provider.get() is read on every injection, so each call may assign a
            // different value.
            instance.key = provider.get();
        }
    }
}
