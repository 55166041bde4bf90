package com.ixrilia.android.core

/**
 * Where the app's outside services live. The system property `ixrilia.host` (for example
 * `-Dixrilia.host=http://127.0.0.1:8765`) points all of them at one server on this machine, as the
 * start command and the tests do with the stand-in in stubs/backend; unset, the real hosts stay.
 */
object AppConfig {
    private val host: String? = System.getProperty("ixrilia.host")?.trimEnd('/')

    val API_BASE_URL: String = host?.let { "$it/" } ?: "https://api.example/"
    val WEATHER_BASE_URL: String = host?.let { "$it/weather/" } ?: "https://devapi.qweather.com/"
    val WEB_BASE_URL: String = host ?: "https://app.example"
    val CDN_BASE_URL: String = host?.let { "$it/cdn" } ?: "https://cdn.app.example"
}
