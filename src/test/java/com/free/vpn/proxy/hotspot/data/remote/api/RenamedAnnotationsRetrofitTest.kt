/*
 * Serves the app's Retrofit interfaces from an in-process JDK HttpServer on a free local port. It
 * checks both what each call sends and how the answer is parsed. The server's single handler
 * records each request as "METHOD URI BODY" and answers by path. The root gets an order JSON,
 * paths ending in "completions" get a chat answer, and any other path gets a payment-status JSON.
 * Each test builds a client, makes its calls, then compares the recorded lines and parsed fields;
 * the server is stopped after every test.
 */
package com.free.vpn.proxy.hotspot.data.remote.api

import com.free.vpn.proxy.hotspot.data.remote.ApiProvider
import com.free.vpn.proxy.hotspot.data.model.gpt.GptMessage
import com.free.vpn.proxy.hotspot.data.model.gpt.GptRequest
import com.free.vpn.proxy.hotspot.data.remote.api.gpt.GptApi
import com.free.vpn.proxy.hotspot.data.remote.api.processings.DalizfApi
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The app's Retrofit interfaces, with their renamed annotations, served by real Retrofit with the
 * converters and call adapter that ApiProvider and DependencyFactory register, against a server on
 * 127.0.0.1.
 */
class RenamedAnnotationsRetrofitTest {
    /**
     * One entry per request in arrival order; tests index it or call single(), so an extra request
     * fails them.
     */
    private val requests = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The "/" context matches every path, so this handler serves all requests.
        createContext("/") { ex ->
            requests += "${ex.requestMethod} ${ex.requestURI} ${ex.requestBody.readBytes().decodeToString()}"
            // The answer depends on the path alone; query and body are ignored.
            val body = when {
                ex.requestURI.path == "/" ->
                    """{"orderRef":"o-1","period":"month","email":"a@b.c","amount":"1,045.99"}"""
                ex.requestURI.path.endsWith("completions") ->
                    """{"id":"c-1","choices":[{"message":{"role":"assistant","content":"hello"},"index":0}]}"""
                else -> """{"code":1,"msg":"ok","trade_no":"t-9","out_trade_no":"o-2","status":1}"""
            }.toByteArray()
            // The declared length equals the bytes written next.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        // Started in the initializer; JUnit makes a new instance per test, so each test gets its
        // own server and port.
        start()
    }
    /**
     * Port 0 in the address above lets the system pick a free port, read back here.
     */
    private val base = "http://127.0.0.1:${server.address.port}/"

    // Same factories, in the same order, as ApiProvider.getStatsCheckApi (its base url is fixed).
    private fun retrofit(): Retrofit = Retrofit.Builder().baseUrl(base)
        .client(OkHttpClient.Builder().build())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd").create()))
        .build()

    /**
     * stop(0) closes the server without waiting for open exchanges.
     */
    @After
    fun stop() = server.stop(0)

    @Test
    fun statsCheckGetWithQueryIsParsedIntoTheResponseModel() {
        val api = retrofit().create(StatsCheckApi::class.java)

        // The space in "p w" is sent as %20. A GET has no body, so the recorded line ends in a
        // space.
        val answer = api.findIdfa("u", "p w", "idfa-1").blockingGet()

        assertEquals("GET /?user=u&password=p%20w&query=idfa-1 ", requests.single())
        assertTrue(answer.success)
        // The served amount "1,045.99" is expected as 104599, the digits without separator or
        // point; period "month" becomes prodId.
        assertEquals(104599, answer.priceInt)
        assertEquals("month", answer.prodId)
    }

    @Test
    fun postFormAndGetQueryMapGoToTheUrlGivenPerCall() {
        // The app's own DalizfApi client; each call names its url, here the local server.
        val api: DalizfApi = ApiProvider().jingzanApi

        // createOrder returns the raw body text and posts the map as a form, recorded as "pid=7".
        val raw = api.createOrder(base + "mapi.php", mapOf("pid" to "7")).blockingGet()
        val check = api.checkDalizfOrder(base + "api.php", mapOf("out_trade_no" to "o-2")).blockingGet()

        assertEquals("POST /mapi.php pid=7", requests[0])
        assertEquals("GET /api.php?out_trade_no=o-2 ", requests[1])
        assertTrue(raw.startsWith("{\"code\":1"))
        // The answer's trade_no lands in alipayTransactionID.
        assertEquals("t-9", check.alipayTransactionID)
    }

    // As DependencyFactory builds the GPT client: the Gson converter alone, a suspend call.
    @Test
    fun suspendPostSendsTheBodyAsJsonAndParsesTheAnswer() = runBlocking {
        // Only the Gson converter and no call adapter: gptRequest is a suspend call returning a
        // Response.
        val api = Retrofit.Builder().baseUrl(base).callFactory(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(GptApi::class.java)

        val answer = api.gptRequest(base + "v1/chat/completions", GptRequest("m", false, listOf(GptMessage("user", "hi"))))

        // Gson writes the request's fields in the order model, stream, messages.
        assertEquals("""POST /v1/chat/completions {"model":"m","stream":false,"messages":[{"role":"user","content":"hi"}]}""", requests.single())
        assertTrue(answer.isSuccessful)
        // Each !! fails the test if that level of the parsed answer is null.
        assertEquals("hello", answer.body()!!.choices!!.single()!!.message!!.content)
    }
}
