/*
 * Stateless helpers. They map integer codes to and from the names of composite-operation,
 * phone-number and SVG constants, read typed values from a hutool getter with a fallback default,
 * and wrap string building, service binding, string resources and preferences. Codes start at 1;
 * codes with no mapping give the literal text "null", while the parse functions throw.
 */
package com.free.vpn.proxy.hotspot

import cn.hutool.core.convert.Convert
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import androidx.recyclerview.widget.RecyclerView
import android.app.Service
import cn.hutool.core.getter.OptNullBasicTypeFromObjectGetter
import io.reactivex.Single
import java.security.Provider

internal object VpnUtils {
    /**
     * Codes 1 through 5 map in order, so 3 gives SUBTRACT, while 0 or 6 give the text "null" and
     * not a null reference.
     */
    fun toCompositeOperationName(value: Int): String = (when(value) {
        1 -> "MERGE"
        2 -> "ADD"
        3 -> "SUBTRACT"
        4 -> "INTERSECT"
        5 -> "EXCLUDE_INTERSECTIONS"
        else -> "null"
    })

    fun toPhoneNumberFormatName(value: Int): String = (when(value) {
        1 -> "FROM_NUMBER_WITH_PLUS_SIGN"
        2 -> "FROM_NUMBER_WITH_IDD"
        3 -> "FROM_NUMBER_WITHOUT_PLUS_SIGN"
        4 -> "FROM_DEFAULT_COUNTRY"
        5 -> "UNSPECIFIED"
        else -> "null"
    })

    /**
     * Only 1 and 2 are mapped; any other code returns the text "null".
     */
    fun toSvgAspectScaleName(value: Int): String = (when(value) {
        1 -> "meet"
        2 -> "slice"
        else -> "null"
    })

    /**
     * The code order matches parseSvgUnit, so parseSvgUnit(toSvgUnitName(n)) returns n for 1
     * through 9; for example, 4 maps to "in" and back.
     */
    fun toSvgUnitName(value: Int): String = (when(value) {
        1 -> "px"
        2 -> "em"
        3 -> "ex"
        4 -> "in"
        5 -> "cm"
        6 -> "mm"
        7 -> "pt"
        8 -> "pc"
        9 -> "percent"
        else -> "null"
    })

    /**
     * A null name throws NullPointerException before matching, and an unknown name such as
     * "mirror" throws IllegalArgumentException that carries the name.
     */
    fun parseSvgGradientSpread(name: String?): Int = (when(name ?: throw NullPointerException("Name is null")) {
        "pad" -> 1
        "reflect" -> 2
        "repeat" -> 3
        else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread.$name")
    })

    fun parseSvgUnit(name: String?): Int = (when(name ?: throw NullPointerException("Name is null")) {
        "px" -> 1
        "em" -> 2
        "ex" -> 3
        "in" -> 4
        "cm" -> 5
        "mm" -> 6
        "pt" -> 7
        "pc" -> 8
        "percent" -> 9
       else ->  throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit.$name")
    })

    /**
     * A missing key or a null value returns d without conversion; otherwise hutool converts the
     * value quietly, so a failed conversion gives d instead of throwing.
     */
    fun getBooleanOrDefault(ds: OptNullBasicTypeFromObjectGetter<String>, k: String, d: Boolean?): Boolean? {
        val value = ds.getObj(k, null) ?: return d
        return Convert.convertWithCheck(Boolean::class.javaObjectType, value, d, true) as Boolean?
    }

    /**
     * Uses the same fallback as getBooleanOrDefault with an Int target, so "42" gives 42 and a
     * missing key gives d.
     */
    fun getIntegerOrDefault(ds: OptNullBasicTypeFromObjectGetter<String>, k: String, d: Int?): Int? {
        val value = ds.getObj(k, null) ?: return d
        return Convert.convertWithCheck(Int::class.javaObjectType, value, d, true) as Int?
    }

    fun getLongOrDefault(ds: OptNullBasicTypeFromObjectGetter<String>, k: String, d: Long?): Long? {
        val value = ds.getObj(k, null) ?: return d
        return Convert.convertWithCheck(Long::class.javaObjectType, value, d, true) as Long?
    }

