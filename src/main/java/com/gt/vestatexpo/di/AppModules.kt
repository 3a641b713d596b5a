/*
 * Builds the app-wide networking and storage objects that Hilt injects: an OkHttpClient, a
 * Retrofit built on that client, the ApiClient created from that Retrofit, and the app's private
 * SharedPreferences with an editor. Each request passes through the optional host-rewrite
 * interceptor, then the Chucker interceptor, under two-minute timeouts. None of the methods
 * carries a scope annotation, so Dagger calls each one again for every injection that asks for its
 * type.
 */
package com.gt.vestatexpo.di

import android.content.Context
import android.content.SharedPreferences
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.GsonBuilder
import com.gt.vestatexpo.data.network.ApiClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class AppModules {
    @Provides
    fun providesOkHttpClient(@ApplicationContext application: Context): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // The setting vestatexpo.api.url (a system property, see README) sends every call, the offer
        // form's absolute URL included, to its scheme, host and port. Unset, the code's URLs stay.
        System.getProperty("vestatexpo.api.url")?.toHttpUrl()?.let { api ->
            builder.addInterceptor { chain ->
                val url = chain.request().url.newBuilder().scheme(api.scheme).host(api.host).port(api.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }
        // Chucker is added after the rewrite interceptor, so it records each request with its
        // rewritten URL.
        return builder.connectTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES).addInterceptor(ChuckerInterceptor(application)).build()
    }

    @Provides
    fun providesRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // The same property also serves as the base URL, so it must be a full URL ending in a
        // slash, as Retrofit requires; relative service paths then resolve against it.
        return Retrofit.Builder().baseUrl(System.getProperty("vestatexpo.api.url") ?: "https://service.sample-host.example/api/")
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create())).build()
    }

    @Provides
    fun providesApiClient(retrofit: Retrofit) = retrofit.create(ApiClient::class.java)

    @Provides
    fun providesSharedPreference(@ApplicationContext application: Context): SharedPreferences {
        return application.getSharedPreferences("Vestate-Expo-app", Context.MODE_PRIVATE)
    }

    @Provides
    fun providesSharedPreferenceEditor(sharedPreferences: SharedPreferences) = sharedPreferences.edit()
}
