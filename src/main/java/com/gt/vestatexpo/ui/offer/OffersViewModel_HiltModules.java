/*
 * Registers OffersViewModel with Hilt. BindsModule maps the view model's fully qualified class
 * name to the instance as a ViewModel, and KeyModule adds that same name to a key set.
 */
package com.gt.vestatexpo.ui.offer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OffersViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the two nested modules.
   */
  private OffersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.gt.vestatexpo.ui.offer.OffersViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(OffersViewModel vm);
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
      return "com.gt.vestatexpo.ui.offer.OffersViewModel";
    }
  }
}
