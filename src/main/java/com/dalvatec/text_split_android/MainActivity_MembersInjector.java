/*
 * Fills three MainActivity fields from Dagger providers. injectMembers calls get() once on each
 * provider and passes the result to the matching static setter. Each setter writes the field
 * directly, so those fields must be reachable from this package.
 */
package com.dalvatec.text_split_android;

import com.dalvatec.text_split_android.navigation.CustomNavigator;
import com.dalvatec.text_split_android.repositories.MainActivityRepository;
import com.dalvatec.text_split_android.repositories.ShareTextReceiverRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are held instead of values, so every injectMembers call asks again. Whether the same
   * object comes back depends on the binding's scope.
   */
  private final Provider<CustomNavigator> navHelperProvider;

  private final Provider<MainActivityRepository> mainActivityRepositoryProvider;

  private final Provider<ShareTextReceiverRepository> sharedTextReceiverRepositoryProvider;

  /**
   * Stores the providers without null checks; a null provider fails only when injectMembers runs.
   */
  public MainActivity_MembersInjector(
      Provider<CustomNavigator> navHelperProvider,
      Provider<MainActivityRepository> mainActivityRepositoryProvider,
      Provider<ShareTextReceiverRepository> sharedTextReceiverRepositoryProvider) {
    this.navHelperProvider = navHelperProvider;
    this.mainActivityRepositoryProvider = mainActivityRepositoryProvider;
    this.sharedTextReceiverRepositoryProvider = sharedTextReceiverRepositoryProvider;
  }

  /**
   * Equivalent to the constructor; offered as a static factory.
   */
  public static MembersInjector<MainActivity> create(
      Provider<CustomNavigator> navHelperProvider,
      Provider<MainActivityRepository> mainActivityRepositoryProvider,
      Provider<ShareTextReceiverRepository> sharedTextReceiverRepositoryProvider) {
    return new MainActivity_MembersInjector(navHelperProvider, mainActivityRepositoryProvider, sharedTextReceiverRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Runs in order navHelper, mainActivityRepository, sharedTextReceiverRepository. If a get()
    // throws, the fields after it stay unset.
    injectNavHelper(instance, navHelperProvider.get());
    injectMainActivityRepository(instance, mainActivityRepositoryProvider.get());
    injectSharedTextReceiverRepository(instance, sharedTextReceiverRepositoryProvider.get());
  }

  /**
   * Static, so a component can set one field without building this injector.
   */
  public static void injectNavHelper(MainActivity instance, CustomNavigator navHelper) {
    instance.navHelper = navHelper;
  }

  public static void injectMainActivityRepository(MainActivity instance,
      MainActivityRepository mainActivityRepository) {
    instance.mainActivityRepository = mainActivityRepository;
  }

  public static void injectSharedTextReceiverRepository(MainActivity instance,
      ShareTextReceiverRepository sharedTextReceiverRepository) {
    instance.sharedTextReceiverRepository = sharedTextReceiverRepository;
  }
}
