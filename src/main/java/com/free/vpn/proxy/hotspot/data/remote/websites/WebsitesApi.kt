/*
 * Fetches a web page and builds a WebsiteModel from its URL, title and an icon URL.
 * retrieveTitleAndIcon first calls resolveDocumentFromQueryUrl, which normalises the address and
 * tries HTTPS before HTTP. From the parsed document it takes the title, falling back to the URL.
 * It then searches the head for apple-touch-icon, og:image and rel="icon" in that order, using the
 * favicon service as a last resort. fixSubUrl turns the chosen icon path into an absolute https
 * URL. The work runs on the IO dispatcher.
 */
package com.free.vpn.proxy.hotspot.data.remote.websites

import com.free.vpn.proxy.hotspot.WebsiteModel

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import okhttp3.internal.format
import org.jsoup.Connection
import org.jsoup.Jsoup
import org.jsoup.internal.StringUtil
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Collector
import org.jsoup.select.Evaluator

class WebsitesApi : IWebsitesApi {

    override fun defaultIconUrl(siteUrl: String): String {
        // The site URL is substituted into the %s slot of FAVICON_API_URL as the domain_url
        // parameter.
        return format(FAVICON_API_URL, siteUrl)
    }

    override suspend fun retrieveTitleAndIcon(url: String): WebsiteModel? {
        return withContext(Dispatchers.IO) {
            async {
                val result = resolveDocumentFromQueryUrl(url) ?: return@async null
                val queryUrl = result.first
                val doc = result.second

                // Taken from the URL that actually answered, so a relative icon path is resolved
                // against that host.
                val host = URL(queryUrl).host

                // 1) <title>, with whitespace collapsed
                val titleElement = Collector.collect(Evaluator.Tag("title"), doc).first()
                val pageTitle = if (titleElement != null) {
                    val builder = StringUtil.borrowBuilder()
                    StringUtil.appendNormalisedWhitespace(builder, titleElement.text(), false)
                    StringUtil.releaseBuilder(builder).trim()
                } else {
                    ""
                }
                val title = pageTitle.takeIf { it.isNotEmpty() } ?: queryUrl

                val target = doc.head()
                // 2) First: apple-touch-icon (prefer largest if sizes like "57x57")
                // 3) Then: OG image
                // 4) Finally: favicon with rel="icon" (largest if sized)
                // Fallback: the favicon service
                val iconUrl = tryFindAppleIcon(target)
                    ?: tryFindOGImage(target)
                    ?: tryFindFavIcon(target)
                    ?: defaultIconUrl(queryUrl)
                WebsiteModel(queryUrl, fixSubUrl(host, iconUrl), title)
            }.await()
        }
    }

    private fun fixSubUrl(host: String, url: String) =
        if (url.startsWith("//")) {
            "https:$url"
        } else if (!url.startsWith("http")) {
            "https://$host/${url.removePrefix("/")}"
        } else {
            url
        }

    private fun tryFindAppleIcon(root: Element): String? =
        Collector
            .collect(Evaluator.AttributeWithValue("rel", "apple-touch-icon"), root)
            .maxByOrNull {
                // A sizes value of "57x57" ranks 57, while a missing or non-numeric value such as
                // "any" ranks 0. maxByOrNull keeps the first link among equal ranks.
                it.attr("sizes")
                    .takeIf { it.isNotEmpty() }
                    ?.split("x")
                    ?.firstOrNull()
                    ?.toIntOrNull()
                    ?: 0
            }
            ?.attr("href")

    private fun tryFindFavIcon(root: Element): String? =
        Collector
            .collect(Evaluator.AttributeWithValue("rel", "icon"), root)
            .maxByOrNull {
                it.attr("sizes")
                    .takeIf { it.isNotEmpty() }
                    ?.split("x")
                    ?.firstOrNull()
                    ?.toIntOrNull()
                    ?: 0
            }
            ?.attr("href")

    private fun tryFindOGImage(root: Element): String? =
        Collector
            .collect(Evaluator.AttributeWithValue("property", "og:image"), root)
            .maxByOrNull {
                // Meta tags without a sizes attribute all rank 0, so the first og:image in
                // document order wins.
                it.attr("sizes")
                    .takeIf { it.isNotEmpty() }
                    ?.split("x")
                    ?.firstOrNull()
                    ?.toIntOrNull()
                    ?: 0
            }
            ?.attr("content")

    private fun resolveDocumentFromQueryUrl(queryURL: String): Pair<String, Document>? {
        var queryUrl = queryURL
        if (!queryUrl.startsWith("http")) {
            queryUrl = "https://$queryUrl"
        }
        queryUrl = queryUrl.trimEnd('/')
        // Any exception from connecting, executing or parsing is caught by runCatching and yields
        // null, as does a non-2xx status.
        val getDoc = fun(): Document? = runCatching {
            val connection = Jsoup.connect(queryUrl)
            connection.header("User-Agent", "Mozilla")
            connection.method(Connection.Method.GET)
            connection.execute()
                .takeIf {
                    it.statusCode() in 200..<300
                }?.let { response ->
                    Jsoup.parse(response.body(), "")
                }
        }.getOrNull()
        val https = getDoc()
        if (https != null) {
            return Pair(queryUrl, https)
        }
        // Second attempt over plain HTTP. The returned pair carries whichever scheme succeeded,
        // and null means both attempts failed.
        queryUrl = queryUrl.replace("https://", "http://")

        val http = getDoc()
        if (http != null) {
            return Pair(queryUrl, http)
        }
        return null
    }

    companion object {
        private const val FAVICON_API_URL = "https://www.google.com/s2/favicons?sz=64&domain_url=%s"
    }

}
