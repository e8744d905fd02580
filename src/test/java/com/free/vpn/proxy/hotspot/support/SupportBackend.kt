/*
 * Runs the backend from a Java source file in a child process, learns its port from the first line
 * the process prints, and posts form data to it over HTTP. Callers must call stop to destroy the
 * process.
 */
package com.free.vpn.proxy.hotspot.support

import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The backend stand-in (stubs/backend/Backend.java) started as a process on 127.0.0.1. */
class SupportBackend {
    private val process: Process = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/backend/Backend.java", "0")
        .redirectErrorStream(true).start()
    /**
     * Blocks until the first output line arrives. The port is the text after the last space, and
     * anything that isn't a number there throws.
     */
    private val port = process.inputStream.bufferedReader().readLine().substringAfterLast(' ').toInt()
    val base = "http://127.0.0.1:$port/"

    fun post(path: String, form: String) {
        val c = URL(base + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        // Any status other than 200 fails the caller with IllegalStateException.
        check(c.responseCode == 200)
    }

    fun stop() {
        process.destroy()
    }
}
