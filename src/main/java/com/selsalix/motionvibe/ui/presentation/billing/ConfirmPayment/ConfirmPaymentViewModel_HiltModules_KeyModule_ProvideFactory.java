/*
 * Exposes the ConfirmPaymentViewModel key string as a Dagger Factory, using a single shared
 * instance. get() and the static provide() both forward to KeyModule.provide().
 */
package com.selsalix.motionvibe.ui.presentation.billing.ConfirmPayment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConfirmPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning null if KeyModule.provide() ever yields null.
    return Preconditions.checkNotNullFromProvides(ConfirmPaymentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom builds INSTANCE on the first create() call only, and exactly once.
   */
  private static final class InstanceHolder {
    private static final ConfirmPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
