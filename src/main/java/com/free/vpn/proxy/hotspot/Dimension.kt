/*
 * Holds companion helpers, while subclasses supply only value(). The helpers cover AES encryption
 * under branchKey, hex formatting, generic type analysis, an Android injection check, logging,
 * reflective error messages and BigDecimal parsing. The mutable state is loggingEnabled, which
 * gates the warn, verbose and debug logs, and branchKey, which must be set before encryptData or
 * it returns null. Type resolution runs from getMapKeyValueType through getSupertype, which finds
 * the generic form of a supertype. It then goes to resolveTypeVariable, which substitutes the
 * context's actual arguments.
 */
package com.free.vpn.proxy.hotspot

import android.app.Service
import android.util.Base64
import android.util.Log
import cn.hutool.core.util.StrUtil
import com.google.gson.internal.`$Gson$Types` as GsonTypes
import java.lang.annotation.Annotation
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.math.BigDecimal
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.SecureRandom
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.Arrays
import java.util.NoSuchElementException
import java.util.Objects
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

abstract class Dimension {

    abstract fun value(): String

    companion object {
        /**
         * Hex alphabets indexed by a 4-bit value from 0 to 15: encryptData uses the upper-case
         * table and bytesToLowerHex the lower-case one.
         */
        val HEX_UPPER_DIGITS = charArrayOf(
            '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B',
            'C', 'D', 'E', 'F'
        )
        val HEX_LOWER_DIGITS = charArrayOf(
            '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'
        )
        val HEX_UPPER_DIGITS_COPY = charArrayOf(
            '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B',
            'C', 'D', 'E', 'F'
        )
        var loggingEnabled: Boolean = false
        /**
         * Must be 16, 24 or 32 characters long and not blank, otherwise encryptData returns null.
         */
        var branchKey: String? = null

        val primitiveHelper = PrimitiveHelper()
        val collectionHelper = CollectionHelper()

        val EMPTY_TYPES = arrayOfNulls<Type>(0)

        /**
         * Encrypts with AES/CBC/PKCS5Padding and returns Base64 of the 16 IV bytes followed by the
         * ciphertext. It returns null on a bad key or on any thrown error. Example: a 20-byte
         * input pads to 32 ciphertext bytes, so 48 bytes are encoded into 64 characters.
         */
        fun encryptData(inputData: String): String? {
            var result: String? = null
            try {
                if (branchKey != null) {
                    val key: String? = if (StringUtils.isBlank(branchKey!!)) null else branchKey
                    if (key != null && (key.length == 16 || key.length == 24 || key.length == 32)) {
                        // A fresh random IV per call makes two encryptions of the same text
                        // differ.
                        val random = SecureRandom()
                        val randomBytes = ByteArray(8)
                        random.nextBytes(randomBytes)

                        // The IV is the 8 random bytes written as 16 hex characters
                        val size = randomBytes.size
                        // Two characters per byte, so 8 bytes give the 16 bytes a CBC IV needs for
                        // the AES block size; the IV is the ASCII of those characters, not the raw
                        // random bytes.
                        val chars = CharArray(size * 2)

                        var i = 0
                        while (i < size) {
                            // Masking turns a signed byte into 0..255, so byte -1 becomes 255 and
                            // yields F from the high nibble and F from the low one.
                            val b = randomBytes[i].toInt() and 0xFF
                            chars[i * 2] = Dimension.HEX_UPPER_DIGITS[b ushr 4]
                            chars[i * 2 + 1] = Dimension.HEX_UPPER_DIGITS[b and 0xF]
                            i++
                        }
                        val ivString = String(chars)
                        val ivParameterSpec =
                            IvParameterSpec(ivString.toByteArray(Charset.forName("UTF-8")))

                        val keySpec = SecretKeySpec(key.toByteArray(Charset.forName("UTF-8")), "AES")
                        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec)

                        val encryptedString = cipher.doFinal(inputData.toByteArray(Charset.forName("UTF-8")))
                        val byteBuffer = ByteBuffer.allocate(ivString.toByteArray().size + encryptedString.size)

                        byteBuffer.put(ivString.toByteArray())
                        byteBuffer.put(encryptedString)

                        val bytes = byteBuffer.array()
                        val encodedString = Base64.encodeToString(bytes, Base64.DEFAULT)
                        // Base64.DEFAULT breaks lines, and removing the newlines keeps the result
                        // on one line.
                        result = StringUtils.replace(encodedString, "\n", "")
                    } else {
                        Log.d("Cypher:", "Length!")
                    }
                }
            } catch (ignore: Throwable) {
                // Cipher or key errors only print a trace and leave result null.
                ignore.printStackTrace()
            }
            return result
        }

