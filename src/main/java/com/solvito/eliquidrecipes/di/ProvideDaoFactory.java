/*
 * Dagger factory supplying a TranslationService from NetworkModule.provideTranslateApi; each get
 * calls the module again, and a null result raises NullPointerException.
 */
package com.solvito.eliquidrecipes.di;

import com.solvito.eliquidrecipes.model.api.TranslationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDaoFactory implements Factory<TranslationService> {
  private final NetworkModule module;

  public ProvideDaoFactory(NetworkModule module) {
    // Asserts run only with assertions enabled; otherwise a null module fails later, inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public TranslationService get() {
    return Preconditions.checkNotNull(
        module.provideTranslateApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TranslationService> create(NetworkModule module) {
    return new ProvideDaoFactory(module);
  }
}
