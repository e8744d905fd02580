/*
 * Models one payment order, built either from a stored OrderEntity or from one of four purchase
 * sources: a VIP upgrade, a subscription plan, a coin pack or a personal server plan. Each
 * purchase constructor creates a new session id with generateId, upper-cased, and fills the four
 * required fields. It then sets only the optional fields it knows about, and the rest keep their
 * defaults. The charged amount comes from amountData when it is set, otherwise from
 * originalAmount.
 */
package com.free.vpn.proxy.hotspot.data.model.billing

import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.OrderEntity
import com.free.vpn.proxy.hotspot.PlanViewState
import com.free.vpn.proxy.hotspot.SubscriptionItemVM
import com.free.vpn.proxy.hotspot.UpdateVipSbsVM
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.remote.intrcept.ProcessingTypeAdapter
import com.free.vpn.proxy.hotspot.domain.feature.billing.AmountData
import com.free.vpn.proxy.hotspot.orDefault
import com.free.vpn.proxy.hotspot.toNonNullString
import com.google.gson.annotations.JsonAdapter
import java.util.Locale

data class Order(
    val paySessionId: String,
    val productId: String,
    val productName: String,
    var originalAmount: Float,
    var orderRef: String = "",
    var sbsGroupId: String? = null,
    var abTestLogic: String? = null,  // A/B логика
    var promoCode: Boolean = false,
    var promoCodeMultiplier: Float? = null,
    var currency: String? = null,
    var processingMerchantID: String? = null,
    var transactionId: String? = null,
    var payMethod: PayMethod? = null,
    @field:JsonAdapter(ProcessingTypeAdapter::class)
    var processingType: Processing = Processing.Undefined,
    var isRecharge: Boolean = false,
    var isDiscount: Boolean = false,  // подписка со скидкой
    var isDiscountPromo: Boolean = false,
    var dataFeedTracked: Boolean = false,
    var isTest: Boolean = false,
    var baseSubscriptionId: String? = null,
    var daysLeft: Int = 0,
    var preferredProcessingTypes: List<Processing> = emptyList(),
) {
    /**
     * Falls back in order, for example abTestLogic null and sbsGroupId "g1" gives "g1", and both
     * null give "default".
     */
    val logic: String get() = this.abTestLogic ?: this.sbsGroupId ?: "default"
    /**
     * Declared in the body rather than the constructor, so data-class equals, copy and toString
     * ignore it, and every constructor leaves it null.
     */
    var amountData: AmountData? = null

    /**
     * originalAmount is passed to orDefault as the fallback for a missing amountData or
     * processingAmount.
     */
    val processingAmount: Float
        get() = amountData?.processingAmount.orDefault(originalAmount)

    /**
     * Restores only the fields copied below, so currency, merchant id, isTest, baseSubscriptionId,
     * daysLeft and preferredProcessingTypes keep their defaults.
     */
    constructor(entity: OrderEntity) : this(
        entity.paySessionId,
        entity.productId,
        entity.productName,
        entity.originalAmount
    ) {

        this.orderRef = entity.orderRef
        this.sbsGroupId = entity.sbsGroupId
        this.abTestLogic = entity.abTestLogic
        this.promoCode = entity.promoCode
        this.transactionId = entity.transactionId

        this.payMethod = PayMethod.fromString(entity.payMethod)
        this.processingType = Processing.parse(entity.processingType)
        // This is an exact string match, so any other orderType, including "Recharge", gives
        // false.
        this.isRecharge = entity.orderType == "recharge"
        this.isDiscount = entity.isDiscount
        this.isDiscountPromo = entity.isDiscountPromo
        // The entity stores a count, and any value above zero means tracked.
        this.dataFeedTracked = entity.dataFeedTracked > 0

    }

    /**
     * A test order charges 1 instead of updateAmount, and the product id and name are both the
     * fixed "updateVip".
     */
    constructor(updateVipConfig: UpdateVipSbsVM, payMethod: PayMethod, isTest: Boolean) : this(
        DimensionUtils.generateId().uppercase(Locale.ROOT) /*paySessionId=*/,
        "updateVip" /*productId=*/,
        "updateVip",
        if (isTest) 1f else updateVipConfig.updateAmount,
    ) {
        this.payMethod = payMethod
        this.isTest = isTest
        this.baseSubscriptionId = updateVipConfig.currentSubscriptionId
        this.daysLeft = updateVipConfig.daysLeft
    }

    /**
     * The order amount is the discounted price, not the list price.
     */
    constructor(
        sbsVM: SubscriptionItemVM,
        payMethod: PayMethod,
        isPromoCodeActivated: Boolean,
        promoCodeMultiplier: Float?,
        isTest: Boolean,
        isNewYear: Boolean,
    ) : this(
        DimensionUtils.generateId().uppercase(
            Locale.ROOT
        ) /*paySessionId=*/,
        sbsVM.productId.toNonNullString(),
        sbsVM.productName.toNonNullString(),
        sbsVM.discountedPrice,
    ) {
        this.promoCode = isPromoCodeActivated
        this.promoCodeMultiplier = promoCodeMultiplier
        this.payMethod = payMethod
        // Only null means no discount, so a discountPercent of 0 still sets isDiscount to true.
        this.isDiscount = sbsVM.discountPercent != null
        // Here isDiscountPromo records the New Year promotion flag.
        this.isDiscountPromo = isNewYear
        this.isTest = isTest
        this.preferredProcessingTypes = sbsVM.preferredProcessingTypes
    }

    /**
     * The coin product id also serves as the product name, and coinsCount is not stored in the
     * order.
     */
    constructor(
        coinsCount: Int,
        coinsProductId: String,
        coinsPayAmount: Float,
        payMethod: PayMethod,
        isTest: Boolean,
    ) : this(
        DimensionUtils.generateId().uppercase(Locale.ROOT) /*paySessionId=*/,
        coinsProductId,
        coinsProductId,
        coinsPayAmount,
    ) {
        this.payMethod = payMethod
        this.isTest = isTest
    }

    /**
     * The product id and name are built identically, for example prefix "p", country "DE" and
     * suffix "m1" give "p.personal.de.m1". Locale.ROOT keeps the lowercasing independent of the
     * device locale.
     */
    constructor(server: Server, subscriptionItemVM: PlanViewState, payMethod: PayMethod, isTest: Boolean) : this(
        DimensionUtils.generateId().uppercase(Locale.ROOT) /*paySessionId=*/,
        subscriptionItemVM.productPrefix + ".personal." + server.country.lowercase(
            Locale.ROOT
        ) + "." + subscriptionItemVM.productSuffix,
        subscriptionItemVM.productPrefix + ".personal." + server.country.lowercase(Locale.ROOT) + "." + subscriptionItemVM.productSuffix,
        subscriptionItemVM.price
    ) {
        this.payMethod = payMethod
        this.isTest = isTest
    }
}
