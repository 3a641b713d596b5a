/*
 * Produces SharedPreferences instances for Dagger by passing the Context from applicationProvider
 * to AppModules.providesSharedPreference. Holding the module and the provider is all the state it
 * has. Each get call runs the module method anew.
 */
package com.gt.vestatexpo.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModules_ProvidesSharedPreferenceFactory implements Factory<SharedPreferences> {
  private final AppModules module;

  private final Provider<Context> applicationProvider;

  public AppModules_ProvidesSharedPreferenceFactory(AppModules module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // Context is requested on every call; the module decides which preferences file to open.
    return providesSharedPreference(module, applicationProvider.get());
  }

  public static AppModules_ProvidesSharedPreferenceFactory create(AppModules module,
      Provider<Context> applicationProvider) {
    return new AppModules_ProvidesSharedPreferenceFactory(module, applicationProvider);
  }

  public static SharedPreferences providesSharedPreference(AppModules instance,
      Context application) {
    // Throws if the module returns null, so dependents such as the editor factory never receive
    // null preferences.
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreference(application));
  }
}
