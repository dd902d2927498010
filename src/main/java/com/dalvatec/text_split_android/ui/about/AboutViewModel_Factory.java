/*
 * Builds AboutViewModel objects from three injected dependencies: a CustomNavigator, a Context and
 * a MainActivityRepository. The constructor stores one provider for each. get() resolves all three
 * and passes them to newInstance, which calls the view model constructor with the arguments in
 * that same order. create() is the static entry point for wiring the factory.
 */
package com.dalvatec.text_split_android.ui.about;

import android.content.Context;

import com.dalvatec.text_split_android.navigation.CustomNavigator;
import com.dalvatec.text_split_android.repositories.MainActivityRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<CustomNavigator> navigatorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MainActivityRepository> mainActivityProvider;

  public AboutViewModel_Factory(Provider<CustomNavigator> navigatorProvider,
      Provider<Context> contextProvider,
      Provider<MainActivityRepository> mainActivityProvider) {
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public AboutViewModel get() {
    // The providers are read on every get(), so each view model receives whatever instances those
    // providers return at that moment.
    return newInstance(navigatorProvider.get(), contextProvider.get(), mainActivityProvider.get());
  }

  public static AboutViewModel_Factory create(Provider<CustomNavigator> navigatorProvider,
      Provider<Context> contextProvider,
      Provider<MainActivityRepository> mainActivityProvider) {
    return new AboutViewModel_Factory(navigatorProvider, contextProvider, mainActivityProvider);
  }

  public static AboutViewModel newInstance(CustomNavigator navigator, Context context,
      MainActivityRepository mainActivity) {
    return new AboutViewModel(navigator, context, mainActivity);
  }
}
