/*
 * OkHttp interceptor that stamps every request with fixed platform, version, build, bundle and
 * attest-status headers, plus a random UUID request id.
 */
package com.ixrilia.android.core.network

import java.util.UUID
import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

class IxriLiaHeadersInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces, rather than appends to, any header of the same name already on the
        // request.
        val request = chain.request().newBuilder()
            .header("X-IxriLia-Platform", "android")
            .header("X-IxriLia-App-Version", "0.5.2")
            .header("X-IxriLia-App-Build", "7")
            .header("X-IxriLia-Bundle-Id", "com.ixrilia.android")
            .header("X-IxriLia-Request-Id", UUID.randomUUID().toString())
            .header("X-IxriLia-App-Attest-Status", "unsupported")
            .build()
        return chain.proceed(request)
    }
}
