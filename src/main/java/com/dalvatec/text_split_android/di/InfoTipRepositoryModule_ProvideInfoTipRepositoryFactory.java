/*
 * Supplies an InfoTipRepository with no inputs by delegating to the module singleton, and fails
 * through checkNotNullFromProvides if that returns null.
 */
package com.dalvatec.text_split_android.di;

import com.dalvatec.text_split_android.repositories.InfoTipRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoTipRepositoryModule_ProvideInfoTipRepositoryFactory implements Factory<InfoTipRepository> {
  @Override
  public InfoTipRepository get() {
    return provideInfoTipRepository();
  }

  public static InfoTipRepositoryModule_ProvideInfoTipRepositoryFactory create() {
    // create() returns the one shared factory, which works because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static InfoTipRepository provideInfoTipRepository() {
    return Preconditions.checkNotNullFromProvides(InfoTipRepositoryModule.INSTANCE.provideInfoTipRepository());
  }

  /**
   * The holder class defers building that instance until create() first touches it.
   */
  private static final class InstanceHolder {
    static final InfoTipRepositoryModule_ProvideInfoTipRepositoryFactory INSTANCE = new InfoTipRepositoryModule_ProvideInfoTipRepositoryFactory();
  }
}
