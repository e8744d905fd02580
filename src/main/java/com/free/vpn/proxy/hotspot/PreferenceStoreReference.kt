/*
 * Acts as a two-argument function reference whose target depends on kind. Kinds 1 to 4 call
 * getBoolean, putBoolean, getLong or putLong on a PreferenceDataStore receiver, and kind 0 calls a
 * one-argument function receiver. The constructor hands the matching owner, name and signature to
 * FunctionReferenceImpl, and invoke dispatches on the same kind.
 */
package com.free.vpn.proxy.hotspot

import androidx.preference.PreferenceDataStore
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Any kind outside 1..4 gets the Kotlin owner class and the suspendConversion0 name and signature.
 */
class PreferenceStoreReference(receiver: Any?, private val kind: Int) : FunctionReferenceImpl(
        2, receiver, if (kind in 1..4) PreferenceDataStore::class.java else Intrinsics.Kotlin::class.java, if (kind == 1) "getBoolean" else if (kind == 2) "putBoolean" else if (kind == 3) "getLong" else if (kind == 4) "putLong" else "suspendConversion0", if (kind == 1) "getBoolean(Ljava/lang/String;Z)Z" else if (kind == 2) "putBoolean(Ljava/lang/String;Z)V" else if (kind == 3) "getLong(Ljava/lang/String;J)J" else if (kind == 4) "putLong(Ljava/lang/String;J)V" else "observeWithFocus\$suspendConversion0(Lkotlin/jvm/functions/Function1;Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
    ), Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Kinds 0 to 3 have their own branches; every other value, including 4, falls through to
        // putLong.
        return when (this.kind) {
            // Kind 0 ignores p1 and returns Unit whatever the function returns.
            0 -> {
                (this.receiver as Function1<Any?, Any?>).invoke(p0)
                Unit
            }

            1 -> (this.receiver as PreferenceDataStore).getBoolean(p0 as String, p1 as Boolean)
            2 -> (this.receiver as PreferenceDataStore).putBoolean(p0 as String, p1 as Boolean)
            // p1 is read as a Number, so any numeric default is widened; for example Int 5 becomes
            // 5L.
            3 -> (this.receiver as PreferenceDataStore).getLong(
                p0 as String, (p1 as Number).toLong()
            )

            else -> (this.receiver as PreferenceDataStore).putLong(
                p0 as String, (p1 as Number).toLong()
            )
        }
    }
}
