/*
 * Injects the theme resource and a SharedPreferences instance into an IntroActivity, taking
 * both from providers saved at construction.
 */
package com.solvito.eliquidrecipes.ui.intro;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroActivityInjector implements MembersInjector<IntroActivity> {
  private final Provider<Integer> themeResProvider;
  private final Provider<SharedPreferences> preferencesProvider;

  public IntroActivityInjector(Provider<Integer> themeResProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // These null checks happen only when assertions are enabled, so they are not a guarantee at
    // run time.
    assert themeResProvider != null;
    this.themeResProvider = themeResProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<IntroActivity> create(Provider<Integer> themeResProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new IntroActivityInjector(themeResProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both values are fetched on every call, so an activity injected again receives whatever the
    // providers return at that moment.
    instance.themeRes = themeResProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
