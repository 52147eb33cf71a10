/*
 * Supplies the PaymentReceiptViewModel key string to Dagger as a Factory backed by one shared
 * instance. get() and the static provide() both forward to KeyModule.provide().
 */
package com.selsalix.motionvibe.ui.presentation.billing.Receipt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentReceiptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentReceiptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if KeyModule.provide() returns null, rather than handing null
    // onward.
    return Preconditions.checkNotNullFromProvides(PaymentReceiptViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building INSTANCE until the first create() call and builds it once.
   */
  private static final class InstanceHolder {
    private static final PaymentReceiptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentReceiptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
