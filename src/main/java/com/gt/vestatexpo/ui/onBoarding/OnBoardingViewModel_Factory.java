/*
 * Builds OnBoardingViewModel instances for Dagger. Each get call asks the stored provider for a
 * UserRepo and passes it to newInstance, so a new view model comes back every time.
 */
package com.gt.vestatexpo.ui.onBoarding;

import com.gt.vestatexpo.data.repo.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public OnBoardingViewModel_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    return newInstance(userRepoProvider.get());
  }

  public static OnBoardingViewModel_Factory create(Provider<UserRepo> userRepoProvider) {
    return new OnBoardingViewModel_Factory(userRepoProvider);
  }

  /**
   * Constructs the view model straight from a given repo, without using the provider at all.
   */
  public static OnBoardingViewModel newInstance(UserRepo userRepo) {
    return new OnBoardingViewModel(userRepo);
  }
}
