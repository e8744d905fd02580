/*
 * Supplies zero-argument Kotlin function objects whose body is chosen by an integer index, with
 * thirty instances prebuilt in the companion object. Callers hold these instances and call invoke;
 * each call runs only the branch for its index and returns that branch's value, or Unit when no
 * branch matches.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.billing.subscription.adapter.PayMethodsAdapter
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient

// One lambda class shared by many call sites; the index picks the body that runs.
class SwitchLambda(index: Int) : Lambda<Any?>(0), Function0<Any?> {
    companion object {
        /**
         * A field's name does not fix its result; invoke's when block does: zeroLongW (10) returns
         * -1L rather than 0, and unitActionF (19) returns false.
         */
        @JvmField val okHttpClientFactory = SwitchLambda(0)
        @JvmField val socketClosedAction = SwitchLambda(1)
        @JvmField val falseFlagD = SwitchLambda(2)
        @JvmField val zeroLongE = SwitchLambda(3)
        @JvmField val sharedConstantsI = SwitchLambda(4)
        @JvmField val falseFlagR = SwitchLambda(5)
        @JvmField val falseFlagS = SwitchLambda(6)
        @JvmField val falseFlagT = SwitchLambda(7)
        @JvmField val falseFlagU = SwitchLambda(8)
        @JvmField val falseFlagV = SwitchLambda(9)
        @JvmField val zeroLongW = SwitchLambda(10)
        @JvmField val zeroLongX = SwitchLambda(11)
        @JvmField val falseFlagY = SwitchLambda(12)
        @JvmField val zeroLongZ = SwitchLambda(13)
        @JvmField val falseFlagA = SwitchLambda(14)
        @JvmField val falseFlagB = SwitchLambda(15)
        @JvmField val falseFlagC = SwitchLambda(16)
        @JvmField val falseFlagDD = SwitchLambda(17)
        @JvmField val falseFlagE = SwitchLambda(18)
        @JvmField val unitActionF = SwitchLambda(19)
        @JvmField val unitActionG = SwitchLambda(20)
        @JvmField val unitActionH = SwitchLambda(21)
        @JvmField val unitActionI = SwitchLambda(22)
        @JvmField val unitActionJ = SwitchLambda(23)
        @JvmField val unitActionK = SwitchLambda(24)
        @JvmField val unitActionL = SwitchLambda(25)
        @JvmField val unitActionM = SwitchLambda(26)
        @JvmField val unitActionN = SwitchLambda(27)
        @JvmField val payMethodsAdapterFactory = SwitchLambda(28)
        @JvmField val unitActionP = SwitchLambda(29)
    }

    /**
     * Set once at construction; it selects the branch that invoke runs.
     */
    val index = index

    override fun invoke(): Any? {
        // Starting from Unit means any index without a branch, such as 29 or a negative value,
        // returns Unit.
        var result: Any? = Unit
        when (index) {
            // Builds a new OkHttpClient on every call, so each invocation gets its own client
            // rather than a shared one.
            0 -> result = OkHttpClient()
            // Logs the closed message as a side effect and still returns Unit.
            1 -> result = Unit.also {
                AppLogger.log("Socket state flow closed!")
            }
            2 -> result = false
            3 -> result = 0L
            // Indexes 4 and 15 return two different SharedConstants objects, defaultInstance and
            // alternateInstance.
            4 -> result = SharedConstants.defaultInstance
            5 -> result = false
            6 -> result = false
            7 -> result = false
            8 -> result = false
            9 -> result = false
            10 -> result = -1L
            11 -> result = -1L
            12 -> result = false
            13 -> result = -1L
            14 -> result = false
            15 -> result = SharedConstants.alternateInstance
            16 -> result = false
            17 -> result = -1L
            18 -> result = -1L
            19 -> result = false
            20 -> result = Unit
            21 -> result = Unit
            22 -> result = Unit
            23 -> result = Unit
            24 -> result = Unit
            25 -> result = Unit
            26 -> result = Unit
            27 -> result = Unit
            // Creates a new PayMethodsAdapter on each call, passing false, true and the default
            // config.
            28 -> result = PayMethodsAdapter(false, true, PayMethodsConfig.defaultConfig)
        }
        return result
    }
}
