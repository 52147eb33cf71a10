/*
 * Builds BillingScreenViewModel objects for Dagger from three providers: a MotionvibeRepository,
 * an AppDataStore and ObservedPreferences. The providers are stored when the factory is built. On
 * each get() call, the factory asks every provider for a value at that moment and passes the three
 * values, in fixed order, to newInstance, which calls the constructor. create() is the static way
 * to wrap the providers. newInstance serves callers that already hold the dependencies.
 */
package com.selsalix.motionvibe.ui.presentation.billing;

import com.selsalix.motionvibe.data.domain.persistent.AppDataStore;
import com.selsalix.motionvibe.data.domain.repository.MotionvibeRepository;
import com.selsalix.motionvibe.utils.ObservedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingScreenViewModel_Factory implements Factory<BillingScreenViewModel> {
  private final Provider<MotionvibeRepository> mvRepoProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  private final Provider<ObservedPreferences> observedPreferencesProvider;

  public BillingScreenViewModel_Factory(Provider<MotionvibeRepository> mvRepoProvider,
      Provider<AppDataStore> appDataStoreProvider,
      Provider<ObservedPreferences> observedPreferencesProvider) {
    this.mvRepoProvider = mvRepoProvider;
    this.appDataStoreProvider = appDataStoreProvider;
    this.observedPreferencesProvider = observedPreferencesProvider;
  }

  @Override
  public BillingScreenViewModel get() {
    // The factory keeps no ViewModel of its own. Whether two calls share a repository or data
    // store depends only on the providers.
    return newInstance(mvRepoProvider.get(), appDataStoreProvider.get(), observedPreferencesProvider.get());
  }

  public static BillingScreenViewModel_Factory create(
      Provider<MotionvibeRepository> mvRepoProvider, Provider<AppDataStore> appDataStoreProvider,
      Provider<ObservedPreferences> observedPreferencesProvider) {
    return new BillingScreenViewModel_Factory(mvRepoProvider, appDataStoreProvider, observedPreferencesProvider);
  }

  /**
   * Argument order must match the BillingScreenViewModel constructor.
   */
  public static BillingScreenViewModel newInstance(MotionvibeRepository mvRepo,
      AppDataStore appDataStore, ObservedPreferences observedPreferences) {
    return new BillingScreenViewModel(mvRepo, appDataStore, observedPreferences);
  }
}
