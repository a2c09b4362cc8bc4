/*
 * Fills the apiService and connectionManager fields of a step 3 reset-password presenter from two
 * providers given at construction. create builds an injector. injectMembers casts any object to
 * ResetPasswordStep3FragmentPresenter and delegates to injectPresenter, so an object of another
 * type throws ClassCastException.
 */
package com.solvito.eliquidrecipes.ui.user.password.step3;

import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordStep3PresenterInjector implements MembersInjector {
  private final Provider<ApiService> repositoryProvider;
  private final Provider<NetworkMonitor> errorHandlerProvider;

  @Override
  public void injectMembers(Object instance) {
    injectPresenter((ResetPasswordStep3FragmentPresenter) instance);
  }

  public ResetPasswordStep3PresenterInjector(Provider<ApiService> repositoryProvider,
      Provider<NetworkMonitor> errorHandlerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails at get()
    // inside injectPresenter.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<ResetPasswordStep3FragmentPresenter> create(
      Provider<ApiService> repositoryProvider,
      Provider<NetworkMonitor> errorHandlerProvider) {
    return new ResetPasswordStep3PresenterInjector(repositoryProvider, errorHandlerProvider);
  }

  public void injectPresenter(ResetPasswordStep3FragmentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are asked again on every call, so sharing between presenters depends on what
    // they return.
    instance.apiService = repositoryProvider.get();
    instance.connectionManager = errorHandlerProvider.get();
  }
}
