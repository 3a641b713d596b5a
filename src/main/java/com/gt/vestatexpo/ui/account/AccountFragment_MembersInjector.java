/*
 * Sets an AccountFragment's autoDisposable field: the constructor or create stores a provider, and
 * injectMembers asks it for a value and hands that to the static setter, which assigns the field
 * directly.
 */
package com.gt.vestatexpo.ui.account;

import com.gt.vestatexpo.utils.AutoDisposable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<AutoDisposable> autoDisposableProvider;

  public AccountFragment_MembersInjector(Provider<AutoDisposable> autoDisposableProvider) {
    this.autoDisposableProvider = autoDisposableProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<AutoDisposable> autoDisposableProvider) {
    return new AccountFragment_MembersInjector(autoDisposableProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // get runs on every injection, so each fragment receives whatever the provider yields at that
    // moment.
    injectAutoDisposable(instance, autoDisposableProvider.get());
  }

  public static void injectAutoDisposable(AccountFragment instance,
      AutoDisposable autoDisposable) {
    instance.autoDisposable = autoDisposable;
  }
}