    fun getStringOrDefault(ds: OptNullBasicTypeFromObjectGetter<String>, k: String, d: String?): String? {
        val value = ds.getObj(k, null) ?: return d
        return Convert.convertWithCheck(String::class.java, value, d, true) as String?
    }

    /**
     * Accepts only 1 and 2 and returns them unchanged; any other value throws
     * NullPointerException.
     */
    fun validatedOrdinal(value: Int): Int = (when(value) {
        1 -> 1
        2 -> 2
        else -> throw NullPointerException()
    })

    /**
     * For example, base 2, mul1 31, mul2 5 and mul3 7 give (62 + 5) * 7 = 469; Int overflow wraps
     * silently.
     */
    fun mixHash4(base: Int, mul1: Int, mul2: Int, mul3: Int): Int = (base * mul1 + mul2) * mul3

    /**
     * Uses the same pattern with the string's hashCode as the base product, so equal strings give
     * equal results.
     */
    fun mixHashString(s: String, mul2: Int, mul3: Int): Int = (s.hashCode() + mul2) * mul3

    fun getServiceContext(service: Service): Context = service.baseContext

    fun applyToValue(x: Any?, operation: java.util.function.Function<Any?, Any?>): Any? = operation.apply(x)

    fun invokeWithArgs(fn: (Single<*>) -> Any?, label1: String, input1: Single<*>, label2: String, input2: Single<*>): Any? = fn(input2)

    /**
     * Appends in place, and the returned string includes anything sb already held.
     */
    fun appendAndGetString(view: RecyclerView, sb: StringBuilder): String {
        // exceptionLabel() is package-private in RecyclerView: the same label from its public getters
        // (RecyclerView does not override toString, so view.toString() is the ViewGroup's).
        sb.append(" " + view + ", adapter:" + view.adapter + ", layout:" + view.layoutManager + ", context:" + view.context)
        return sb.toString()
    }

    fun getServiceStatusText(service: Service): String = (service.getString(2132018327))

    fun formatServiceStatusText(service: Service, args: Array<Any>): String = (service.getString(2132018539, *args))

    fun concatTwo(a: String, b: String): String = (a + b)

    fun concatThree(a: String, b: String, c: String): String = StringBuilder(a).append(b).append(c).toString()

    fun concatFive(a: String, b: String, c: String, d: String, e: String): String = StringBuilder(a).append(b).append(c).append(d).append(e).toString()

    fun appendAndGetString2(sb: StringBuilder, prefix: String, suffix: String): String {
        sb.append(prefix)
        sb.append(suffix)
        return sb.toString()
    }

    fun newStringBuilder(initial: String): StringBuilder = StringBuilder().append(initial)

    /**
     * Both entries are put into the Provider before a fresh, empty builder is returned; the
     * builder has no link to the entries.
     */
    fun secondNewStringBuilder(map1: Provider, key1: String, val1: String, key2: String, val2: String): StringBuilder {
        map1.put(key1, val1)
        map1.put(key2, val2)
        return StringBuilder()
    }

    /**
     * Values and keys are interleaved, so k1 receives v1 and so on in order; when two keys are
     * equal, the later value overwrites the earlier one.
     */
    fun putFourIntEntries(v1: Int, map: HashMap<String, Int>, k1: String, v2: Int, k2: String, v3: Int, k3: String, v4: Int, k4: String) {
        map[k1] = v1
        map[k2] = v2
        map[k3] = v3
        map[k4] = v4
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk asynchronously, without
     * waiting for the write.
     */
    fun setBooleanAndCommit(prefs: SharedPreferences, key: String, value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun bindToService(service: Service, serviceIntent: Intent, connection: ServiceConnection) {
        service.bindService(serviceIntent, connection, 1)
    }

    fun unbindFromService(service: Service, connection: ServiceConnection) {
        service.unbindService(connection)
    }

    /**
     * The builder's full contents, not just prefix plus suffix, are stored with storeValue as the
     * key.
     */
    fun appendAndPutThird(sb: StringBuilder, prefix: String, suffix: String, store: Provider, storeValue: String) {
        sb.append(prefix)
        sb.append(suffix)
        store.put(storeValue, sb.toString())
    }

    fun getServiceString(service: Service, args: Array<Any>): String = (service.getString(2132018540, *args))
}
