/*
 * Dagger members injector that sets IntroFragmentPresenter's preferences field from a
 * SharedPreferences provider; create wraps the provider, and each injectMembers call reads from it
 * again.
 */
package com.solvito.eliquidrecipes.ui.places.intro;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

// Injection adapter for com.solvito.eliquidrecipes.ui.places.intro.IntroFragmentPresenter
public final class IntroFragmentPresenter_MembersInjector implements MembersInjector<IntroFragmentPresenter> {
  private final Provider<SharedPreferences> preferencesProvider;

  public IntroFragmentPresenter_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<IntroFragmentPresenter> create(Provider<SharedPreferences> preferencesProvider) {
    return new IntroFragmentPresenter_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(IntroFragmentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each call rather than once in the constructor, so each presenter
    // gets whatever the provider returns at that moment.
    instance.preferences = preferencesProvider.get();
  }
}
