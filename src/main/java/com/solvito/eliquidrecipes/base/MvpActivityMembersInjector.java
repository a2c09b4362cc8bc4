package com.solvito.eliquidrecipes.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the themeRes field of an MvpActivity from the supplied provider; one provider is held for
 * all injections.
 */
public final class MvpActivityMembersInjector implements MembersInjector<MvpActivity> {
  private final Provider<Integer> intProvider;

  @Override
  public void injectMembers(MvpActivity instance) {
    injectActivity(instance);
  }

  public MvpActivityMembersInjector(Provider<Integer> intProvider) {
    assert intProvider != null;
    this.intProvider = intProvider;
  }

  public static MembersInjector<MvpActivity> create(Provider<Integer> intProvider) {
    return new MvpActivityMembersInjector(intProvider);
  }

  /**
   * Rejects a null instance before any field is written, so a partial injection never happens.
   */
  public void injectActivity(MvpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on every injection, so each activity gets whatever value it returns
    // at that moment.
    instance.themeRes = intProvider.get();
  }
}
