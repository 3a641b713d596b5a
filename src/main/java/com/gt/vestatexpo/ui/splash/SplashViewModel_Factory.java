/*
 * Builds SplashViewModel instances for Dagger. Each get call fetches a UserRepo from the stored
 * provider and passes it to newInstance, so every call returns a new view model.
 */
package com.gt.vestatexpo.ui.splash;

import com.gt.vestatexpo.data.repo.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public SplashViewModel_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(userRepoProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<UserRepo> userRepoProvider) {
    return new SplashViewModel_Factory(userRepoProvider);
  }

  /**
   * Constructs the view model directly from a repo the caller supplies, without using the
   * provider.
   */
  public static SplashViewModel newInstance(UserRepo userRepo) {
    return new SplashViewModel(userRepo);
  }
}
