/*
 * Dagger factory supplying a SessionManager made by AppModule.provideSettings from the
 * SharedPreferences given by prefsProvider. ProvideHttpClientFactory takes a
 * Provider<SessionManager>, so this factory can feed the HTTP client setup.
 */
package com.solvito.eliquidrecipes.di;

import android.content.SharedPreferences;

import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSettingsFactory implements Factory<SessionManager> {
  private final AppModule module;

  private final Provider<SharedPreferences> prefsProvider;

  public ProvideSettingsFactory(AppModule module, Provider<SharedPreferences> prefsProvider) {
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SessionManager get() {
    // Preferences are resolved on each get before the module call; a null SessionManager raises
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSettings(prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionManager> create(
      AppModule module, Provider<SharedPreferences> prefsProvider) {
    return new ProvideSettingsFactory(module, prefsProvider);
  }
}
