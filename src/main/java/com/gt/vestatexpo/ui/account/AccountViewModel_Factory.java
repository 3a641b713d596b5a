/*
 * Builds AccountViewModel objects through Dagger's Factory interface, pulling a UserRepo from the
 * stored provider on each get call and passing it to newInstance, which other code can also call
 * with a repo it already holds.
 */
package com.gt.vestatexpo.ui.account;

import com.gt.vestatexpo.data.repo.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public AccountViewModel_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public AccountViewModel get() {
    return newInstance(userRepoProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<UserRepo> userRepoProvider) {
    return new AccountViewModel_Factory(userRepoProvider);
  }

  public static AccountViewModel newInstance(UserRepo userRepo) {
    return new AccountViewModel(userRepo);
  }
}
