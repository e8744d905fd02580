/*
 * Stateless helpers shared across screens and repositories cover view inflation, text, toasts and
 * keyboard, null and error fallbacks, argument checks, device facts, MD5 digests and generic-type
 * reflection. They also do arithmetic on GF(2) polynomials whose coefficients are the bits of an
 * int. Several names share one body, such as the empty-string fallbacks, the error texts and the
 * three digests, so their callers get identical results. The polynomial functions build on
 * degreeOf: remainder divides by repeated XOR, and multiplyMod multiplies by shift-and-add while
 * reducing by the modulus at each step.
 */
package com.free.vpn.proxy.hotspot

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.security.MessageDigest
import kotlin.coroutines.intrinsics.intercepted
import kotlin.properties.ReadOnlyProperty

/** Text fallbacks, toasts, keyboard, device facts, digests and GF(2) polynomial arithmetic. */
object ViewUtils2 {

    @JvmStatic fun <T : ViewBinding> viewBinding(fragment: Fragment, factory: (View) -> T): ReadOnlyProperty<Fragment, T> =
        FragmentViewBindingDelegate(fragment, factory)

    /**
     * attachToRoot is false, so the parent supplies layout params but the view is not added; the
     * caller must add it to parent.
     */
    @JvmStatic fun inflate(parent: ViewGroup, layoutRes: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

    @JvmStatic fun getContext(holder: RecyclerView.ViewHolder): Context = holder.itemView.context

    /** Shows [text], resolved with the view's context. */
    @JvmStatic fun bindText(view: TextView, text: UiText) {
        view.text = text.asString(view.context)
    }

    @JvmStatic fun drawableOf(resId: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, resId)

    /** The drawable resource id for [name], or null when there is none. */
    @JvmStatic fun getResourceByName(context: Context, name: String): Int? =
        context.resources.getIdentifier(name, "drawable", context.packageName).takeIf { it != 0 }

    @JvmStatic fun showToast(fragment: Fragment, resId: Int) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        Toast.makeText(fragment.requireContext(), resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic fun showKeyboard(view: View) {
        // Focus comes first so the input method has a focused view to serve, and SHOW_IMPLICIT
        // marks the request as not made directly by the user.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic fun navigate(fragment: Fragment, directions: NavDirections, navOptions: NavOptions?) {
        fragment.findNavController().navigate(directions, navOptions)
    }

    /** Shows [text] with the first occurrence of [highlight] in bold and the text's colour. */
    @JvmStatic fun setTextWithHighlights(view: TextView, text: String, highlight: String) {
        val spannable = SpannableString(text)
        val start = text.indexOf(highlight)
        // The empty check matters because indexOf("") is 0, and a missing highlight (start -1)
        // leaves the text unstyled. For example, text "Get 7 days" with highlight "7 days" gives
        // start 4 and end 10.
        if (highlight.isNotEmpty() && start >= 0) {
            spannable.setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(view.currentTextColor), start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = spannable
    }

    @JvmStatic suspend fun closeAndAwait(drawer: DrawerLayout) = BooleanUtils.awaitDrawerClosed(drawer)

    /** True when [flow] yields a value passing [predicate] within [timeoutMs]. */
    @JvmStatic suspend fun <T> awaitWithTimeout(flow: Flow<T>, timeoutMs: Long, predicate: suspend (T) -> Boolean): Boolean =
        withTimeoutOrNull(timeoutMs) { flow.first { predicate(it) } } != null

    // Null and empty fallbacks.

    @JvmStatic fun nullIfEmpty(value: String?): String? = value?.takeIf { it.isNotEmpty() }

    /**
     * These string helpers all turn null into an empty string and return any other value
     * unchanged, including an empty one. nullIfEmpty is the opposite: it turns an empty string
     * into null.
     */
    @JvmStatic fun toParamValue(value: String?): String = value ?: ""

    @JvmStatic fun normalizeText(value: String?): String = value ?: ""

    @JvmStatic fun sanitizeText(value: String?): String = value ?: ""

    @JvmStatic fun sanitize(value: String?): String = value ?: ""

    @JvmStatic fun orEmpty(value: String?): String = value ?: ""

    @JvmStatic fun toNonNull(value: String?): String = value ?: ""

    @JvmStatic fun toDisplayText(value: String?): String = value ?: ""

    @JvmStatic fun toErrorMessage(value: String?): String = value ?: ""

    @JvmStatic fun <T> orDefault(value: T?, default: T): T = value ?: default

    @JvmStatic fun amountOrDefault(value: Float?, default: Float): Float = value ?: default

    @JvmStatic fun valueOrDefault(value: Float?, default: Float): Float = value ?: default

    @JvmStatic fun booleanOrDefault(value: Boolean?, default: Boolean): Boolean = value ?: default

    @JvmStatic fun longOrDefault(value: Long?, default: Long): Long = value ?: default

    @JvmStatic fun intOrDefault(value: Int?, default: Int): Int = value ?: default

    /**
     * Invalid UTF-8 sequences become the replacement character instead of raising an error.
     */
    @JvmStatic fun toEncodedString(bytes: ByteArray): String = String(bytes, Charsets.UTF_8)

    // Errors as text.

    @JvmStatic fun errorMessage(e: Throwable): String = e.message ?: e.javaClass.simpleName

    /**
     * The class name stands in for a null message, so the result is never null.
     */
    @JvmStatic fun errorText(e: Throwable): String = e.message ?: e.javaClass.simpleName

    @JvmStatic fun describeError(e: Throwable): String = e.message ?: e.javaClass.simpleName

    /**
     * A null message is printed as the word null, for example "IOException: null".
     */
    @JvmStatic fun getSimpleDetails(e: Throwable): String = "${e.javaClass.simpleName}: ${e.message}"

    @JvmStatic fun toLogString(e: Throwable): String = "${e.javaClass.simpleName}: ${e.message}"

    @JvmStatic fun logString(e: Throwable): String = "${e.javaClass.simpleName}: ${e.message}"

    // Argument checks (throw IllegalArgumentException).

    @JvmStatic fun notNull(value: Any?) {
        if (value == null) throw IllegalArgumentException("Object must not be null")
    }

    @JvmStatic fun notEmpty(value: String?) {
        // A string of spaces passes this check but fails notBlank.
        if (value.isNullOrEmpty()) throw IllegalArgumentException("String must not be empty")
    }

    @JvmStatic fun notBlank(value: String?, message: String) {
        if (value.isNullOrBlank()) throw IllegalArgumentException(message)
    }

    /** Retrofit base URLs must end with '/'. */
    @JvmStatic fun normalizeUrl(url: String): String = if (url.endsWith("/")) url else "$url/"

    /**
     * Only a missing trailing slash is added: "api/v1" gives "api/v1/", and "api/v1//" stays as it
     * is.
     */
    @JvmStatic fun normalizeBaseUrl(url: String): String = if (url.endsWith("/")) url else "$url/"

    // Device facts.

    @SuppressLint("HardwareIds")
    @JvmStatic fun deviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic fun getDeviceId(context: Context): String = deviceId(context)

    @JvmStatic fun deviceModel(context: Context): String = Build.MODEL ?: ""

    @JvmStatic fun osVersion(context: Context): String = Build.VERSION.RELEASE ?: ""

    // Digests: lower-case hex MD5 of the UTF-8 text (payment request signatures).

    private fun md5Hex(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    /**
     * Each of the 16 digest bytes becomes two lower-case hex digits, so the result is always 32
     * characters.
     */
    @JvmStatic fun md5(text: String): String = md5Hex(text)

    @JvmStatic fun digest(text: String): String = md5Hex(text)

    @JvmStatic fun hash(text: String): String = md5Hex(text)

    // Generic types.

    /** The [index]-th type argument of the class's generic superclass. */
    @JvmStatic fun getTypeArgument(index: Int, type: Class<*>): Type {
        // Only the direct superclass is examined: for a class extending Base<String, Integer>,
        // index 1 gives Integer.
        val superType = type.genericSuperclass
        // A superclass without type arguments throws IllegalArgumentException, and an index past
        // the arguments throws ArrayIndexOutOfBoundsException.
        require(superType is ParameterizedType) { "$type has no type arguments" }
        return superType.actualTypeArguments[index]
    }

    /**
     * For a generic array such as List<String>[], a zero-length array is created to obtain the
     * List[] class. Type variables and wildcards fall back to Object.
     */
    @JvmStatic fun getRawClass(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> getRawClass(type.rawType)
        is GenericArrayType -> java.lang.reflect.Array.newInstance(getRawClass(type.genericComponentType), 0).javaClass
        else -> Any::class.java
    }

    // Polynomials over GF(2), each held in the bits of an int.

    /** The degree of [p]; -1 for the zero polynomial. */
    @JvmStatic fun degreeOf(p: Int): Int = if (p == 0) -1 else 31 - Integer.numberOfLeadingZeros(p)

    @JvmStatic fun remainder(a: Int, b: Int): Int {
        var r = a
        // A zero divisor throws. A zero a gives 0, because degreeOf(0) is -1 and the loop never
        // runs.
        if (b == 0) throw ArithmeticException("Division by zero")
        val db = degreeOf(b)
        // Each pass XORs away b shifted up to r's leading bit, which clears that bit. For example,
        // with a = 0b1101 and b = 0b11, db is 1 and r becomes 0b1101 xor 0b1100 = 0b1, of degree
        // 0, so the remainder is 1.
        while (degreeOf(r) >= db) r = r xor (b shl (degreeOf(r) - db))
        return r
    }

    /** a * b mod r. */
    @JvmStatic fun multiplyMod(a: Int, b: Int, r: Int): Int {
        var result = 0
        // Both operands are reduced first, so the shifting below starts below the modulus degree.
        var p = remainder(a, r)
        var q = remainder(b, r)
        if (q != 0) {
            // d is the bit of r's leading term, and once q reaches it, q is reduced by XOR with r,
            // which keeps q's degree below r's.
            val d = 1 shl degreeOf(r)
            while (p != 0) {
                // Each set bit of p adds the matching multiple of b, held in q. For example, a = b
                // = 0b10 with r = 0b111 turns q into 0b11 after the first step and gives result
                // 0b11, which is x squared reduced to x + 1.
                if (p and 1 == 1) result = result xor q
                p = p ushr 1
                q = q shl 1
                if (q >= d) q = q xor r
            }
        }
        return result
    }

    /** An answer's headers as one line of "name: value" pairs (ServersRepository's call log). */
    @JvmStatic fun extractHeaders(headers: okhttp3.Headers): String = headers.joinToString("; ") { (name, value) -> "$name: $value" }

    /**
     * Hands [e] to the suspended caller: the continuation is resumed with it from Dispatchers.Default,
     * so a call that fails while being set up still fails asynchronously, as a suspending call does.
     */
    @JvmStatic fun suspendAndThrow(e: Exception, continuation: kotlin.coroutines.Continuation<*>) {
        // The failure is resumed from a Default thread, and intercepted() lets the continuation's
        // own interceptor, when it has one, dispatch the resumption. The caller therefore gets the
        // exception on its usual dispatcher rather than inside the current call stack.
        kotlinx.coroutines.Dispatchers.Default.dispatch(continuation.context, Runnable {
            @Suppress("UNCHECKED_CAST")
            (continuation as kotlin.coroutines.Continuation<Any?>).intercepted().resumeWith(Result.failure(e))
        })
    }

    /** A failed call's error as text (ServersRepository's call log). */
    @JvmStatic fun extractError(error: Throwable): String = errorMessage(error)
}
