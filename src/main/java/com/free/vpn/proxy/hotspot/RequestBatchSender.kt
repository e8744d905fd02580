/*
 * Builds one batch request with an item per id, each carrying the same token, sends it through the
 * repository's api and wraps the outcome in a Result.
 */
package com.free.vpn.proxy.hotspot

class RequestBatchSender(
    private val service: PlayBillingRepository,
    private val token: String,
    private val items: List<String>
) {
    suspend fun send(): Result<BatchResponse> {
        return try {
            val builder = BatchRequestBuilder(null)
            builder.addItems(items.map { RequestItemBuilder(0).setItemId(it).setToken(token).build() })
            val response = sendBatch(
                service.api,
                BatchRequest(builder)
            )
            // A null or empty item list counts as failure and carries the response's error
            // message; thrown exceptions are logged and returned as failures instead of escaping.
            if (response.items.isNullOrEmpty()) {
                Result.failure(IllegalStateException(response.error.message))
            } else {
                Result.success(response)
            }
        } catch (e: Exception) {
            e.logError()
            Result.failure(e)
        }
    }
}
