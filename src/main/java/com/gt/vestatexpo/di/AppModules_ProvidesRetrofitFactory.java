/*
 * Supplies Retrofit instances: each get takes an OkHttpClient from its provider and passes it to
 * the module's providesRetrofit, and a null result is rejected.
 */
package com.gt.vestatexpo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModules_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final AppModules module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModules_ProvidesRetrofitFactory(AppModules module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here; every call asks the provider and the module again.
    return providesRetrofit(module, okHttpClientProvider.get());
  }

  public static AppModules_ProvidesRetrofitFactory create(AppModules module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModules_ProvidesRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit providesRetrofit(AppModules instance, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException if the module method returned null.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(okHttpClient));
  }
}
