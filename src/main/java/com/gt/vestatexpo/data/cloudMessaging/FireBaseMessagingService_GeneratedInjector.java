/*
 * Declares the single method through which a FireBaseMessagingService instance has its
 * dependencies filled in.
 */
package com.gt.vestatexpo.data.cloudMessaging;

public interface FireBaseMessagingService_GeneratedInjector {
  void injectFireBaseMessagingService(FireBaseMessagingService fireBaseMessagingService);
}
