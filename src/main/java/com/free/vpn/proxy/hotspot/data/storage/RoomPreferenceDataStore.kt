/*
 * Persists preference values as rows in kvPairDao, each a key with a numeric type code and a byte
 * array, and serves them back through the PreferenceDataStore getters and setters plus extras for
 * string sets and Gson-serialized objects and lists. Each put builds a KeyValuePair3, sets its
 * code and encoded bytes, hands it to kvPairDao.insert, then notifies listeners. A null value
 * deletes the row instead, and the nullable boolean, float, int and long overloads skip the
 * notification. Each getter decodes only when the row's code matches its own, returning null
 * otherwise so the defValue overloads fall back. The encrypted variants run text through a
 * CipherTransform built from securityProvider.
 */
package com.free.vpn.proxy.hotspot.data.storage

import androidx.preference.PreferenceDataStore
import com.free.vpn.proxy.hotspot.CipherTransform
import com.free.vpn.proxy.hotspot.FileStore
import com.free.vpn.proxy.hotspot.KeyValuePair3
import com.free.vpn.proxy.hotspot.Logger6
import com.free.vpn.proxy.hotspot.MessageMarker
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.ByteArrayOutputStream
import java.lang.reflect.Type
import java.nio.ByteBuffer

/**
 * Stored type codes: 1 boolean, 2 float, 4 long (ints too), 5 string, 6 string set,
 * 7 JSON object, 8 encrypted JSON object, 9 encrypted string, 10 JSON list, 11 encrypted JSON list.
 */
