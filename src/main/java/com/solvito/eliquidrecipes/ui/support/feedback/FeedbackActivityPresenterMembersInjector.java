/*
 * Fills the three dependency fields of a FeedbackActivityPresenter from Dagger providers. The
 * constructor, or the static create factory, stores one Provider per dependency. injectMembers
 * delegates to injectPresenter, which asks each provider for a value at call time and writes it
 * into the presenter's fields. The presenter object must therefore already exist before injection.
 */
package com.solvito.eliquidrecipes.ui.support.feedback;

import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * {@link FeedbackActivityPresenter} components injections.
 */
public final class FeedbackActivityPresenterMembersInjector implements MembersInjector<FeedbackActivityPresenter> {

    private final Provider<NetworkMonitor> apiClient;

    private final Provider<SessionManager> rxSchedulers;

    private final Provider<ApiService> dataManager;

    /**
     * Create component injections for {@link FeedbackActivityPresenter} object.
     */
    public FeedbackActivityPresenterMembersInjector(Provider<ApiService> provider, Provider<SessionManager> provider1, Provider<NetworkMonitor> provider2) {
        // The assert checks run only when assertions are enabled; with them off a null provider is
        // stored as is and throws NullPointerException on the first injectPresenter call.
        assert provider != null;
        dataManager = provider;

        assert provider1 != null;
        rxSchedulers = provider1;

        assert provider2 != null;
        apiClient = provider2;
    }

    /**
     * Create component injections for {@link FeedbackActivityPresenter} object.
     *
     * @param dataManager    api service.
     * @param rxSchedulers   session manager.
     * @param apiClient      network monitor.
     */
    public static MembersInjector<FeedbackActivityPresenter> create(Provider<ApiService> dataManager, Provider<SessionManager> rxSchedulers, Provider<NetworkMonitor> apiClient) {
        // Argument order is ApiService, SessionManager, then NetworkMonitor providers, the same
        // order the constructor expects.
        return new FeedbackActivityPresenterMembersInjector(dataManager, rxSchedulers, apiClient);
    }

    @Override
    public void injectMembers(FeedbackActivityPresenter presenter) {
        injectPresenter(presenter);
    }

    /**
     * Inject dependencies.
     *
     * @param presenter {@link FeedbackActivityPresenter} object.
     */
    public void injectPresenter(FeedbackActivityPresenter presenter) {
        // Rejects a null presenter before any provider is asked for a value, so no get() runs for
        // a null target.
        if (presenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Each get() runs on every injection, so whether the presenter shares instances with other
        // objects depends on the providers.
        presenter.apiService = dataManager.get();

        presenter.userSession = rxSchedulers.get();

        presenter.connectionManager = apiClient.get();
    }
}
