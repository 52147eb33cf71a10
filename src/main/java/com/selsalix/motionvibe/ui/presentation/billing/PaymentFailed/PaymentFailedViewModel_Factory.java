/*
 * Builds PaymentFailedViewModel objects from a MotionvibeRepository provider and an AppDataStore
 * provider. On each get() call, both providers are queried for a current value, and newInstance
 * passes the values to the constructor. create() wraps the providers for Dagger, and newInstance
 * lets callers supply both dependencies directly.
 */
package com.selsalix.motionvibe.ui.presentation.billing.PaymentFailed;

import com.selsalix.motionvibe.data.domain.persistent.AppDataStore;
import com.selsalix.motionvibe.data.domain.repository.MotionvibeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentFailedViewModel_Factory implements Factory<PaymentFailedViewModel> {
  private final Provider<MotionvibeRepository> mvRepoProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public PaymentFailedViewModel_Factory(Provider<MotionvibeRepository> mvRepoProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.mvRepoProvider = mvRepoProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public PaymentFailedViewModel get() {
    // Every call creates a new ViewModel. Whether the repository and data store are shared across
    // calls is decided by the providers alone.
    return newInstance(mvRepoProvider.get(), appDataStoreProvider.get());
  }

  public static PaymentFailedViewModel_Factory create(
      Provider<MotionvibeRepository> mvRepoProvider, Provider<AppDataStore> appDataStoreProvider) {
    return new PaymentFailedViewModel_Factory(mvRepoProvider, appDataStoreProvider);
  }

  /**
   * Parameter order mirrors the PaymentFailedViewModel constructor: repository, then data store.
   */
  public static PaymentFailedViewModel newInstance(MotionvibeRepository mvRepo,
      AppDataStore appDataStore) {
    return new PaymentFailedViewModel(mvRepo, appDataStore);
  }
}
