/*
 * Produces SharedPreferences.Editor instances for Dagger. Each get call obtains a
 * SharedPreferences from its provider and asks AppModules.providesSharedPreferenceEditor for an
 * editor over it. The factory stores no editor, so callers get whatever the module returns on each
 * call.
 */
package com.gt.vestatexpo.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModules_ProvidesSharedPreferenceEditorFactory implements Factory<SharedPreferences.Editor> {
  private final AppModules module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModules_ProvidesSharedPreferenceEditorFactory(AppModules module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferences.Editor get() {
    // The SharedPreferences dependency is resolved first, then passed in; a failure in that
    // provider aborts this call before the module runs.
    return providesSharedPreferenceEditor(module, sharedPreferencesProvider.get());
  }

  public static AppModules_ProvidesSharedPreferenceEditorFactory create(AppModules module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModules_ProvidesSharedPreferenceEditorFactory(module, sharedPreferencesProvider);
  }

  public static SharedPreferences.Editor providesSharedPreferenceEditor(AppModules instance,
      SharedPreferences sharedPreferences) {
    // A null editor from the module triggers an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferenceEditor(sharedPreferences));
  }
}
