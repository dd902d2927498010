/*
 * Builds InfoTipsViewModel objects from a provided InfoTipRepository: get() resolves the provider
 * and passes the repository to newInstance, which invokes the constructor.
 */
package com.dalvatec.text_split_android.ui.infotips;

import com.dalvatec.text_split_android.repositories.InfoTipRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InfoTipsViewModel_Factory implements Factory<InfoTipsViewModel> {
  /**
   * The provider is kept instead of the repository, so each get() fetches the repository anew.
   */
  private final Provider<InfoTipRepository> infoTipRepositoryProvider;

  public InfoTipsViewModel_Factory(Provider<InfoTipRepository> infoTipRepositoryProvider) {
    this.infoTipRepositoryProvider = infoTipRepositoryProvider;
  }

  @Override
  public InfoTipsViewModel get() {
    return newInstance(infoTipRepositoryProvider.get());
  }

  public static InfoTipsViewModel_Factory create(
      Provider<InfoTipRepository> infoTipRepositoryProvider) {
    return new InfoTipsViewModel_Factory(infoTipRepositoryProvider);
  }

  /**
   * Static, so callers that already hold a repository can skip the provider.
   */
  public static InfoTipsViewModel newInstance(InfoTipRepository infoTipRepository) {
    return new InfoTipsViewModel(infoTipRepository);
  }
}
