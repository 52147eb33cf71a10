/*
 * Gives a NotificationsFragmentNew its AppDataStore by taking one value from the stored provider
 * in injectMembers and assigning it through the static injectAppDataStore. That setter writes the
 * field directly, so the field must be package-visible, and it can be called alone with a store
 * already in hand.
 */
package com.selsalix.motionvibe.ui.fragment;

import com.selsalix.motionvibe.data.domain.persistent.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragmentNew_MembersInjector implements MembersInjector<NotificationsFragmentNew> {
  private final Provider<AppDataStore> appDataStoreProvider;

  public NotificationsFragmentNew_MembersInjector(Provider<AppDataStore> appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static MembersInjector<NotificationsFragmentNew> create(
      Provider<AppDataStore> appDataStoreProvider) {
    return new NotificationsFragmentNew_MembersInjector(appDataStoreProvider);
  }

  @Override
  public void injectMembers(NotificationsFragmentNew instance) {
    // The provider is asked on every call, so injecting again may replace the fragment's store
    // with whatever the provider now returns.
    injectAppDataStore(instance, appDataStoreProvider.get());
  }

  public static void injectAppDataStore(NotificationsFragmentNew instance,
      AppDataStore appDataStore) {
    instance.appDataStore = appDataStore;
  }
}