open class RoomPreferenceDataStore(
    private val securityProvider: MessageMarker,
    private val kvPairDao: FileStore
) : PreferenceDataStore() {
    /**
     * Which keys match the prefix is decided entirely by kvPairDao.listAliases.
     */
    open fun findKeysByPrefix(prefix: String): List<String> {
        return kvPairDao.listAliases(prefix)
    }

    open fun deleteByKey(key: String): Int {
        // Listeners get null once the row is deleted. The return value is whatever count
        // kvPairDao.delete gives.
        return kvPairDao.delete(key).also { notifyChangeListener(key, null) }
    }

    open fun hasKey(key: String): Boolean = kvPairDao.exists(key)

    override fun putBoolean(key: String, value: Boolean) {
        kvPairDao.insert(
            KeyValuePair3(key).apply {
                type = 1
                // true is stored as the single byte 1 and false as 0; getBoolean treats any
                // non-zero byte as true.
                data = ByteBuffer.allocate(1).put((if (value) 1 else 0).toByte()).array()
            }
        )
        // Listeners run after the insert, so a listener that reads the store sees the new value.
        notifyChangeListener(key, value)
    }

    /**
     * A null value removes the row without notifying listeners; a non-null one goes through the
     * overriding putBoolean, which does notify.
     */
    fun putBoolean(key: String, value: Boolean?) {
        if (value == null) {
            kvPairDao.delete(key)
        } else {
            putBoolean(key, value)
        }
    }

    fun getBoolean(key: String): Boolean? {
        val item = kvPairDao.get(key)
        // A row under another type code, such as a long written to the same key, yields null so
        // the caller's default applies instead of misreading bytes.
        return if (item?.type == 1) ByteBuffer.wrap(item!!.data).get() != 0.toByte() else null
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return getBoolean(key) ?: defValue
    }


    override fun putFloat(key: String, value: Float) {
        kvPairDao.insert(
            KeyValuePair3(key).apply {
                type = 2
                // ByteBuffer is big-endian by default, so the float's four bytes are stored most
                // significant first, which is the order getFloat reads back.
                data = ByteBuffer.allocate(4).putFloat(value).array()
            }
        )
        notifyChangeListener(key, value)
    }

    fun putFloat(key: String, value: Float?) {
        if (value == null) {
            kvPairDao.delete(key)
        } else {
            putFloat(key, value)
        }
    }

    fun getFloat(key: String): Float? {
        val item = kvPairDao.get(key)
        return if (item != null && item.type == 2) ByteBuffer.wrap(item.data).float else null
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return getFloat(key) ?: defValue
    }

    // Ints are stored as 8-byte longs under the same type code as longs.
    override fun putInt(key: String, value: Int) {
        kvPairDao.insert(
            KeyValuePair3(key).apply {
                type = 4
                // Widening first gives the same layout putLong writes, e.g. 7 becomes 00 00 00 00
                // 00 00 00 07, so getLong can read an int and getInt a long.
                data = ByteBuffer.allocate(8).putLong(value.toLong()).array()
            }
        )
        notifyChangeListener(key, value)
    }

    fun putInt(key: String, value: Int?) {
        if (value == null) {
            kvPairDao.delete(key)
        } else {
            // A non-null value is routed through putLong, so listeners receive it as a Long rather
            // than an Int.
            putLong(key, value.toLong())
        }
    }

    /**
     * The row's own toLong does the conversion; toInt then keeps only the low 32 bits, so a stored
     * 4294967297 comes back as 1.
     */
    fun getInt(key: String): Int? = kvPairDao.get(key)?.toLong()?.toInt()

    override fun getInt(key: String, defValue: Int): Int {
        return getInt(key) ?: defValue
    }

    override fun putLong(key: String, value: Long) {
        kvPairDao.insert(
            KeyValuePair3(key).apply {
                type = 4
                data = ByteBuffer.allocate(8).putLong(value).array()
            }
        )
        notifyChangeListener(key, value)
    }

    fun putLong(key: String, value: Long?) {
        if (value == null) {
            kvPairDao.delete(key)
        } else {
            putLong(key, value)
        }
    }

    fun getLong(key: String): Long? = kvPairDao.get(key)?.toLong()

    override fun getLong(key: String, defValue: Long): Long {
        return getLong(key) ?: defValue
    }

    /**
     * Unlike the nullable numeric overloads, a null string both deletes the row and notifies
     * listeners with null.
     */
    override fun putString(key: String, value: String?) {
        if (value == null) {
            kvPairDao.delete(key)
        } else {
            kvPairDao.insert(
                KeyValuePair3(key).apply {
                    type = 5
                    // toByteArray and String(bytes) both default to UTF-8, so the text round-trips
                    // through getString unchanged.
                    data = value.toByteArray()
                }
            )
        }
        notifyChangeListener(key, value)
    }

    open fun putEncryptedString(key: String, value: String?) {
        if (value == null) {
            kvPairDao.delete(key)
        } else {
            // The transform's output, not the plain value, is stored under code 9, while listeners
            // still receive the plain value.
            val encoder = CipherTransform(securityProvider, 5)
            kvPairDao.insert(
                KeyValuePair3(key).apply {
                    type = 9
                    encoder.invoke(value)?.let { data = it.toByteArray() }
                }
            )
        }
        notifyChangeListener(key, value)
    }

    /**
     * Only code 5 rows are read, so a value written by putEncryptedString is invisible here and
     * the default applies.
     */
    fun getString(key: String): String? =
        kvPairDao.get(key)?.takeIf { it.type == 5 }?.let { String(it.data) }

    /**
     * decoder receives the stored bytes as UTF-8 text and its result is returned as is, so a null
     * from it looks the same as a missing key.
     */
    fun getString(key: String, decoder: (String) -> String?): String? {
        val item = kvPairDao.get(key)
        var value: String? = null
        if (item != null && item.type == 9) {
            value = decoder(String(item.data))
        }
        return value
    }

    open fun getEncryptedString(key: String, defValue: String?): String? {
        // Falls back to defValue when the row is missing, carries another code, or the transform
        // returns null.
        return getString(key, CipherTransform(securityProvider, 2)) ?: defValue
    }

    override fun getString(key: String, defValue: String?): String? {
        return getString(key) ?: defValue
    }

    // Each entry is written as a 4-byte length followed by its UTF-8 bytes.
    override fun putStringSet(key: String, values: Set<String>?) {
        if (values == null) {
            kvPairDao.delete(key)
        } else {
            kvPairDao.insert(
                KeyValuePair3(key).apply {
                    type = 6
                    data = ByteArrayOutputStream().run {
                        val buffer = ByteBuffer.allocate(4)

                        for (set in values) {
                            val bytes = set.toByteArray()
                            // The 4-byte buffer is reused per entry; rewind puts its position back
                            // to 0, otherwise the second putInt would overflow it.
                            buffer.rewind()
                            // For the set {"ab"} the data is 00 00 00 02 61 62: a big-endian
                            // length of 2 followed by the two bytes.
                            write(buffer.putInt(bytes.size).array())
                            write(bytes)
                        }

                        toByteArray()
                    }
                }
            )
        }
        notifyChangeListener(key, values)
    }

    fun getStringSet(key: String): Set<String>? {
        val item = kvPairDao.get(key)
        var set: HashSet<String>? = null
        if (item != null && item.type == 6) {
            val buffer = ByteBuffer.wrap(item.data)
            // The set exists before the loop, so the empty data an empty input set produces reads
            // back as an empty set, not null.
            set = HashSet()
            while (buffer.hasRemaining()) {
                // Each pass reads the 4-byte length and then exactly that many bytes, mirroring
                // putStringSet; data ending mid-entry makes ByteBuffer throw
                // BufferUnderflowException.
                val itemData = ByteArray(buffer.int)
                buffer.get(itemData)
                set.add(String(itemData))
            }
        }
        return set
    }

    override fun getStringSet(key: String, defValue: Set<String>?): Set<String>? {
        return getStringSet(key) ?: defValue
    }

    open fun <T> putObject(key: String, classOfT: Class<T>, value: T?) {
        if (value == null) {
            kvPairDao.delete(key)
        } else {
            kvPairDao.insert(
                KeyValuePair3(key).apply {
                    // The exception is caught inside apply and only logged, so the insert below
                    // runs even when serialization throws.
                    try {
                        type = 7
                        // classOfT makes Gson serialize by the declared type rather than the
                        // runtime class of value.
                        data = Gson().toJson(value, classOfT).toByteArray()
                    } catch (e: Exception) {
                        Logger6.logError(e)
                    }
                }
            )
        }
        notifyChangeListener(key, value)
    }

    open fun <T> putEncryptedObject(key: String, classOfT: Class<T>, value: T?) {
        if (value == null) {
            kvPairDao.delete(key)
        } else {
            val encoder = CipherTransform(securityProvider, 3)
            kvPairDao.insert(
                KeyValuePair3(key).apply {
                    try {
                        type = 8
                        // The JSON text is passed through the transform and the result stored
                        // under code 8; getEncryptedObject reverses this through getObject with a
                        // decoder.
                        encoder.invoke(Gson().toJson(value, classOfT))?.let { data = it.toByteArray() }
                    } catch (e: Exception) {
                        Logger6.logError(e)
                    }
                }
            )
        }
        notifyChangeListener(key, value)
    }

    open fun <T> putEncryptedObjectList(key: String, classOfT: Class<T>, type: Type, value: List<T>?) {
        if (value == null) {
            kvPairDao.delete(key)
        } else {
            val encoder = CipherTransform(securityProvider, 4)
            kvPairDao.insert(
                KeyValuePair3(key).apply {
                    try {
                        this.type = 11
                        // type is a full generic Type, such as one from a Gson TypeToken, so the
                        // element class is known when the list is serialized.
                        encoder.invoke(Gson().toJson(value, type))?.let { data = it.toByteArray() }
                    } catch (e: Exception) {
                        Logger6.logError(e)
                    }
                }
            )
        }
        notifyChangeListener(key, value)
    }

    open fun <T> putObjectList(key: String, classOfT: Class<T>, type: Type, value: List<T>?) {
        if (value == null) {
            kvPairDao.delete(key)
        } else {
            val item = KeyValuePair3(key)
            kvPairDao.insert(item.apply {
                try {
                    this.type = 10
                    // Serializing with the generic type keeps each element written by its declared
                    // class.
                    data = Gson().toJson(value, type).toByteArray()
                } catch (e: Exception) {
                    Logger6.logError(e)
                }
            })
        }
        notifyChangeListener(key, value)
    }

    /**
     * Only code 8 rows are decoded; the decoder's output is parsed as JSON, and any decoder or
     * Gson exception is logged and gives null, so getEncryptedObject returns its default.
     */
    fun <T> getObject(key: String, classOfT: Class<T>, decoder: (String) -> String?): T? = kvPairDao.get(key)
        ?.takeIf { it.type == 8 }
        ?.let { item ->
            var obj: T? = null
            try {
                obj = GsonBuilder().create()
                    .fromJson(decoder(String(item.data)), classOfT)
            } catch (e: Exception) {
                Logger6.logError(e)
            }
            obj
        }


    open fun <T> getEncryptedObject(key: String, classOfT: Class<T>, defValue: T?): T? {
        return getObject(
            key,
            classOfT,
            CipherTransform(securityProvider, 0)
        ) ?: defValue
    }

    fun <T> getObject(key: String, classOfT: Class<T>): T? {
        var obj: T? = null
        kvPairDao.get(key)?.takeIf { it.type == 7 }?.let { item ->
            try {
                // Malformed JSON is logged and gives null rather than throwing, which lets the
                // defValue overload fall back.
                obj = Gson().fromJson(String(item.data), classOfT)
            } catch (e: Exception) {
                Logger6.logError(e)
            }

        }
        return obj
    }

    open fun <T> getObject(key: String, classOfT: Class<T>, defValue: T?): T? {
        return getObject(key, classOfT) ?: defValue
    }

    open fun <T> getEncryptedObjectList(
        key: String,
        classOfT: Class<T>,
        type: Type,
        defValue: List<T>?
    ): List<T>? {
        return getObjectList(
            key,
            classOfT,
            type,
            CipherTransform(securityProvider, 1)
        ) ?: defValue
    }

    open fun <T> getObjectList(key: String, classOfT: Class<T>, type: Type, defValue: List<T>?): List<T>? {
        return getObjectList(key, classOfT, type) ?: defValue
    }

    fun <T> getObjectList(key: String, classOfT: Class<T>, type: Type): List<T>? {
        var obj: List<T>? = null
        kvPairDao.get(key)?.takeIf { it.type == 10 }?.let { item ->
            try {
                // Gson builds the list from type, so with a TypeToken for a list of some class the
                // elements come back as that class instead of generic maps.
                obj = Gson().fromJson(String(item.data), type)
            } catch (e: Exception) {
                Logger6.logError(e)
            }

        }
        return obj
    }

    /**
     * Works like the code 8 reader but for code 11 lists: decode the stored text, then parse it
     * with the generic type.
     */
    fun <T> getObjectList(
        key: String,
        classOfT: Class<T>,
        type: Type,
        decoder: (String) -> String?
    ): List<T>? = kvPairDao.get(key)
        ?.takeIf { it.type == 11 }
        ?.let { item ->
            var obj: List<T>? = null
            try {
                obj = GsonBuilder().create()
                    .fromJson(decoder(String(item.data)), type)
            } catch (e: Exception) {
                Logger6.logError(e)
            }
            obj
        }

    // Listeners are copied under the lock and invoked outside it.
    private fun notifyChangeListener(key: String, newValue: Any?) {
        // Iterating a copy lets a listener register or unregister itself during the callback
        // without a ConcurrentModificationException and without holding the lock while it runs.
        synchronized(this.listeners) { listeners.toList() }.forEach {
            it.invoke(this, key, newValue)
        }
    }

    /**
     * Lambdas are compared by identity here, so removal needs the same instance that was
     * registered.
     */
    private val listeners = HashSet<(Any?, String, Any?) -> Unit>()

    /**
     * Returns the listener it was given so the caller can keep it for unregisterChangeListener;
     * adding the same instance twice has no effect.
     */
    fun registerChangeListener(listener: (Any?, String, Any?) -> Unit) =
        listener.also { v ->
            synchronized(this.listeners) {
                listeners.add(v)
            }
        }

    fun unregisterChangeListener(listener: (Any?, String, Any?) -> Unit) {
        synchronized(this.listeners) {
            listeners.remove(listener)
        }
    }
}
