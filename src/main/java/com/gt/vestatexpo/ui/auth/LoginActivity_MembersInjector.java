/*
 * Fills a LoginActivity's autoDisposable field: a provider is kept from the constructor or create,
 * injectMembers reads one value from it, and the static setter stores that value in the activity.
 */
package com.gt.vestatexpo.ui.auth;

import com.gt.vestatexpo.utils.AutoDisposable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AutoDisposable> autoDisposableProvider;

  public LoginActivity_MembersInjector(Provider<AutoDisposable> autoDisposableProvider) {
    this.autoDisposableProvider = autoDisposableProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<AutoDisposable> autoDisposableProvider) {
    return new LoginActivity_MembersInjector(autoDisposableProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The provider is consulted on every call rather than cached here.
    injectAutoDisposable(instance, autoDisposableProvider.get());
  }

  public static void injectAutoDisposable(LoginActivity instance, AutoDisposable autoDisposable) {
    instance.autoDisposable = autoDisposable;
  }
}
