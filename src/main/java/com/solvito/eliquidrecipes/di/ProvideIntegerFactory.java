/*
 * Dagger factory supplying an Integer from AppModule.provideTheme, which receives the
 * SharedPreferences from prefsProvider; the preferences are resolved anew on each get.
 */
package com.solvito.eliquidrecipes.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideIntegerFactory implements Factory<Integer> {
  private final AppModule module;

  private final Provider<SharedPreferences> prefsProvider;

  public ProvideIntegerFactory(AppModule module, Provider<SharedPreferences> prefsProvider) {
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Integer get() {
    // The boxed Integer is checked for null, so a module returning null throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTheme(prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(AppModule module, Provider<SharedPreferences> prefsProvider) {
    return new ProvideIntegerFactory(module, prefsProvider);
  }
}
