/*
 * Sets the userRepo field of MyApplication from a UserRepo provider. injectMembers fetches a
 * UserRepo and passes it to the static injectUserRepo, which assigns the field directly, so that
 * field cannot be private.
 */
package com.gt.vestatexpo.utils;

import com.gt.vestatexpo.data.repo.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<UserRepo> userRepoProvider;

  public MyApplication_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<MyApplication> create(Provider<UserRepo> userRepoProvider) {
    return new MyApplication_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // get is called on each injection, so whether the instance is shared depends on the provider's
    // scope.
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectUserRepo(MyApplication instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
