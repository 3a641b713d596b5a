/*
 * Produces OkHttpClient instances for Dagger by asking applicationProvider for a Context and
 * passing it to AppModules.providesOkHttpClient. Nothing is cached here, so each get call builds
 * through the module again.
 */
package com.gt.vestatexpo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModules_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModules module;

  private final Provider<Context> applicationProvider;

  public AppModules_ProvidesOkHttpClientFactory(AppModules module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context is fetched anew on every call and handed straight to the module.
    return providesOkHttpClient(module, applicationProvider.get());
  }

  public static AppModules_ProvidesOkHttpClientFactory create(AppModules module,
      Provider<Context> applicationProvider) {
    return new AppModules_ProvidesOkHttpClientFactory(module, applicationProvider);
  }

  public static OkHttpClient providesOkHttpClient(AppModules instance, Context application) {
    // Throws if the module method returns null, so a missing client fails at provision time rather
    // than later at use.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(application));
  }
}
