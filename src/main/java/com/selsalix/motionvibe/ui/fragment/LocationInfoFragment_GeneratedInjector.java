/*
 * Declares one method for injecting dependencies into a LocationInfoFragment.
 */
package com.selsalix.motionvibe.ui.fragment;

public interface LocationInfoFragment_GeneratedInjector {
  void injectLocationInfoFragment(LocationInfoFragment locationInfoFragment);
}
