package com.solvito.eliquidrecipes.di;

import c.x;

import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;

/**
 * Supplies x built from SessionManager and SSLContext; both providers are resolved on every get.
 */
public final class ProvideHttpClientFactory implements Factory<x> {
  private final NetworkModule module;

  private final Provider<SessionManager> settingsProvider;

  private final Provider<SSLContext> sslProvider;

  /**
   * Assertions run only when enabled, so null arguments may otherwise pass silently.
   */
  public ProvideHttpClientFactory(
      NetworkModule module,
      Provider<SessionManager> settingsProvider,
      Provider<SSLContext> sslProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert sslProvider != null;
    this.sslProvider = sslProvider;
  }

  @Override
  public x get() {
    // Settings are resolved before the SSLContext, and both before the module call; a null x
    // raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHttpClient(settingsProvider.get(), sslProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<x> create(
      NetworkModule module,
      Provider<SessionManager> settingsProvider,
      Provider<SSLContext> sslProvider) {
    return new ProvideHttpClientFactory(module, settingsProvider, sslProvider);
  }
}
