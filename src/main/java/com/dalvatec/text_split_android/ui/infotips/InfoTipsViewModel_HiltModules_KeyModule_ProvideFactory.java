/*
 * Exposes InfoTipsViewModel_HiltModules.KeyModule.provide() through the Factory interface as one
 * shared stateless instance, so the key-set entry resolves like other bindings.
 */
package com.dalvatec.text_split_android.ui.infotips;

import dagger.internal.Factory;

public final class InfoTipsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true from provide() is boxed to Boolean.
    return provide();
  }

  public static InfoTipsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InfoTipsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InfoTipsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InfoTipsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
