/*
 * Builds HomeViewModel for Dagger from two providers, one for the repository and one for the app
 * data store. The providers are stored at construction and only resolved inside get, so no
 * dependency is created until a view model is requested.
 */
package com.selsalix.motionvibe.ui.fragment.home;

import com.selsalix.motionvibe.data.domain.persistent.AppDataStore;
import com.selsalix.motionvibe.data.domain.repository.MotionvibeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<MotionvibeRepository> mvRepoProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public HomeViewModel_Factory(Provider<MotionvibeRepository> mvRepoProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.mvRepoProvider = mvRepoProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public HomeViewModel get() {
    // Resolves the repository first, then the data store, and passes them to newInstance in the
    // HomeViewModel constructor's parameter order.
    return newInstance(mvRepoProvider.get(), appDataStoreProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<MotionvibeRepository> mvRepoProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new HomeViewModel_Factory(mvRepoProvider, appDataStoreProvider);
  }

  public static HomeViewModel newInstance(MotionvibeRepository mvRepo,
      AppDataStore appDataStore) {
    return new HomeViewModel(mvRepo, appDataStore);
  }
}
