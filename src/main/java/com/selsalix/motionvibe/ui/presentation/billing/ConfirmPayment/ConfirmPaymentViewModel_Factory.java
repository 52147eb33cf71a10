/*
 * Builds ConfirmPaymentViewModel objects from a MotionvibeRepository provider and an AppDataStore
 * provider. Each get() call pulls a current value from both providers and hands them to
 * newInstance, which calls the constructor. create() wraps the providers for Dagger, and
 * newInstance serves callers that already hold both dependencies.
 */
package com.selsalix.motionvibe.ui.presentation.billing.ConfirmPayment;

import com.selsalix.motionvibe.data.domain.persistent.AppDataStore;
import com.selsalix.motionvibe.data.domain.repository.MotionvibeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmPaymentViewModel_Factory implements Factory<ConfirmPaymentViewModel> {
  private final Provider<MotionvibeRepository> mvRepoProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public ConfirmPaymentViewModel_Factory(Provider<MotionvibeRepository> mvRepoProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.mvRepoProvider = mvRepoProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public ConfirmPaymentViewModel get() {
    // Nothing is cached here, so each call returns a new ViewModel. Any sharing of the repository
    // or data store comes from the providers.
    return newInstance(mvRepoProvider.get(), appDataStoreProvider.get());
  }

  public static ConfirmPaymentViewModel_Factory create(
      Provider<MotionvibeRepository> mvRepoProvider, Provider<AppDataStore> appDataStoreProvider) {
    return new ConfirmPaymentViewModel_Factory(mvRepoProvider, appDataStoreProvider);
  }

  /**
   * Parameter order must match the ConfirmPaymentViewModel constructor: repository first, then
   * data store.
   */
  public static ConfirmPaymentViewModel newInstance(MotionvibeRepository mvRepo,
      AppDataStore appDataStore) {
    return new ConfirmPaymentViewModel(mvRepo, appDataStore);
  }
}
