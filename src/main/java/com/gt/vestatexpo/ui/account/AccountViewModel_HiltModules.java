/*
 * Registers AccountViewModel with Hilt's view model lookup through two Dagger modules: BindsModule
 * puts the view model into a string-keyed ViewModel map, and KeyModule adds the same string to a
 * key set.
 */
package com.gt.vestatexpo.ui.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountViewModel_HiltModules {
  private AccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.gt.vestatexpo.ui.account.AccountViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This is the same string as the BindsModule map key, so the set entry and the map entry
      // name the same view model.
      return "com.gt.vestatexpo.ui.account.AccountViewModel";
    }
  }
}
