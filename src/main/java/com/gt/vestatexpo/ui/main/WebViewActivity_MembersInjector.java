/*
 * Sets the autoDisposable field of a WebViewActivity. injectMembers fetches an AutoDisposable from
 * the stored provider on each call and hands it to the static injectAutoDisposable, which performs
 * the plain assignment.
 */
package com.gt.vestatexpo.ui.main;

import com.gt.vestatexpo.utils.AutoDisposable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<AutoDisposable> autoDisposableProvider;

  public WebViewActivity_MembersInjector(Provider<AutoDisposable> autoDisposableProvider) {
    this.autoDisposableProvider = autoDisposableProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<AutoDisposable> autoDisposableProvider) {
    return new WebViewActivity_MembersInjector(autoDisposableProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    injectAutoDisposable(instance, autoDisposableProvider.get());
  }

  /**
   * Static form lets callers supply an AutoDisposable they already hold. Whatever the field held
   * before is overwritten.
   */
  public static void injectAutoDisposable(WebViewActivity instance, AutoDisposable autoDisposable) {
    instance.autoDisposable = autoDisposable;
  }
}
