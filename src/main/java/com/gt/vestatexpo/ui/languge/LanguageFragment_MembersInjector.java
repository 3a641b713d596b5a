/*
 * Sets the userRepo field of a LanguageFragment. injectMembers asks the stored provider for a
 * UserRepo on every call and passes it to the static injectUserRepo, which does the assignment.
 */
package com.gt.vestatexpo.ui.languge;

import com.gt.vestatexpo.data.repo.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageFragment_MembersInjector implements MembersInjector<LanguageFragment> {
  private final Provider<UserRepo> userRepoProvider;

  public LanguageFragment_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<LanguageFragment> create(Provider<UserRepo> userRepoProvider) {
    return new LanguageFragment_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(LanguageFragment instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }

  /**
   * Callers that already hold a UserRepo can use this directly, skipping the provider. Any earlier
   * field value is replaced.
   */
  public static void injectUserRepo(LanguageFragment instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
