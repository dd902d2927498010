/*
 * Adapts SplitResultViewModel_Factory to the SplitResultViewModel.Factory interface: create passes
 * the original text straight to the delegate's get, which resolves the remaining dependencies.
 */
package com.dalvatec.text_split_android.ui.splitresult;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SplitResultViewModel_Factory_Impl implements SplitResultViewModel.Factory {
  private final SplitResultViewModel_Factory delegateFactory;

  SplitResultViewModel_Factory_Impl(SplitResultViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SplitResultViewModel create(String originalText) {
    return delegateFactory.get(originalText);
  }

  /**
   * Both static methods wrap a new adapter in an InstanceFactory, which returns that same adapter
   * on every get; they differ only in the Provider type they return.
   */
  public static Provider<SplitResultViewModel.Factory> create(
      SplitResultViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SplitResultViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SplitResultViewModel.Factory> createFactoryProvider(
      SplitResultViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SplitResultViewModel_Factory_Impl(delegateFactory));
  }
}
