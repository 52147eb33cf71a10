/*
 * Declares one method for injecting dependencies into a BaseHomeFragment.
 */
package com.selsalix.motionvibe.ui.fragment;

public interface BaseHomeFragment_GeneratedInjector {
  void injectBaseHomeFragment(BaseHomeFragment baseHomeFragment);
}
