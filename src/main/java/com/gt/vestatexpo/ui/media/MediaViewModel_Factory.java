/*
 * Builds MediaViewModel instances. get pulls a UserRepo from the stored provider on each call and
 * passes it to newInstance, so every get yields a new view model.
 */
package com.gt.vestatexpo.ui.media;

import com.gt.vestatexpo.data.repo.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaViewModel_Factory implements Factory<MediaViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public MediaViewModel_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public MediaViewModel get() {
    return newInstance(userRepoProvider.get());
  }

  public static MediaViewModel_Factory create(Provider<UserRepo> userRepoProvider) {
    return new MediaViewModel_Factory(userRepoProvider);
  }

  /**
   * Static path for callers that already hold a UserRepo, bypassing the provider.
   */
  public static MediaViewModel newInstance(UserRepo userRepo) {
    return new MediaViewModel(userRepo);
  }
}
