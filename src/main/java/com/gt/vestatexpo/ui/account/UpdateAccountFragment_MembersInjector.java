/*
 * Fills an UpdateAccountFragment's autoDisposable field: the constructor or create keeps a
 * provider, injectMembers fetches one value from it, and the static setter writes that value
 * straight into the fragment's field.
 */
package com.gt.vestatexpo.ui.account;

import com.gt.vestatexpo.utils.AutoDisposable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateAccountFragment_MembersInjector implements MembersInjector<UpdateAccountFragment> {
  private final Provider<AutoDisposable> autoDisposableProvider;

  public UpdateAccountFragment_MembersInjector(Provider<AutoDisposable> autoDisposableProvider) {
    this.autoDisposableProvider = autoDisposableProvider;
  }

  public static MembersInjector<UpdateAccountFragment> create(
      Provider<AutoDisposable> autoDisposableProvider) {
    return new UpdateAccountFragment_MembersInjector(autoDisposableProvider);
  }

  @Override
  public void injectMembers(UpdateAccountFragment instance) {
    // The provider is queried on each call rather than once, so separate fragments can receive
    // separate instances.
    injectAutoDisposable(instance, autoDisposableProvider.get());
  }

  public static void injectAutoDisposable(UpdateAccountFragment instance,
      AutoDisposable autoDisposable) {
    instance.autoDisposable = autoDisposable;
  }
}
