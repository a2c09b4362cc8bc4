/*
 * Injects a TokenUploader with the API service and the session manager. Each is taken from its
 * provider at injection time, not at construction, so repeated injections may receive different
 * instances if the providers create new ones. The constructor's asserts only run with assertions
 * enabled. injectMembers always rejects a null uploader before touching either provider.
 */
package com.solvito.eliquidrecipes.utils;

import com.solvito.eliquidrecipes.model.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModelUtilsMembersInjector implements MembersInjector<TokenUploader> {
  private final Provider<ApiService> repositoryProvider;

  private final Provider<SessionManager> utilsProvider;

  public ModelUtilsMembersInjector(Provider<ApiService> repositoryProvider,
      Provider<SessionManager> utilsProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public void injectMembers(TokenUploader instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = repositoryProvider.get();
    instance.userSession = utilsProvider.get();
  }

  public static MembersInjector<TokenUploader> create(Provider<ApiService> repositoryProvider,
      Provider<SessionManager> utilsProvider) {
    return new ModelUtilsMembersInjector(repositoryProvider, utilsProvider);
  }
}
