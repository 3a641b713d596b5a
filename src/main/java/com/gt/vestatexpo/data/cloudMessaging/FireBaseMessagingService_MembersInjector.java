/*
 * Fills the userRepo field of a FireBaseMessagingService that already exists, instead of
 * constructing the service. injectMembers asks the held provider for a UserRepo on every call and
 * passes it to the static injectUserRepo, which writes the field directly.
 */
package com.gt.vestatexpo.data.cloudMessaging;

import com.gt.vestatexpo.data.repo.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FireBaseMessagingService_MembersInjector implements MembersInjector<FireBaseMessagingService> {
  // Queried once per injectMembers call, so each injected service gets whatever instance the
  // provider returns at that moment.
  private final Provider<UserRepo> userRepoProvider;

  public FireBaseMessagingService_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<FireBaseMessagingService> create(
      Provider<UserRepo> userRepoProvider) {
    return new FireBaseMessagingService_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(FireBaseMessagingService instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }

  // Assigns the field directly, which relies on userRepo being visible within this package;
  // callers that already hold a UserRepo can use this without a provider.
  public static void injectUserRepo(FireBaseMessagingService instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
