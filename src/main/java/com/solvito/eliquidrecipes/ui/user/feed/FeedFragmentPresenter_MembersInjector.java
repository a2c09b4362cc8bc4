/*
 * Fills the three dependency fields of a FeedFragmentPresenter from providers handed in at
 * construction. create only wraps the constructor; injectMembers asks each provider for one value
 * per call and writes it straight into the presenter's fields. The non-null checks are assert
 * statements, so they only run when the JVM has assertions enabled.
 */
package com.solvito.eliquidrecipes.ui.user.feed;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragmentPresenter_MembersInjector 
    implements MembersInjector<FeedFragmentPresenter> {
    private final Provider<ApiService> modelProvider;

    private final Provider<DatabaseDefinition> databaseProvider;

    private final Provider<NetworkMonitor> settingsProvider;

    public FeedFragmentPresenter_MembersInjector(
        Provider<ApiService> modelProvider,
        Provider<DatabaseDefinition> databaseProvider,
        Provider<NetworkMonitor> settingsProvider) {
      assert modelProvider != null;
      this.modelProvider = modelProvider;
      assert databaseProvider != null;
      this.databaseProvider = databaseProvider;
      assert settingsProvider != null;
      this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<FeedFragmentPresenter> create(
        Provider<ApiService> modelProvider,
        Provider<DatabaseDefinition> databaseProvider,
        Provider<NetworkMonitor> settingsProvider) {
      return new FeedFragmentPresenter_MembersInjector(
              modelProvider,
              databaseProvider,
              settingsProvider);
    }

    /**
     * modelProvider feeds apiService, databaseProvider feeds database and settingsProvider feeds
     * connectionManager.
     */
    @Override
    public void injectMembers(FeedFragmentPresenter instance) {
      // A null target fails before any provider is asked for a value.
      if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
      }
      instance.apiService = modelProvider.get();
      instance.database = databaseProvider.get();
      instance.connectionManager = settingsProvider.get();
    }
}
