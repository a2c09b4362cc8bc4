/*
 * Sets the context field of a BitmapEditor from a Context provider, fetching a value on every
 * injectMembers call. A null editor throws NullPointerException, while a null provider is caught
 * only by an assert.
 */
package com.solvito.eliquidrecipes.utils;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContextMembersInjector implements MembersInjector<BitmapEditor> {
  private final Provider<Context> contextProvider;

  public ContextMembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(BitmapEditor instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static MembersInjector<BitmapEditor> create(Provider<Context> contextProvider) {
    return new ContextMembersInjector(contextProvider);
  }
}
