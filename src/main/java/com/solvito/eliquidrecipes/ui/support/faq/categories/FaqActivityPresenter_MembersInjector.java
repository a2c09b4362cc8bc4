/*
 * Fills the apiService, context and connectionManager fields of an already built
 * FaqActivityPresenter from three providers captured at construction or through create. The
 * providers are asked for values only when injectMembers runs, so injection must happen before the
 * presenter reads those fields.
 */
package com.solvito.eliquidrecipes.ui.support.faq.categories;

import android.content.Context;

import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqActivityPresenter_MembersInjector
        implements MembersInjector<FaqActivityPresenter> 
{
    private final Provider<ApiService> dataRepository;

    private final Provider<Context> context;

    private final Provider<NetworkMonitor> appRouter;

    public FaqActivityPresenter_MembersInjector (
            Provider<ApiService> dataRepositoryProvider,
            Provider<Context> contextProvider,
            Provider<NetworkMonitor> appRouterProvider)
    {
        // These null checks depend on assertions being enabled; if they are off, a null provider
        // is kept and fails with a NullPointerException on its get call during injection.
        assert dataRepositoryProvider != null;
        this.dataRepository = dataRepositoryProvider;
        assert contextProvider != null;
        this.context = contextProvider;
        assert appRouterProvider != null;
        this.appRouter = appRouterProvider;
    }

    public static MembersInjector<FaqActivityPresenter> create (
            Provider<ApiService> dataRepositoryProvider,
            Provider<Context> contextProvider,
            Provider<NetworkMonitor> appRouterProvider)
    {
        return new FaqActivityPresenter_MembersInjector (
                dataRepositoryProvider,
                contextProvider,
                appRouterProvider);
    }

    @Override
    public void injectMembers (FaqActivityPresenter instance)
    {
        if (instance == null)
        {
            throw new NullPointerException ("Cannot inject members into a null reference");
        }
        instance.apiService = dataRepository.get ();
        instance.context = context.get ();
        // The NetworkMonitor provider held in appRouter supplies connectionManager, despite the
        // field's name.
        instance.connectionManager = appRouter.get ();
    }
}
