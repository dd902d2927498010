/*
 * Registers InfoTipsViewModel with Hilt's view model lookup through two Dagger modules that share
 * the same class key.
 */
package com.dalvatec.text_split_android.ui.infotips;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InfoTipsViewModel_HiltModules {
  private InfoTipsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps InfoTipsViewModel's class key to the instance as a ViewModel in the HiltViewModelMap.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(InfoTipsViewModel.class)
    public abstract ViewModel binds(InfoTipsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class key to the key set, and the value true only records that the key is present.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(InfoTipsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
