/*
 * Assigns a ChangePasswordActivity's autoDisposable field: the constructor or create stores a
 * provider, injectMembers pulls one value from it per call, and the static setter writes that
 * value into the activity's field.
 */
package com.gt.vestatexpo.ui.auth;

import com.gt.vestatexpo.utils.AutoDisposable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<AutoDisposable> autoDisposableProvider;

  public ChangePasswordActivity_MembersInjector(Provider<AutoDisposable> autoDisposableProvider) {
    this.autoDisposableProvider = autoDisposableProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<AutoDisposable> autoDisposableProvider) {
    return new ChangePasswordActivity_MembersInjector(autoDisposableProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // A fresh get call on each injection means every activity takes whatever the provider supplies
    // at that moment.
    injectAutoDisposable(instance, autoDisposableProvider.get());
  }

  public static void injectAutoDisposable(ChangePasswordActivity instance,
      AutoDisposable autoDisposable) {
    instance.autoDisposable = autoDisposable;
  }
}
