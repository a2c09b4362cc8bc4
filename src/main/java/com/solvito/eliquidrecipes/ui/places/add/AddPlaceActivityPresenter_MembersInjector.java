/*
 * Fills the three injected fields of an AddPlaceActivityPresenter from Dagger providers. The
 * providers are stored at construction, either directly or through create. Each injectMembers call
 * asks every provider for a value at that moment, so a presenter receives whatever instances the
 * providers hand out then.
 */
package com.solvito.eliquidrecipes.ui.places.add;

import android.content.Context;

import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPlaceActivityPresenter_MembersInjector implements MembersInjector<AddPlaceActivityPresenter> {
  private final Provider<ApiService> repository;

  private final Provider<Context> context;

  private final Provider<SessionManager> utils;

  public AddPlaceActivityPresenter_MembersInjector(Provider<ApiService> repositoryProvider, Provider<Context> contextProvider, Provider<SessionManager> utilsProvider) {  
      // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
      // stored and fails later at get().
      assert repositoryProvider != null;
      this.repository = repositoryProvider;
      assert contextProvider != null;
      this.context = contextProvider;
      assert utilsProvider != null;
      this.utils = utilsProvider;
  }

  public static MembersInjector<AddPlaceActivityPresenter> create(Provider<ApiService> repositoryProvider, Provider<Context> contextProvider, Provider<SessionManager> utilsProvider) {
      return new AddPlaceActivityPresenter_MembersInjector(repositoryProvider, contextProvider, utilsProvider);
  }

  @Override
  public void injectMembers(AddPlaceActivityPresenter instance) {
      injectPresenter(instance);
  }

  public void injectPresenter(AddPlaceActivityPresenter instance) {
      // A null target is rejected with a message before any provider is asked for a value.
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
      // Note the mapping: repository supplies placeRepository, and utils supplies appUtils.
      instance.placeRepository = repository.get();
      instance.context = context.get();
      instance.appUtils = utils.get();
  }
}
