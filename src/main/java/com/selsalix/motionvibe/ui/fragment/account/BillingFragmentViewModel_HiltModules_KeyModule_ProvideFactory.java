/*
 * Exposes KeyModule.provide as a Dagger factory for the string that names
 * BillingFragmentViewModel; the factory keeps no state, so one lazily created instance is shared.
 */
package com.selsalix.motionvibe.ui.fragment.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillingFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BillingFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than passing on a null if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(BillingFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BillingFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillingFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
