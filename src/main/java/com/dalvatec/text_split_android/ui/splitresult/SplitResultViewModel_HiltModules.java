/*
 * Declares two Dagger modules keyed by SplitResultViewModel's class. KeyModule adds a marker to
 * Hilt's view model key set, and BindsModule puts the assisted SplitResultViewModel.Factory into
 * the assisted map rather than the view model, which needs caller-supplied text.
 */
package com.dalvatec.text_split_android.ui.splitresult;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SplitResultViewModel_HiltModules {
  private SplitResultViewModel_HiltModules() {}

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SplitResultViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelAssistedMap
    @LazyClassKey(SplitResultViewModel.class)
    public abstract Object bind(SplitResultViewModel.Factory factory);

  }
}
