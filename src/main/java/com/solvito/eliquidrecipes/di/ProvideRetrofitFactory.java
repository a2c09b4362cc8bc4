/*
 * Dagger factory in the network chain: the Retrofit it returns is the kind of input
 * ProvideApiFactory passes to NetworkModule.provideApiService, and its own input can come from
 * ProvideHttpClientFactory, which supplies OkHttpClient.
 */
package com.solvito.eliquidrecipes.di;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies Retrofit built from the OkHttpClient client; the client provider is resolved on every get.
 */
public final class ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public ProvideRetrofitFactory(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // A null Retrofit from the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRetrofit(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new ProvideRetrofitFactory(module, clientProvider);
  }
}
