package com.ixrilia.android.testing

import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Starts the stand-in backend (stubs/backend/server.py) once per JVM on a free port and points the app
 * at it: sets the system property `ixrilia.host` (read by AppConfig) and, when unset,
 * `ixrilia.weather.key`. Call [start] before the app (and AppConfig) is created. The process lives in
 * the JVM-wide system properties, so Robolectric's sandbox class loaders share one server; it is
 * destroyed at JVM exit. [stop] takes it down (to test the offline paths); [start] brings it back on
 * the same port.
 */
object StubBackend {
    private const val PROCESS = "ixrilia.stub.process"

    @Synchronized
    fun start(): String {
        val props = System.getProperties()
        val running = props[PROCESS] as Process?
        val host = System.getProperty("ixrilia.host")
        if (running != null && running.isAlive && host != null) return host
        val port = host?.substringAfterLast(':') ?: "0"
        val script = File(System.getProperty("user.dir"), "stubs/backend/server.py")
        val process = ProcessBuilder("python3", script.path, "--port", port)
            .redirectError(ProcessBuilder.Redirect.INHERIT)
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val line = process.inputStream.bufferedReader().readLine()
            ?: error("stub backend did not start: $script")
        val url = line.substringAfter("listening on ").trim()
        waitUntilAnswering(url)
        props[PROCESS] = process
        System.setProperty("ixrilia.host", url)
        if (System.getProperty("ixrilia.weather.key") == null) System.setProperty("ixrilia.weather.key", "stub")
        return url
    }

    @Synchronized
    fun stop() {
        val process = System.getProperties().remove(PROCESS) as Process? ?: return
        process.destroy()
        process.waitFor()
    }

    private fun waitUntilAnswering(url: String) {
        repeat(100) {
            try {
                val connection = URL("$url/").openConnection() as HttpURLConnection
                connection.connectTimeout = 200
                connection.responseCode
                connection.disconnect()
                return
            } catch (_: java.io.IOException) {
                Thread.sleep(100)
            }
        }
        error("stub backend at $url did not answer")
    }
}
