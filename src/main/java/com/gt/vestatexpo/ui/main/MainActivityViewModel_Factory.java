/*
 * Builds MainActivityViewModel instances. get asks the stored provider for a UserRepo on every
 * call and passes it to newInstance, which runs the constructor, so each get returns a new view
 * model.
 */
package com.gt.vestatexpo.ui.main;

import com.gt.vestatexpo.data.repo.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public MainActivityViewModel_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public MainActivityViewModel get() {
    return newInstance(userRepoProvider.get());
  }

  public static MainActivityViewModel_Factory create(Provider<UserRepo> userRepoProvider) {
    return new MainActivityViewModel_Factory(userRepoProvider);
  }

  /**
   * Static path for callers that already hold a UserRepo, with no provider involved.
   */
  public static MainActivityViewModel newInstance(UserRepo userRepo) {
    return new MainActivityViewModel(userRepo);
  }
}