        /**
         * Format the bytes into a Lower hexadecimal string in lower case.
         */
        fun bytesToLowerHex(data: ByteArray): String {
            // Output is twice the input length, so bytes 0x0A and 0xFF give "0aff", and an empty
            // array gives an empty string.
            val l = data.size
            val out = CharArray(l shl 1)
            var i = 0
            var j = 0
            while (i < l) {
                val c = data[i++]
                // The 0xF0 mask drops sign-extension bits before the shift, so byte -85 (0xAB)
                // gives index 10, 'a'.
                out[j++] = Dimension.HEX_LOWER_DIGITS[(0xF0 and c.toInt()) ushr 4]
                out[j++] = Dimension.HEX_LOWER_DIGITS[0x0F and c.toInt()]
            }
            return String(out)
        }

        /**
         * Only primitive classes such as int are rejected; wrapper classes, other Type kinds and
         * null pass.
         */
        fun checkNotPrimitive(type: Type?) {
            if (type is Class<*> && type.isPrimitive) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Compares reflection types by structure: the same reference, two nulls included, is
         * equal, and otherwise both must be the same kind with equal parts. A null first argument
         * against a non-null one is unequal.
         */
        fun equalsType(a: Type?, b: Type?): Boolean {
            if (a === b) {
                return true
            } else if (a is Class<*>) {
                return a == b
            } else if (a is ParameterizedType) {
                if (b !is ParameterizedType) {
                    return false
                }
                val aOwnerType = a.ownerType
                val bOwnerType = b.ownerType
                // Owners match when both are null or equal; the raw types and the argument arrays
                // are then compared element by element.
                return ((aOwnerType === bOwnerType) || (aOwnerType != null && aOwnerType == bOwnerType)) && a.rawType == b.rawType && Arrays.equals(a.actualTypeArguments, b.actualTypeArguments)
            } else if (a is GenericArrayType) {
                if (b !is GenericArrayType) {
                    return false
                }
                return equalsType(a.genericComponentType, b.genericComponentType)
            } else if (a is WildcardType) {
                if (b !is WildcardType) {
                    return false
                }
                return Arrays.equals(a.upperBounds, b.upperBounds) && Arrays.equals(a.lowerBounds, b.lowerBounds)
            } else if (a is TypeVariable<*>) {
                if (b !is TypeVariable<*>) {
                    return false
                }
                // Equal only when declared by the same class or method and sharing a name.
                return a.genericDeclaration === b.genericDeclaration && a.name == b.name
            } else {
                return false
            }
        }

        /**
         * Finds how contextRawType declares supertype, keeping its generic arguments. Direct
         * interfaces are checked first, then the superclass chain, recursing into any assignable
         * branch. For ArrayList and List it returns List<E> in ArrayList's E; when nothing matches
         * it returns supertype itself.
         */
        fun getSupertype(context: Type?, contextRawType: Class<*>, supertype: Class<*>): Type? {
            // Returning the context here lets resolveTypeVariable read arguments of a variable
            // declared by the context's own class.
            if (supertype == contextRawType) {
                return context
            }
            var subtype: Class<*>
            if (supertype.isInterface) {
                val interfaces = contextRawType.interfaces
                var i = 0
                val length = interfaces.size
                while (i < length) {
                    val `interface` = interfaces[i]
                    if (`interface` == supertype) {
                        // interfaces and genericInterfaces are parallel arrays, so index i gives
                        // the generic form of the matched interface.
                        return contextRawType.genericInterfaces[i]
                    } else if (supertype.isAssignableFrom(`interface`)) {
                        subtype = interfaces[i]
                        // An indirect match recurses with the generic interface as the new
                        // context, so the result uses that interface's variables.
                        return getSupertype(contextRawType.genericInterfaces[i], subtype, supertype)
                    }
                    ++i
                }
            }
            if (!contextRawType.isInterface) {
                var rawType = contextRawType
                while (rawType != Any::class.java) {
                    subtype = rawType.superclass
                    if (subtype == supertype) {
                        return rawType.genericSuperclass
                    } else if (supertype.isAssignableFrom(subtype)) {
                        return getSupertype(rawType.genericSuperclass, subtype, supertype)
                    }
                    rawType = rawType.superclass
                }
            }
            return supertype
        }

        /**
         * Replaces a wildcard by its first upper bound, so List<? extends Number> at index 0 gives
         * Number and List<?> gives Object. An index outside the argument range throws
         * IllegalArgumentException.
         */
        fun getTypeArgument(index: Int, actual: ParameterizedType): Type =
            actual.actualTypeArguments.let {
                if (index < 0 || index >= it.size) {
                    throw IllegalArgumentException(
                        "Index "
                                + index
                                + " not in range [0,"
                                + it.size
                                + ") for "
                                + actual
                    )
                } else it[index].let { type ->
                    if (type is WildcardType) {
                        type.upperBounds[0]
                    } else type
                }
            }

        /**
         * Erases a type to its Class: type variables become Object, and wildcards become the raw
         * type of their first upper bound. A null type throws NullPointerException.
         */
        fun getRawType2(type: Type?): Class<*> {
            Objects.requireNonNull(type, "type == null")
            when (type) {
                is Class<*> -> return type
                is ParameterizedType -> {
                    val rawType = type.rawType
                    if (rawType !is Class<*>) {
                        throw IllegalArgumentException()
                    }
                    return rawType
                }
                is GenericArrayType -> {
                    val componentType = getRawType2(type.genericComponentType)
                    // The zero-length array exists only for its class, so List<String>[] yields
                    // the class of List[].
                    return java.lang.reflect.Array.newInstance(componentType, 0).javaClass
                }
                is TypeVariable<*> -> {
                    return Any::class.java
                }
                is WildcardType -> return getRawType2(type.upperBounds[0])
                else -> throw IllegalArgumentException(
                    ("Expected a Class, ParameterizedType, or "
                            + "GenericArrayType, but <"
                            + type
                            + "> is of type "
                            + type!!.javaClass.name)
                )
            }
        }
        /**
         * For HashMap<String, Integer>, getSupertype gives Map<K, V> in HashMap's variables, and
         * resolveTypeVariable maps K and V through the context to Map<String, Integer>. A non-Map
         * raw type throws.
         */
        fun getMapKeyValueType(context: Type?, contextRawType: Class<*>): Type? {
            if (!Map::class.java.isAssignableFrom(contextRawType)) {
                throw IllegalArgumentException()
            } else {
                return resolveTypeVariable(context, contextRawType, getSupertype(context, contextRawType, Map::class.java))
                }
        }

        /**
         * Any wildcard counts as true even with concrete bounds, so List<? extends Number> returns
         * true while List<String> returns false. A null or unknown Type kind throws.
         */
        fun hasTypeVariable(type: Type?): Boolean {
            when (type) {
                is Class<*> -> return false
                is ParameterizedType -> {
                    for (t in type.actualTypeArguments) if (hasTypeVariable(t)) return true
                    return false
                }
                is GenericArrayType -> {
                    return hasTypeVariable(type.genericComponentType)
                }
                is TypeVariable<*> -> return true
                is WildcardType -> return true
                else -> throw java.lang.IllegalArgumentException(
                    ("Expected a Class, ParameterizedType, or "
                            + "GenericArrayType, but <"
                            + type
                            + "> is of type "
                            + (if (type == null) "null" else type.javaClass.name))
                )
            }
        }

        /**
         * Throws unless the service is non-null and its Application implements
         * AndroidInjectorHost; the message names both classes.
         */
        fun injectService(service: Service?) {
            if (service == null) {
                throw NullPointerException("service")
            } else {
                val application = service.application
                when (application) {
                    is AndroidInjectorHost -> injectFromAndroidInjector(application)
                    else -> throw RuntimeException(String.format("%s does not implement %s", application.javaClass.canonicalName, AndroidInjectorHost::class.java.canonicalName))
                }
            }
        }

        // Reports a missing injector
        fun injectFromAndroidInjector(androidInjector: AndroidInjectorHost) {
            // The placeholder is filled with the host's class name before throwing; a non-null
            // injector returns without further action.
            if (androidInjector.androidInjector() == null) {
                throw java.lang.NullPointerException(
                    "%s.androidInjector() returned null".replace("%s", androidInjector.javaClass.canonicalName)
                )
            }
        }

        /**
         * Matches with isInstance rather than by exact class; an empty array returns false.
         */
        fun containsAnnotation(annotations: Array<Annotation>, annotation: Class<*>): Boolean {
            for (a in annotations) {
                if (annotation.isInstance(a)) {
                    return true
                }
            }
            return false
        }

        /**
         * Only Double and Float can be infinite or NaN; every other Number, such as Long or
         * BigDecimal, counts as finite.
         */
        fun isFiniteNumber(n: Number): Boolean {
            return when {
                n is Double -> {
                    !java.lang.Double.isInfinite(n) && !java.lang.Double.isNaN(n)
                }
                n is Float -> {
                    !java.lang.Float.isInfinite(n) && !java.lang.Float.isNaN(n)
                }
                else -> {
                    true
                }
            }
        }

        /**
         * Errors are logged even when loggingEnabled is false; only an empty message is skipped.
         */
        fun logError(logString: String, ex: Exception?) {
            if (logString.length > 0) {
                Log.e("BranchSDK", logString, ex)
            }
        }

        fun logWarn(logString: String) {
            if (loggingEnabled && logString.length > 0) {
                Log.w("BranchSDK", logString)
            }
        }

        fun logVerbose(logString: String) {
            if (loggingEnabled && logString.length > 0) {
                Log.v("BranchSDK", logString)
            }
        }

        fun logDebug(logString: String?) {
            if (loggingEnabled && logString != null && logString.length > 0) {
                Log.d("BranchSDK", logString)
            }
        }

        /**
         * Appends the declaring class's simple name and the method name on a new line after the
         * formatted message. The exception is returned rather than thrown, so callers throw it
         * themselves.
         */
        fun methodError(method: Method, cause: Exception?, message: String, vararg args: Any?): IllegalArgumentException {
            val message2 = String.format(message, *args)
            return IllegalArgumentException(
                (message2
                    + "\n    for method "
                    + method.declaringClass.simpleName
                    + "."
                    + method.name), cause
            )
        }

        fun parameterError(method: Method, p: Int, message: String, vararg args: Any?): IllegalArgumentException {
            // p is zero-based and shown one-based, so p = 0 appears as parameter #1.
            return methodError(method, null, "$message (parameter #${p + 1})", *args)
        }

        fun parameterErrorWithCause(method: Method, cause: Exception?, p: Int, message: String, vararg args: Any?): IllegalArgumentException {
            return methodError(method, cause, "$message (parameter #${p + 1})", *args)
        }

        /**
         * Uses the default locale's NumberFormat, so separators follow the device locale, and a
         * DecimalFormat is asked for BigDecimal results. A leading number is read, so "12abc"
         * gives 12. A ParseException becomes a NumberFormatException that keeps it as cause, and
         * null throws NullPointerException.
         */
        fun parseNumber(stringNumber: String?): Number {
            try {
                val formatter = NumberFormat.getInstance()
                if (formatter is DecimalFormat) {
                    formatter.isParseBigDecimal = true
                }
                return formatter.parse(stringNumber!!)!!
            } catch (e: ParseException) {
                val numberFormatException = NumberFormatException(e.message)
                numberFormatException.initCause(e)
                throw numberFormatException
            }
        }

        /**
         * Replaces type variables with the arguments they receive in context. A class-declared
         * variable is found through getSupertype and swapped for the argument at its index, and
         * the loop repeats while the result is still a variable. Arrays, parameterized types and
         * wildcards are rebuilt only when a part changed. Variables declared by methods, or bound
         * to a raw context, come back unchanged.
         */
        fun resolveTypeVariable(context: Type?, contextRawType: Class<*>, unknown: Type?): Type? {
            var result: Type? = unknown

            while (true) {
                if (result is TypeVariable<*>) {
                    val typeVariable: TypeVariable<*> = result as TypeVariable<*>
                    // Replace the variable with the argument its declaring class gets in the context type
                    val declaredByRaw = typeVariable.genericDeclaration as? Class<*>
                    var resolved: Type? = typeVariable
                    if (declaredByRaw != null) {
                        val declaringType = getSupertype(context, contextRawType, declaredByRaw)
                        if (declaringType is ParameterizedType) {
                            val index = declaredByRaw.typeParameters.indexOfFirst { typeVariable == it }
                            if (index < 0) throw NoSuchElementException()
                            resolved = declaringType.actualTypeArguments[index]
                        }
                    }
                    result = resolved
                    // Stopping once a variable resolves to itself keeps the loop from spinning.
                    if (result === typeVariable) {
                        return result
                    }
                } else if (result is Class<*> && (result as Class<*>).isArray) {
                    val original: Class<*> = result as Class<*>
                    val componentType: Type = (original as Class<*>).componentType
                    val newComponentType: Type? = resolveTypeVariable(context, contextRawType, componentType)
                    return if (componentType === newComponentType) original else GenericArrayTypeImpl(newComponentType)
                } else {
                    if (result is GenericArrayType) {
                        val original: GenericArrayType = result as GenericArrayType
                        val componentType: Type = original.genericComponentType
                        val newComponentType: Type? = resolveTypeVariable(context, contextRawType, componentType)
                        // For example, T[] with T bound to String becomes a generic array of
                        // String, while an unchanged component keeps the original object.
                        result = if (componentType === newComponentType) original else GenericArrayTypeImpl(newComponentType)
                    } else if (result is ParameterizedType) {
                        val original: ParameterizedType = result as ParameterizedType
                        val ownerType: Type? = original.ownerType
                        val newOwnerType: Type? = resolveTypeVariable(context, contextRawType, ownerType)
                        var changed: Boolean = newOwnerType !== ownerType
                        var args: Array<Type?> = original.actualTypeArguments
                        val length: Int = args.size

                        for (index in 0 until length) {
                            val resolvedTypeArgument: Type? = resolveTypeVariable(context, contextRawType, args[index])
                            if (resolvedTypeArgument !== args[index]) {
                                if (!changed) {
                                    // Cloned only before the first write, so unchanged types make
                                    // no copy and writes never touch the array read from original.
                                    args = args.clone()
                                    changed = true
                                }

                                args[index] = resolvedTypeArgument
                            }
                        }

                        // A new type is built only when the owner or an argument changed, so
                        // Map<K, V> becomes Map<String, Integer>.
                        result = if (changed) GsonTypes.newParameterizedTypeWithOwner(newOwnerType, original.rawType, *args) else original
                    } else if (result is WildcardType) {
                        val original: WildcardType = result as WildcardType
                        val originalLowerBound: Array<Type> = original.lowerBounds
                        val originalUpperBound: Array<Type> = original.upperBounds
                        // A single lower bound (? super T) keeps that form after resolution;
                        // otherwise a single upper bound (? extends T) does.
                        val lowerBound: Type?
                        if (originalLowerBound.size == 1) {
                            lowerBound = resolveTypeVariable(context, contextRawType, originalLowerBound[0])
                            if (lowerBound !== originalLowerBound[0]) {
                                return GsonTypes.supertypeOf(lowerBound)
                            }
                        } else {
                            if (originalUpperBound.size == 1) {
                                lowerBound = resolveTypeVariable(context, contextRawType, originalUpperBound[0])
                                if (lowerBound !== originalUpperBound[0]) {
                                    return GsonTypes.subtypeOf(lowerBound)
                                }
                            }

                            result = original
                        }
                    }

                    return result
                }
            }
        }

        /**
         * Rethrows VirtualMachineError such as OutOfMemoryError, ThreadDeath and LinkageError; any
         * other throwable, or null, returns normally for the caller to handle.
         */
        fun rethrowIfFatal(t: Throwable?) {
            if (t is VirtualMachineError) {
                throw t
            } else if (t is ThreadDeath) {
                throw t
            } else if (t is LinkageError) {
                throw t
            }
        }

        /**
         * Long, Int and BigInteger convert exactly, and other numbers go through toString, so the
         * Double 0.1 becomes 0.1 rather than its binary expansion.
         */
        fun toBigDecimal(n: Number?): BigDecimal {
            if (n == null) {
                return BigDecimal.ZERO
            } else if (n is BigDecimal) {
                return n
            } else if (n is Long) {
                return BigDecimal(n)
            } else if (n is Int) {
                return BigDecimal(n)
            } else if (n is BigInteger) {
                return BigDecimal(n)
            } else {
                return BigDecimal(n.toString())
            }
        }

        /**
         * Null or empty text gives zero, and whitespace-only text is not empty. If parseNumber
         * throws, the BigDecimal constructor is tried, which throws NumberFormatException for text
         * like "abc".
         */
        fun parseBigDecimal(stringNumber: String?): BigDecimal {
            if (StrUtil.isEmpty(stringNumber)) {
                return BigDecimal.ZERO
            } else {
                try {
                    val result: Number = parseNumber(stringNumber)
                    return if (result is BigDecimal) result else BigDecimal(result.toString())
                } catch (e: Exception) {
                    return BigDecimal(stringNumber!!)
                }
            }
        }

        /**
         * Classes use getName, so String shows as java.lang.String and an int array as [I.
         */
        fun typeName(type: Type): String {
            return if (type is Class<*>) type.name else type.toString()
        }
    }
}
