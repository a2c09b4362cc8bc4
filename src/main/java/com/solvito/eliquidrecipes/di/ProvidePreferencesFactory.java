/*
 * Dagger factory supplying SharedPreferences: each get resolves the Context provider and passes
 * that Context to AppModule.provideSharedPreferences. ProvideSettingsFactory and
 * ProvideIntegerFactory take a Provider<SharedPreferences>, which this class can serve.
 */
package com.solvito.eliquidrecipes.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvidePreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is obtained before the module is called; a null preferences object raises
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      AppModule module, Provider<Context> contextProvider) {
    return new ProvidePreferencesFactory(module, contextProvider);
  }
}
