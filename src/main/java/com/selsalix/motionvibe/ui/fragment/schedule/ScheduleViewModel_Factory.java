/*
 * Creates ScheduleViewModel for Dagger from three providers: the repository, the app data store
 * and the observed preferences. The factory holds only these providers; get resolves each one on
 * every call and passes the values, in constructor order, to newInstance, which calls the
 * ScheduleViewModel constructor.
 */
package com.selsalix.motionvibe.ui.fragment.schedule;

import com.selsalix.motionvibe.data.domain.persistent.AppDataStore;
import com.selsalix.motionvibe.data.domain.repository.MotionvibeRepository;
import com.selsalix.motionvibe.utils.ObservedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  private final Provider<MotionvibeRepository> mvRepoProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  private final Provider<ObservedPreferences> observedPreferencesProvider;

  public ScheduleViewModel_Factory(Provider<MotionvibeRepository> mvRepoProvider,
      Provider<AppDataStore> appDataStoreProvider,
      Provider<ObservedPreferences> observedPreferencesProvider) {
    this.mvRepoProvider = mvRepoProvider;
    this.appDataStoreProvider = appDataStoreProvider;
    this.observedPreferencesProvider = observedPreferencesProvider;
  }

  @Override
  public ScheduleViewModel get() {
    // Providers are resolved here rather than at construction, so their dependencies are not
    // created until a view model is requested.
    return newInstance(mvRepoProvider.get(), appDataStoreProvider.get(), observedPreferencesProvider.get());
  }

  public static ScheduleViewModel_Factory create(Provider<MotionvibeRepository> mvRepoProvider,
      Provider<AppDataStore> appDataStoreProvider,
      Provider<ObservedPreferences> observedPreferencesProvider) {
    // Unlike the dependency-free factories, each call yields a new factory, since every factory
    // must hold its own providers.
    return new ScheduleViewModel_Factory(mvRepoProvider, appDataStoreProvider, observedPreferencesProvider);
  }

  public static ScheduleViewModel newInstance(MotionvibeRepository mvRepo,
      AppDataStore appDataStore, ObservedPreferences observedPreferences) {
    return new ScheduleViewModel(mvRepo, appDataStore, observedPreferences);
  }
}
