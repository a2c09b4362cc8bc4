/*
 * Dagger factory supplying the SSLContext from NetworkModule.provideSslContext, which takes no
 * inputs; ProvideHttpClientFactory accepts a Provider<SSLContext> that this class can fill.
 */
package com.solvito.eliquidrecipes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.SSLContext;

public final class ProvideSslContextFactory implements Factory<SSLContext> {
  private final NetworkModule module;

  public ProvideSslContextFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SSLContext get() {
    // Each get calls the module again; a null result raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSslContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SSLContext> create(NetworkModule module) {
    return new ProvideSslContextFactory(module);
  }
}
