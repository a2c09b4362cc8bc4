/*
 * Fills a UsersActivityPresenter's apiService and connectionManager fields from two providers,
 * with one get() call on each provider per injection. The create method and the constructor only
 * store the providers. injectMembers rejects a null instance and then hands off to
 * injectPresenter, which does the assignment.
 */
package com.solvito.eliquidrecipes.ui.user.list;

import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersActivityPresenter_MembersInjector
        implements MembersInjector<UsersActivityPresenter> {
    private final Provider<ApiService> userRepositoryProvider;
    private final Provider<NetworkMonitor> appRouterProvider;

    public UsersActivityPresenter_MembersInjector(
            Provider<ApiService> userRepositoryProvider,
            Provider<NetworkMonitor> appRouterProvider) {
        // These asserts check only when the JVM has assertions enabled. Otherwise a null provider
        // is stored and fails later, with a NullPointerException inside injectPresenter.
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert appRouterProvider != null;
        this.appRouterProvider = appRouterProvider;
    }

    public static MembersInjector<UsersActivityPresenter> create(
            Provider<ApiService> userRepositoryProvider,
            Provider<NetworkMonitor> appRouterProvider) {
        return new UsersActivityPresenter_MembersInjector(
                userRepositoryProvider, appRouterProvider);
    }

    @Override
    public void injectMembers(UsersActivityPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        injectPresenter(instance);
    }

    /**
     * This method has no null check, so any caller other than injectMembers must pass a non-null
     * instance.
     */
    public void injectPresenter(UsersActivityPresenter instance) {
        instance.apiService = userRepositoryProvider.get();
        instance.connectionManager = appRouterProvider.get();
    }
}
