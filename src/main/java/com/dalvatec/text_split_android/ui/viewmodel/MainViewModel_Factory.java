/*
 * Builds MainViewModel from four providers. The constructor and static create only store them; get
 * resolves each provider on every call and passes the results to newInstance, which calls the
 * MainViewModel constructor. It takes no caller input, so it implements Factory<MainViewModel>
 * directly instead of being wrapped in an assisted factory.
 */
package com.dalvatec.text_split_android.ui.viewmodel;

import android.content.Context;

import com.dalvatec.text_split_android.navigation.CustomNavigator;
import com.dalvatec.text_split_android.repositories.AppConfigRepository;
import com.dalvatec.text_split_android.repositories.ShareTextReceiverRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<CustomNavigator> navigatorProvider;

  private final Provider<ShareTextReceiverRepository> shareTextReceiverRepositoryProvider;

  private final Provider<Context> contextProvider;

  public MainViewModel_Factory(Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<CustomNavigator> navigatorProvider,
      Provider<ShareTextReceiverRepository> shareTextReceiverRepositoryProvider,
      Provider<Context> contextProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.shareTextReceiverRepositoryProvider = shareTextReceiverRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(appConfigRepositoryProvider.get(), navigatorProvider.get(), shareTextReceiverRepositoryProvider.get(), contextProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<CustomNavigator> navigatorProvider,
      Provider<ShareTextReceiverRepository> shareTextReceiverRepositoryProvider,
      Provider<Context> contextProvider) {
    return new MainViewModel_Factory(appConfigRepositoryProvider, navigatorProvider, shareTextReceiverRepositoryProvider, contextProvider);
  }

  /**
   * Works with values already in hand; the argument order matches the constructor.
   */
  public static MainViewModel newInstance(AppConfigRepository appConfigRepository,
      CustomNavigator navigator, ShareTextReceiverRepository shareTextReceiverRepository,
      Context context) {
    return new MainViewModel(appConfigRepository, navigator, shareTextReceiverRepository, context);
  }
}
