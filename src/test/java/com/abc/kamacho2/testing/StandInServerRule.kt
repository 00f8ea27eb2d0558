package com.abc.kamacho2.testing

import org.junit.rules.ExternalResource
import java.net.ServerSocket
import org.koin.core.context.stopKoin
import stubs.server.StandInServer

/**
 * Starts the server stand-in on a free port and points the app at it for one test; afterwards stops
 * Koin and the server.
 */
class StandInServerRule : ExternalResource() {
    lateinit var server: StandInServer
        private set

    override fun before() {
        server = StandInServer.start(0)
        System.setProperty(PROPERTY, server.url)
    }

    /** Points the app at a closed port, as when the network is down, until [reconnect]. */
    fun cutOff() {
        System.setProperty(PROPERTY, "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
    }

    fun reconnect() {
        System.setProperty(PROPERTY, server.url)
    }

    override fun after() {
        stopKoin()
        System.clearProperty(PROPERTY)
        server.stop()
    }

    companion object {
        private const val PROPERTY = "kamacho2.api.base_url"
    }
}
