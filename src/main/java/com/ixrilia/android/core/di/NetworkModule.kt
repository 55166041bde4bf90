/*
 * Builds the HTTP stack as singletons. One OkHttpClient carries a disk cache, timeouts and a
 * header interceptor. One Retrofit bound to AppConfig.API_BASE_URL decodes responses with the
 * shared Json instance, and both API interfaces are created from it. Hilt resolves the order:
 * provideJson and provideOkHttpClient feed provideRetrofit, which feeds the API providers.
 */
package com.ixrilia.android.core.di

import android.content.Context
import com.ixrilia.android.core.AppConfig
import com.ixrilia.android.core.network.IxriLiaHeadersInterceptor
import com.ixrilia.android.core.network.CarouselApi
import com.ixrilia.android.core.network.HotspotApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        headersInterceptor: IxriLiaHeadersInterceptor
    ): OkHttpClient {
        // The 64 MiB (67,108,864-byte) cache lives under cacheDir, so the system may clear it.
        // Connect and read limits apply per step, while callTimeout caps the whole call, including
        // redirects and retries, at 15 seconds.
        return OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, "http_cache"), 64 * 1024 * 1024)) // 64MB disk cache
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .callTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(headersInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(
        json: Json,
        okHttpClient: OkHttpClient
    ): Retrofit {
        // Both APIs share this instance, so they resolve relative paths against the same base URL
        // and decode JSON the same way.
        return Retrofit.Builder()
            .baseUrl(AppConfig.API_BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
    }

    @Provides
    @Singleton
    fun provideCarouselApi(retrofit: Retrofit): CarouselApi {
        return retrofit.create(CarouselApi::class.java)
    }

    @Provides
    @Singleton
    fun provideHotspotApi(retrofit: Retrofit): HotspotApi {
        return retrofit.create(HotspotApi::class.java)
    }

    @Provides
    @Singleton
    fun provideJson(): Json {
        // ignoreUnknownKeys lets responses carry extra fields without failing decoding.
        // coerceInputValues swaps a null for a non-null property, or an unknown enum value, for
        // the property's default where one is declared.
        return Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
        }
    }
}
