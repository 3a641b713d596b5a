/*
 * Sets a RegisterActivity's autoDisposable field: the constructor or create keeps a provider, and
 * injectMembers obtains one value from it and passes that to the static setter, which assigns the
 * field.
 */
package com.gt.vestatexpo.ui.auth;

import com.gt.vestatexpo.utils.AutoDisposable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<AutoDisposable> autoDisposableProvider;

  public RegisterActivity_MembersInjector(Provider<AutoDisposable> autoDisposableProvider) {
    this.autoDisposableProvider = autoDisposableProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<AutoDisposable> autoDisposableProvider) {
    return new RegisterActivity_MembersInjector(autoDisposableProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // get is called per injection, so each activity receives the provider's current result.
    injectAutoDisposable(instance, autoDisposableProvider.get());
  }

  public static void injectAutoDisposable(RegisterActivity instance, AutoDisposable autoDisposable) {
    instance.autoDisposable = autoDisposable;
  }
}
