/*
 * Checks WebsitesApi.retrieveTitleAndIcon against pages served by a JDK HttpServer on the loopback
 * address. serve starts the server on a free port and runs the test block with its base url. It
 * stops the server even when the block throws; a null html makes every path answer 404.
 */
package com.free.vpn.proxy.hotspot.data.remote.websites

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.net.InetAddress
import java.net.InetSocketAddress

/** Adding a website reads its page for the title and the best icon (a page served on this machine). */
class WebsitesApiTest {

    /**
     * Every path gets the same answer: the html with 200, or "gone" with 404 when html is null.
     */
    private fun serve(html: String?, block: (String) -> Unit) {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            val body = (html ?: "gone").toByteArray()
            ex.responseHeaders.set("Content-Type", "text/html")
            ex.sendResponseHeaders(if (html == null) 404 else 200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // The url has no trailing slash; the first test expects the site's url to match it
            // exactly.
            block("http://127.0.0.1:${server.address.port}")
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun titleAndLargestAppleIconOfThePage() = serve(
        """<html><head><title>  My
           Site </title>
           <link rel="icon" href="/favicon.ico">
           <link rel="apple-touch-icon" sizes="57x57" href="/small.png">
           <link rel="apple-touch-icon" sizes="180x180" href="/big.png">
           </head><body></body></html>"""
    ) { url ->
        val site = runBlocking { WebsitesApi().retrieveTitleAndIcon(url) }!!
        assertEquals(url, site.url)
        // The title's surrounding spaces and the newline inside it collapse to "My Site".
        assertEquals("My Site", site.title)
        // The 180x180 apple-touch-icon wins over the 57x57 one and the favicon. Its url uses https
        // and the host without the port, although the page was served over http.
        assertEquals("https://127.0.0.1/big.png", site.iconUrl)
    }

    @Test
    fun pageWithoutTitleOrIconsFallsBackToUrlAndFaviconService() = serve("<html><head></head></html>") { url ->
        val site = runBlocking { WebsitesApi().retrieveTitleAndIcon(url) }!!
        // With no title, the url itself is the title; with no icons, the icon comes from
        // defaultIconUrl.
        assertEquals(url, site.title)
        assertEquals(WebsitesApi().defaultIconUrl(url), site.iconUrl)
    }

    /**
     * A 404 page yields null rather than a site.
     */
    @Test
    fun unreachablePageGivesNoSite() = serve(null) { url ->
        assertNull(runBlocking { WebsitesApi().retrieveTitleAndIcon(url) })
    }
}
