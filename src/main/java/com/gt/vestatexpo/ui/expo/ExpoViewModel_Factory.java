/*
 * Produces ExpoViewModel objects as a Dagger Factory: get draws a UserRepo from the stored
 * provider on each call and forwards it to newInstance, which is also callable directly with a
 * repo.
 */
package com.gt.vestatexpo.ui.expo;

import com.gt.vestatexpo.data.repo.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpoViewModel_Factory implements Factory<ExpoViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public ExpoViewModel_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public ExpoViewModel get() {
    return newInstance(userRepoProvider.get());
  }

  public static ExpoViewModel_Factory create(Provider<UserRepo> userRepoProvider) {
    return new ExpoViewModel_Factory(userRepoProvider);
  }

  public static ExpoViewModel newInstance(UserRepo userRepo) {
    return new ExpoViewModel(userRepo);
  }
}
