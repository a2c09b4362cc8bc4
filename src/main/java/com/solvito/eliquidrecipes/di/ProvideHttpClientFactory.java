package com.solvito.eliquidrecipes.di;

import okhttp3.OkHttpClient;

import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;

/**
 * Supplies OkHttpClient built from SessionManager and SSLContext; both providers are resolved on every get.
 */
public final class ProvideHttpClientFactory implements Factory<OkHttpClient> {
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
  public OkHttpClient get() {
    // Settings are resolved before the SSLContext, and both before the module call; a null OkHttpClient
    // raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHttpClient(settingsProvider.get(), sslProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<SessionManager> settingsProvider,
      Provider<SSLContext> sslProvider) {
    return new ProvideHttpClientFactory(module, settingsProvider, sslProvider);
  }
}
