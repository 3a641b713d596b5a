/*
 * Builds OffersViewModel instances for Dagger. Each get call fetches a UserRepo from the stored
 * provider and passes it to newInstance, so every call returns a new view model.
 */
package com.gt.vestatexpo.ui.offer;

import com.gt.vestatexpo.data.repo.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersViewModel_Factory implements Factory<OffersViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public OffersViewModel_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public OffersViewModel get() {
    return newInstance(userRepoProvider.get());
  }

  public static OffersViewModel_Factory create(Provider<UserRepo> userRepoProvider) {
    return new OffersViewModel_Factory(userRepoProvider);
  }

  /**
   * Constructs the view model directly from a repo the caller supplies, without using the
   * provider.
   */
  public static OffersViewModel newInstance(UserRepo userRepo) {
    return new OffersViewModel(userRepo);
  }
}
