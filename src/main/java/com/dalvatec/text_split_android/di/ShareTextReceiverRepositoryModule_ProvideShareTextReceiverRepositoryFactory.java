/*
 * Supplies a ShareTextReceiverRepository: get() and the static provide method both end in the
 * module singleton, whose result is null-checked before it is returned.
 */
package com.dalvatec.text_split_android.di;

import com.dalvatec.text_split_android.repositories.ShareTextReceiverRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareTextReceiverRepositoryModule_ProvideShareTextReceiverRepositoryFactory implements Factory<ShareTextReceiverRepository> {
  @Override
  public ShareTextReceiverRepository get() {
    return provideShareTextReceiverRepository();
  }

  public static ShareTextReceiverRepositoryModule_ProvideShareTextReceiverRepositoryFactory create(
      ) {
    // The no-argument create() returns a shared instance, and a second factory would behave the
    // same because the class has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static ShareTextReceiverRepository provideShareTextReceiverRepository() {
    return Preconditions.checkNotNullFromProvides(ShareTextReceiverRepositoryModule.INSTANCE.provideShareTextReceiverRepository());
  }

  /**
   * The JVM initializes INSTANCE once, thread-safely, on the first access to InstanceHolder.
   */
  private static final class InstanceHolder {
    static final ShareTextReceiverRepositoryModule_ProvideShareTextReceiverRepositoryFactory INSTANCE = new ShareTextReceiverRepositoryModule_ProvideShareTextReceiverRepositoryFactory();
  }
}
