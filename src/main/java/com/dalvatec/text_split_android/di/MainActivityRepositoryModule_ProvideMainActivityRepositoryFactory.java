/*
 * Supplies a MainActivityRepository by calling the module singleton's provide method, and
 * checkNotNullFromProvides turns a null result into an exception instead of passing it on.
 */
package com.dalvatec.text_split_android.di;

import com.dalvatec.text_split_android.repositories.MainActivityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityRepositoryModule_ProvideMainActivityRepositoryFactory implements Factory<MainActivityRepository> {
  @Override
  public MainActivityRepository get() {
    // get() holds no state and simply forwards to the static method, so every call runs the module
    // method again.
    return provideMainActivityRepository();
  }

  public static MainActivityRepositoryModule_ProvideMainActivityRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainActivityRepository provideMainActivityRepository() {
    return Preconditions.checkNotNullFromProvides(MainActivityRepositoryModule.INSTANCE.provideMainActivityRepository());
  }

  private static final class InstanceHolder {
    static final MainActivityRepositoryModule_ProvideMainActivityRepositoryFactory INSTANCE = new MainActivityRepositoryModule_ProvideMainActivityRepositoryFactory();
  }
}
