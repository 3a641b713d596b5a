/*
 * Registers NotificationViewModel with Hilt's view model lookup. BindsModule puts the instance
 * into a ViewModel map keyed by the class's full name, and KeyModule adds that same name to the
 * key set.
 */
package com.gt.vestatexpo.ui.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationViewModel_HiltModules {
  private NotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.gt.vestatexpo.ui.notification.NotificationViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept identical to the StringKey string in BindsModule, so the key set and the map name the
      // same entry.
      return "com.gt.vestatexpo.ui.notification.NotificationViewModel";
    }
  }
}
