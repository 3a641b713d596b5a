/*
 * Produces ApiClient instances for Dagger from AppModules. Each get call pulls a Retrofit from
 * retrofitProvider and passes it to the module's providesApiClient. Nothing is cached here, so
 * every get call runs the module method again.
 */
package com.gt.vestatexpo.di;

import com.gt.vestatexpo.data.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModules_ProvidesApiClientFactory implements Factory<ApiClient> {
  private final AppModules module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModules_ProvidesApiClientFactory(AppModules module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiClient get() {
    // Retrofit is resolved on each call, before the module method runs.
    return providesApiClient(module, retrofitProvider.get());
  }

  public static AppModules_ProvidesApiClientFactory create(AppModules module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModules_ProvidesApiClientFactory(module, retrofitProvider);
  }

  public static ApiClient providesApiClient(AppModules instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so a null ApiClient never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesApiClient(retrofit));
  }
}
