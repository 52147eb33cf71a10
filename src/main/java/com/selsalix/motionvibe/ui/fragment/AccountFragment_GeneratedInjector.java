/*
 * Declares one method for injecting dependencies into an AccountFragment.
 */
package com.selsalix.motionvibe.ui.fragment;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
