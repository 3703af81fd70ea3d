package com.welmevik.start

import com.welmevik.stubs.cloud.CloudStandIn
import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/**
 * The start command (`mvn test-compile exec:java`): starts the cloud stand-in, points the app at it
 * through the system property welmevik.cloud.url, then runs the app from its launcher inside
 * Robolectric ([StartRun]) and saves a PNG of each screen reached under target/screens.
 */
object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        val cloud = CloudStandIn()
        val baseUrl = cloud.start()
        System.setProperty("welmevik.cloud.url", baseUrl)
        // Robolectric's instrumented android-all is built locally, as in the tests (pom argLine).
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
        }
        println("cloud stand-in: $baseUrl")
        val result = try {
            JUnitCore().run(StartRun::class.java)
        } finally {
            cloud.shutdown()
        }
        result.failures.forEach { failure ->
            System.err.println(failure.testHeader)
            System.err.println(failure.trace)
        }
        // Robolectric's main thread and the HTTP clients' pools outlive the run and would keep the JVM
        // (and exec:java, which joins them) waiting; the run's result is the exit status.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
