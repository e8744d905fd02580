/*
 * Wraps a Google Play product-details query as a suspend function. Each product id becomes a query
 * entry of one product type, and the client's answer becomes a Result.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.billing.GPBillingManager.BillingError
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Asks Google Play for the given products; a response other than OK is a failure. */
class ProductDetailsTask(
    private val manager: BillingManagerImpl,
    private val productType: String,
    private val productIds: List<String>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Result<ProductDetailsResult> {
    override suspend fun invoke(scope: CoroutineScope): Result<ProductDetailsResult> {
        // Every entry gets the same productType. An empty productIds list gives a query with an
        // empty product list.
        val products = productIds.map { id ->
            ProductEntry(0).apply {
                this.productType = productType
                productId = id
            }.build()
        }
        val result = manager.billingClient.queryProductDetails(ProductQuery(ProductQueryBuilder(null).setProductList(products)))
        // Response code 0 is the billing library's OK. A failure carries the library's debug
        // message.
        return if (result.billingResult.responseCode == 0) Result.success(result)
        else Result.failure(BillingError(result.billingResult.debugMessage))
    }
}
