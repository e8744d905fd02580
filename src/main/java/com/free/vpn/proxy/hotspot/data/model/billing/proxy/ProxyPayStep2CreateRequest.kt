/*
 * Parses a payment HTML page with jsoup to find the form whose id is alipaysubmit. Its action
 * becomes requestUrl and its input fields become requestParams. Both are set once in init, after
 * doc is parsed, and isSuccess reports whether any field was found.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.proxy

import org.jsoup.helper.Validate.notEmpty as validateNotEmpty
import org.jsoup.internal.Normalizer as NameNormalizer
import org.jsoup.nodes.Document as HtmlDocument
import org.jsoup.nodes.Element
import org.jsoup.parser.HtmlTreeBuilder as HtmlTreeFactory
import org.jsoup.parser.Parser as MarkupParser
import org.jsoup.select.Collector
import org.jsoup.select.Evaluator
import com.free.vpn.proxy.hotspot.logError
import com.free.vpn.proxy.hotspot.normalized
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Reader
import java.io.StringReader

class ProxyPayStep2CreateRequest(
    val htmlString: String
) {
    @Expose
    @SerializedName("requestUrl")
    val requestUrl: String

    @Expose
    @SerializedName("requestParams")
    val requestParams: Map<String, String>

    /**
     * The page is parsed with an HTML tree builder and an empty base URI. This initializer is
     * declared above init, so it runs first.
     */
    private val doc: HtmlDocument = with(HtmlTreeFactory()) {
        val reader: Reader = StringReader(htmlString)
        MarkupParser(this).parseInput(reader, "")
    }

    init {
        // When the page has no alipaysubmit form, the fixed Alipay gateway URL is used instead.
        requestUrl = doc.selectAlipayForm()?.attr(ATTR_ACTION)
            ?: DEFAULT_ALIPAY_REQUEST_URL
        // A parse failure returns null, which becomes an empty map, so isSuccess is false.
        requestParams = parseRequestParams() ?: emptyMap()
    }

    private fun parseRequestParams(): Map<String, String>? {
        return try {
            val params = mutableMapOf<String, String>()
            doc.selectAlipayForm()?.let {
                validateNotEmpty(TAG_SUBMIT)
                val tagName = NameNormalizer.normalize(TAG_SUBMIT)
                // Each input's name is the key and its value the value, so name="sign" value="x"
                // gives sign=x. Blank names are skipped, and a later duplicate name overwrites the
                // earlier one.
                for (submit in Collector.collect(Evaluator.Tag(tagName), it)) {
                    if (submit != null) {
                        val key = submit.attr(ATTR_KEY).normalized
                        val value = submit.attr(ATTR_VALUE).normalized
                        if (key.isNotBlank()) {
                            params[key] = value
                        }
                    }
                }
            }
            params
        } catch (e: Exception) {
            logError(e)
            null
        }
    }

    /** The form Alipay's page posts, by its id. */
    private fun HtmlDocument.selectAlipayForm(): Element? {
        // Only the first element with that id counts.
        validateNotEmpty(ELM_ALIPAY_SUBMIT)
        return Collector.collect(Evaluator.Id(ELM_ALIPAY_SUBMIT), this).firstOrNull()
    }

    fun isSuccess(): Boolean {
        return requestParams.isNotEmpty()
    }

    companion object {
        private const val DEFAULT_ALIPAY_REQUEST_URL =
            "https://openapi.alipay.com/gateway.do?charset=UTF-8"

        private const val TAG_SUBMIT = "input"
        private const val ELM_ALIPAY_SUBMIT = "alipaysubmit"

        private const val ATTR_ACTION = "action"
        private const val ATTR_KEY = "name"
        private const val ATTR_VALUE = "value"
    }
}
