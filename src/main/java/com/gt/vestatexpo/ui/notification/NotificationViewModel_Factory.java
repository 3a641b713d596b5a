/*
 * Builds NotificationViewModel instances. get asks the stored provider for a UserRepo on every
 * call and passes it to newInstance, which runs the constructor, so each get returns a new view
 * model.
 */
package com.gt.vestatexpo.ui.notification;

import com.gt.vestatexpo.data.repo.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public NotificationViewModel_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public NotificationViewModel get() {
    return newInstance(userRepoProvider.get());
  }

  public static NotificationViewModel_Factory create(Provider<UserRepo> userRepoProvider) {
    return new NotificationViewModel_Factory(userRepoProvider);
  }

  /**
   * Static path for callers that already hold a UserRepo, with no provider involved.
   */
  public static NotificationViewModel newInstance(UserRepo userRepo) {
    return new NotificationViewModel(userRepo);
  }
}
