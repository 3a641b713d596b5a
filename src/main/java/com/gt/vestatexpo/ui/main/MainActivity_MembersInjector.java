/*
 * Sets the autoDisposable field of a MainActivity. injectMembers fetches an AutoDisposable from
 * the stored provider on each call and hands it to the static injectAutoDisposable, which does the
 * assignment.
 */
package com.gt.vestatexpo.ui.main;

import com.gt.vestatexpo.utils.AutoDisposable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AutoDisposable> autoDisposableProvider;

  public MainActivity_MembersInjector(Provider<AutoDisposable> autoDisposableProvider) {
    this.autoDisposableProvider = autoDisposableProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AutoDisposable> autoDisposableProvider) {
    return new MainActivity_MembersInjector(autoDisposableProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectAutoDisposable(instance, autoDisposableProvider.get());
  }

  /**
   * Static form lets callers supply an AutoDisposable they already hold. Whatever the field held
   * before is overwritten.
   */
  public static void injectAutoDisposable(MainActivity instance, AutoDisposable autoDisposable) {
    instance.autoDisposable = autoDisposable;
  }
}
