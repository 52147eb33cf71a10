/*
 * Supplies the BillingScreenViewModel key string to Dagger through one shared factory instance.
 * Its static provide() forwards to KeyModule.provide().
 */
package com.selsalix.motionvibe.ui.presentation.billing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillingScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BillingScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from KeyModule.provide() is rejected with an exception rather than passed on.
    return Preconditions.checkNotNullFromProvides(BillingScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder class is loaded only on the first create() call, so INSTANCE is built lazily and
   * once, under the JVM class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final BillingScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillingScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
