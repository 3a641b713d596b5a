/*
 * Exposes ExpoViewModel to Hilt through two Dagger modules: BindsModule binds it into a ViewModel
 * map under a string key, and KeyModule contributes the same string to a key set.
 */
package com.gt.vestatexpo.ui.expo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExpoViewModel_HiltModules {
  private ExpoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.gt.vestatexpo.ui.expo.ExpoViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ExpoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Equals the BindsModule StringKey, tying the key set entry to the map entry.
      return "com.gt.vestatexpo.ui.expo.ExpoViewModel";
    }
  }
}
