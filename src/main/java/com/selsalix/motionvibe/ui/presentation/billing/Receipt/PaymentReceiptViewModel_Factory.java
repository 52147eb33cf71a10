/*
 * Builds PaymentReceiptViewModel, which takes no dependencies. The factory holds no providers, so
 * one shared factory instance returned by create() serves all callers.
 */
package com.selsalix.motionvibe.ui.presentation.billing.Receipt;

import dagger.internal.Factory;

public final class PaymentReceiptViewModel_Factory implements Factory<PaymentReceiptViewModel> {
  @Override
  public PaymentReceiptViewModel get() {
    // Although the factory is shared, each get() call still constructs a new ViewModel.
    return newInstance();
  }

  public static PaymentReceiptViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentReceiptViewModel newInstance() {
    return new PaymentReceiptViewModel();
  }

  /**
   * Loaded on the first create() call, so the shared factory is built lazily and once.
   */
  private static final class InstanceHolder {
    private static final PaymentReceiptViewModel_Factory INSTANCE = new PaymentReceiptViewModel_Factory();
  }
}
