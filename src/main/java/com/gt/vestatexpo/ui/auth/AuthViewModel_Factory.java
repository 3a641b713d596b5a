/*
 * Creates AuthViewModel objects as a Dagger Factory: each get call takes a UserRepo from the
 * stored provider and forwards it to newInstance, which can also be called directly with an
 * existing repo.
 */
package com.gt.vestatexpo.ui.auth;

import com.gt.vestatexpo.data.repo.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public AuthViewModel_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public AuthViewModel get() {
    return newInstance(userRepoProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<UserRepo> userRepoProvider) {
    return new AuthViewModel_Factory(userRepoProvider);
  }

  public static AuthViewModel newInstance(UserRepo userRepo) {
    return new AuthViewModel(userRepo);
  }
}
