/*
 * Hands the PaymentFailedViewModel key string to Dagger as a Factory backed by one shared
 * instance. Both get() and the static provide() route to KeyModule.provide().
 */
package com.selsalix.motionvibe.ui.presentation.billing.PaymentFailed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentFailedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentFailedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() raises an exception here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(PaymentFailedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created lazily, on the first create() call, and only once.
   */
  private static final class InstanceHolder {
    private static final PaymentFailedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentFailedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
