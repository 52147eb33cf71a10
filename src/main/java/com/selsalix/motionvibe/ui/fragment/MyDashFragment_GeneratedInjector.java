/*
 * Declares one method for injecting dependencies into a MyDashFragment.
 */
package com.selsalix.motionvibe.ui.fragment;

public interface MyDashFragment_GeneratedInjector {
  void injectMyDashFragment(MyDashFragment myDashFragment);
}
