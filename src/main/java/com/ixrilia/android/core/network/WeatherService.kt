package com.ixrilia.android.core.network

import com.ixrilia.android.core.AppConfig
import com.ixrilia.android.core.data.model.FallbackHotspots
import com.ixrilia.android.core.network.dto.QWeatherDailyResponse
import com.ixrilia.android.core.network.dto.QWeatherNowResponse
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/** QWeather v7 endpoints; location is "longitude,latitude". */
interface QWeatherApi {
    @GET("v7/weather/now")
    suspend fun fetchNow(@Query("location") location: String, @Query("key") key: String): QWeatherNowResponse

    @GET("v7/weather/3d")
    suspend fun fetchDaily(@Query("location") location: String, @Query("key") key: String): QWeatherDailyResponse
}

/**
 * Current weather and today's min/max from QWeather at [AppConfig.WEATHER_BASE_URL]; the key comes
 * from the system property `ixrilia.weather.key` (empty by default). Without coordinates the
 * fallback hotspot's location is used. Any failure gives null.
 */
@Singleton
class WeatherService @Inject constructor(okHttpClient: OkHttpClient, json: Json) {
    // The app's own request headers stay with the app's backend.
    private val api: QWeatherApi = Retrofit.Builder()
        .baseUrl(AppConfig.WEATHER_BASE_URL)
        .client(okHttpClient.newBuilder().apply { interceptors().clear() }.build())
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(QWeatherApi::class.java)

    private val key: String get() = System.getProperty("ixrilia.weather.key", "")

    suspend fun fetchWeather(
        longitude: Double = FallbackHotspots.centuryPark.longitude,
        latitude: Double = FallbackHotspots.centuryPark.latitude,
    ): WeatherData? = try {
        val location = String.format(Locale.ROOT, "%.2f,%.2f", longitude, latitude)
        val now = api.fetchNow(location, key).takeIf { it.code == "200" }?.now
        // A forecast without days leaves the range out; the card then shows the current temperature.
        val today = now?.let { api.fetchDaily(location, key).takeIf { it.code == "200" }?.daily?.firstOrNull() }
        now?.let {
            WeatherData(
                temperature = it.temp.toInt(),
                description = it.text,
                humidity = it.humidity.toInt(),
                windSpeed = it.windSpeed.toDouble(),
                iconCode = it.icon,
                tempMin = today?.tempMin?.toIntOrNull(),
                tempMax = today?.tempMax?.toIntOrNull(),
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.w(e, "Weather API failed")
        null
    }
}
