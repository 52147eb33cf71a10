/*
 * Declares one method for injecting dependencies into a NotificationsFragmentNew.
 */
package com.selsalix.motionvibe.ui.fragment;

public interface NotificationsFragmentNew_GeneratedInjector {
  void injectNotificationsFragmentNew(NotificationsFragmentNew notificationsFragmentNew);
}
