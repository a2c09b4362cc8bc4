/*
 * Fills a QuestionsActivityPresenter's fields from three Dagger providers. The ApiService goes
 * into apiService, the Context into context, and the NetworkMonitor into connectionManager. create
 * or the constructor keeps the providers, and each injection asks every provider for a value
 * again. Whether instances are shared therefore depends on the bindings behind the providers.
 */
package com.solvito.eliquidrecipes.ui.support.faq.questions;

import android.content.Context;

import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionsActivityPresenterInjector implements MembersInjector<QuestionsActivityPresenter> {

  private final Provider<ApiService> repositoryProvider;
  private final Provider<Context> contextProvider;
  private final Provider<NetworkMonitor> routerProvider;

  public QuestionsActivityPresenterInjector(
      Provider<ApiService> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<NetworkMonitor> routerProvider) {
      // These checks run only when Java assertions are enabled; otherwise a null provider fails
      // later, when get is called on it.
      assert repositoryProvider != null;
      this.repositoryProvider = repositoryProvider;
      assert contextProvider != null;
      this.contextProvider = contextProvider;
      assert routerProvider != null;
      this.routerProvider = routerProvider;
  }

  public static MembersInjector<QuestionsActivityPresenter> create(
      Provider<ApiService> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<NetworkMonitor> routerProvider) {
      return new QuestionsActivityPresenterInjector(repositoryProvider, contextProvider, routerProvider);
  }

  @Override
  public void injectMembers(QuestionsActivityPresenter instance) {
      injectPresenter(instance);
  }

  public void injectPresenter(QuestionsActivityPresenter instance) {
      if (instance == null) {
          // A null target fails at once, before any provider is asked for a value.
          throw new NullPointerException("Cannot inject members into a null reference");
      } else {
          instance.apiService = this.repositoryProvider.get();
          instance.context = this.contextProvider.get();
          instance.connectionManager = this.routerProvider.get();
      }
  }
}
