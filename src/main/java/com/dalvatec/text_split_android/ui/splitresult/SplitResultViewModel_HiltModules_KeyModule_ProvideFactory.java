/*
 * Exposes KeyModule's marker as a Dagger Factory<Boolean>; get and provide both return the
 * module's true value.
 */
package com.dalvatec.text_split_android.ui.splitresult;

import dagger.internal.Factory;

public final class SplitResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SplitResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SplitResultViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building the shared instance until create is first called, and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final SplitResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplitResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
