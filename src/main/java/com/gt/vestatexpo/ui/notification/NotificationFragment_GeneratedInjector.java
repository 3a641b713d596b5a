/*
 * Declares one method that takes a NotificationFragment for member injection.
 */
package com.gt.vestatexpo.ui.notification;

public interface NotificationFragment_GeneratedInjector {
  void injectNotificationFragment(NotificationFragment notificationFragment);
}
