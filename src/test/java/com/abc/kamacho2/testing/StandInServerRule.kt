package com.abc.kamacho2.testing

import org.junit.rules.ExternalResource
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

    override fun after() {
        stopKoin()
        System.clearProperty(PROPERTY)
        server.stop()
    }

    companion object {
        private const val PROPERTY = "kamacho2.api.base_url"
    }
}
