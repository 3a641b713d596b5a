/*
 * Registers OnBoardingViewModel with Hilt. BindsModule maps the view model's fully qualified class
 * name to the instance as a ViewModel, and KeyModule contributes that same name to a key set.
 */
package com.gt.vestatexpo.ui.onBoarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnBoardingViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the two nested modules.
   */
  private OnBoardingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.gt.vestatexpo.ui.onBoarding.OnBoardingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(OnBoardingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds.
      return "com.gt.vestatexpo.ui.onBoarding.OnBoardingViewModel";
    }
  }
}
