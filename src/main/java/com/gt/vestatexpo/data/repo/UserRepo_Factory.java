/*
 * Builds UserRepo objects from three providers. get pulls an ApiClient, a SharedPreferences and a
 * SharedPreferences.Editor, in that order, and passes them to newInstance, which calls the
 * UserRepo constructor. create and the public constructor are two equal ways to obtain the
 * factory.
 */
package com.gt.vestatexpo.data.repo;

import android.content.SharedPreferences;

import com.gt.vestatexpo.data.network.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRepo_Factory implements Factory<UserRepo> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<SharedPreferences> sharedPrefProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  public UserRepo_Factory(Provider<ApiClient> apiClientProvider,
      Provider<SharedPreferences> sharedPrefProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    this.apiClientProvider = apiClientProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.editorProvider = editorProvider;
  }

  @Override
  public UserRepo get() {
    // Each call asks all three providers again and returns a new UserRepo; whether the arguments
    // are shared between calls depends on how each provider is scoped.
    return newInstance(apiClientProvider.get(), sharedPrefProvider.get(), editorProvider.get());
  }

  public static UserRepo_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<SharedPreferences> sharedPrefProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    return new UserRepo_Factory(apiClientProvider, sharedPrefProvider, editorProvider);
  }

  // Lets callers build a UserRepo without providers when the three dependencies are already at
  // hand; the argument order matches the UserRepo constructor.
  public static UserRepo newInstance(ApiClient apiClient, SharedPreferences sharedPref,
      SharedPreferences.Editor editor) {
    return new UserRepo(apiClient, sharedPref, editor);
  }
}
