/*
 * Fills the autoDisposable field of an OnBoardingActivity. injectMembers takes an AutoDisposable
 * from the stored provider and hands it to the static injectAutoDisposable, which assigns the
 * field directly.
 */
package com.gt.vestatexpo.ui.onBoarding;

import com.gt.vestatexpo.utils.AutoDisposable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  private final Provider<AutoDisposable> autoDisposableProvider;

  public OnBoardingActivity_MembersInjector(Provider<AutoDisposable> autoDisposableProvider) {
    this.autoDisposableProvider = autoDisposableProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(
      Provider<AutoDisposable> autoDisposableProvider) {
    return new OnBoardingActivity_MembersInjector(autoDisposableProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    injectAutoDisposable(instance, autoDisposableProvider.get());
  }

  public static void injectAutoDisposable(OnBoardingActivity instance,
      AutoDisposable autoDisposable) {
    // Overwrites any earlier value. The field cannot be private, because this separate class in
    // the same package assigns it.
    instance.autoDisposable = autoDisposable;
  }
}
