/*
 * Supplies an AppConfigRepository through Dagger's Factory interface: get() pulls a Context from
 * the stored provider and hands it to the module's provide method. The static
 * provideAppConfigRepository lets callers build the repository without a factory instance, and
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.dalvatec.text_split_android.di;

import android.content.Context;

import com.dalvatec.text_split_android.repositories.AppConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppConfigRepositoryModule_ProvideAppConfigRepositoryFactory implements Factory<AppConfigRepository> {
  private final Provider<Context> contextProvider;

  public AppConfigRepositoryModule_ProvideAppConfigRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfigRepository get() {
    // Each get() asks contextProvider again, so the factory itself caches nothing between calls.
    return provideAppConfigRepository(contextProvider.get());
  }

  public static AppConfigRepositoryModule_ProvideAppConfigRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new AppConfigRepositoryModule_ProvideAppConfigRepositoryFactory(contextProvider);
  }

  public static AppConfigRepository provideAppConfigRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(AppConfigRepositoryModule.INSTANCE.provideAppConfigRepository(context));
  }
}
