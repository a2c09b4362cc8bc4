/*
 * Fills the three injectable fields of a PlaceDetailsActivityPresenter from providers kept since
 * construction. Either create or the constructor stores them, and each injectMembers call takes
 * one value from each provider and assigns it.
 */
package com.solvito.eliquidrecipes.ui.places.details;

import android.content.Context;

import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaceDetailsActivityPresenter_MembersInjector
    implements MembersInjector<PlaceDetailsActivityPresenter> {
  private final Provider<ApiService> repositoryProvider;
  private final Provider<Context> contextProvider;
  private final Provider<SessionManager> utilsProvider;

  public PlaceDetailsActivityPresenter_MembersInjector(
      Provider<ApiService> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<SessionManager> utilsProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and only fails later, at get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<PlaceDetailsActivityPresenter> create(
      Provider<ApiService> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<SessionManager> utilsProvider) {
    return new PlaceDetailsActivityPresenter_MembersInjector(
        repositoryProvider, contextProvider, utilsProvider);
  }

  @Override
  public void injectMembers(PlaceDetailsActivityPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether presenters share one ApiService, Context or
    // SessionManager depends on the providers passed in.
    instance.apiService = repositoryProvider.get();
    instance.context = contextProvider.get();
    instance.session = utilsProvider.get();
  }
}
