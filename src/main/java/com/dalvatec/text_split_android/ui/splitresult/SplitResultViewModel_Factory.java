/*
 * Turns a caller-supplied string plus five provider-held dependencies into a SplitResultViewModel.
 * The constructor and static create only store the providers, so nothing is resolved until get
 * runs. At that point each provider is asked once, and the results are passed with the text to
 * newInstance, which calls the view model constructor directly. SplitResultViewModel_Factory_Impl
 * wraps an instance of this class and forwards its create(String) here.
 */
package com.dalvatec.text_split_android.ui.splitresult;

import android.content.Context;

import com.dalvatec.text_split_android.navigation.CustomNavigator;
import com.dalvatec.text_split_android.repositories.AppConfigRepository;
import com.dalvatec.text_split_android.repositories.InfoTipRepository;
import com.dalvatec.text_split_android.repositories.MainActivityRepository;

import dagger.internal.Provider;

/**
 * Builds a SplitResultViewModel from text given by the caller plus five dependencies taken from
 * providers. The text cannot come from the graph.
 */
public final class SplitResultViewModel_Factory {
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<CustomNavigator> navigatorProvider;

  private final Provider<InfoTipRepository> infoTipRepositoryProvider;

  private final Provider<MainActivityRepository> mainActivityProvider;

  private final Provider<Context> contextProvider;

  public SplitResultViewModel_Factory(Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<CustomNavigator> navigatorProvider,
      Provider<InfoTipRepository> infoTipRepositoryProvider,
      Provider<MainActivityRepository> mainActivityProvider, Provider<Context> contextProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.infoTipRepositoryProvider = infoTipRepositoryProvider;
    this.mainActivityProvider = mainActivityProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves all five providers on every call, so two calls yield two view models that share a
   * dependency only if its provider returns the same object; a provider that throws ends the call
   * before any view model exists.
   */
  public SplitResultViewModel get(String text) {
    return newInstance(text, appConfigRepositoryProvider.get(), navigatorProvider.get(), infoTipRepositoryProvider.get(), mainActivityProvider.get(), contextProvider.get());
  }

  public static SplitResultViewModel_Factory create(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<CustomNavigator> navigatorProvider,
      Provider<InfoTipRepository> infoTipRepositoryProvider,
      Provider<MainActivityRepository> mainActivityProvider, Provider<Context> contextProvider) {
    return new SplitResultViewModel_Factory(appConfigRepositoryProvider, navigatorProvider, infoTipRepositoryProvider, mainActivityProvider, contextProvider);
  }

  /**
   * Needs no providers, so a caller already holding the values can build the view model directly;
   * the arguments go to the constructor in the same order they arrive.
   */
  public static SplitResultViewModel newInstance(String text, AppConfigRepository appConfigRepository,
      CustomNavigator navigator, InfoTipRepository infoTipRepository,
      MainActivityRepository mainActivity, Context context) {
    return new SplitResultViewModel(text, appConfigRepository, navigator, infoTipRepository, mainActivity, context);
  }
}
