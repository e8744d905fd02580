/*
 * A single class plays many unrelated roles, chosen by the kind set in its constructor, and keeps
 * each role's state in four untyped slots whose meaning depends on that kind. The roles shown
 * include an install-API HTTP client with a cached device-parameter map, a Java-to-Kotlin type
 * resolver, a hash-chain one-time key builder, a finite-field squaring-matrix inverter, a
 * page-indicator painter, a websocket write counter, a reCAPTCHA retry continuation and a serial
 * task queue. Each method casts the slots to the types that the matching constructor stored.
 * Calling a method on a holder built for another kind therefore fails with a ClassCastException or
 * a null error. Kind 15 wraps an inner kind-16 holder and forwards its drawing, reset, touch and
 * animation calls to it.
 */
package com.free.vpn.proxy.hotspot

import android.app.Application
import android.graphics.Canvas
import android.graphics.Paint
import android.os.HandlerThread
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzadz
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import java.io.Serializable
import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import okhttp3.WebSocket

/**
 * Shared holder whose role is selected by [kind]; the four slots keep the state of that role.
 */
class ScopeHolder : WriteCallback, Continuation<Any?, Any?>, SharedComponent {

    /**
     * Holds the process-wide HTTP client singleton and static helpers for URL building and for
     * reporting unresolved Java class types.
     */
    companion object {
        @JvmField
        @Volatile
        var instance: ScopeHolder? = null

        /**
         * Uses double-checked locking on the class object, and the volatile field makes the
         * finished instance visible to other threads. The first caller's core decides the
         * instance, a kind-0 holder with a fresh HttpRequester, and later calls ignore their
         * argument.
         */
        @JvmStatic
        fun getInstance(core: UtilsLogger): ScopeHolder {
            if (instance == null) {
                synchronized(ScopeHolder::class.java) {
                    if (instance == null) {
                        instance = ScopeHolder(core, HttpRequester(5))
                    }
                }
            }
            return instance!!
        }

        /**
         * Joins the scheme, the given host, a fixed API path segment, the configured app id and
         * the path, in that order, with no separators added between them.
         */
        @JvmStatic
        fun buildUrl(host: String, path: String): String {
            return TextFormatter.join("https://", host, "/api/v2_5/android/", OpenInstallSettings.instance.appId, path)
        }

        /**
         * Always throws, naming the reflected Java type, so the `throw NullPointerException()`
         * lines that follow its callers are never reached.
         */
        @JvmStatic
        fun throwUnsupportedType(javaType: ClassifierTypeRef) {
            QualifiedName.root
            val classType = javaType as ReflectJavaClassType
            throw UnsupportedOperationException("Type not found: " + classType.reflectType)
        }

        /**
         * Gives the error type that transformType returns when a class type cannot be resolved to
         * a simple or flexible type.
         */
        @JvmStatic
        fun errorType(javaType: ClassifierTypeRef): ErrorKotlinType {
            return ErrorTypeFactory.create(
                ErrorKind.UNRESOLVED_JAVA_CLASS,
                (javaType as ReflectJavaClassType).reflectType.toString()
            )
        }
    }

    /**
     * Selects the role; draw, reset, onTouchEvent, setDrawer and then branch on it, and the other
     * methods assume the kind their slots were built for.
     */
    @JvmField
    var kind: Int = 0

    /**
     * The four slots below hold role-specific state, for example requester, key mapper, logger
     * core and cached parameter map for kind 0, or field, modulus, squares and inverse rows for
     * kind 28.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var quaternary: Any? = null

    /**
     * Kinds 12, 13 and 19 leave every slot null. Kind 15 builds a composite indicator, and every
     * other kind starts with an empty list in secondary and an empty string in quaternary.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 12 || kind == 13 || kind == 15 || kind == 19) {
            when (kind) {
                13, 19 -> {}
                12 -> {}
                15 -> {
                    val options = LayoutOptions()
                    this.primary = options
                    // The inner kind-16 holder shares the same LayoutOptions object as primary, so
                    // option changes are seen by both the composite and its painter.
                    this.secondary = ScopeHolder(options)
                    this.tertiary = HttpRequester(2)
                    this.quaternary = ScheduleCallback(this.primary as LayoutOptions, 18)
                }
            }
        } else {
            this.primary = null
            this.secondary = ArrayList<Any?>()
            this.tertiary = null
            this.quaternary = ""
        }
    }

    /**
     * Stores the four values as given. then() uses it with kind 9 to carry tenant, config, action
     * and continuation for the token-refresh retry.
     */
    constructor(kind: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.kind = kind
        this.primary = first
        this.secondary = second
        this.tertiary = third
        this.quaternary = fourth
    }

    /**
     * Only primary is set, to the module; the other three slots are cleared explicitly.
     */
    constructor(module: ComponentModule, kind: Int) {
        this.kind = kind
        this.secondary = null
        this.tertiary = null
        this.quaternary = null
        this.primary = module
    }

    constructor(holder: LayoutOptionsHolder, element: Element) {
        this.kind = 5
        this.primary = holder
        this.secondary = element
    }

    /**
     * Delegates to the two-argument constructor; the variant argument is not stored.
     */
    constructor(holder: LayoutOptionsHolder, element: Element, variant: Int) : this(holder, element) {
        this.kind = 5
    }

    /**
     * Kind 24 indexes a class's enum entries by their resolved names and sets up lazy storage
     * built from the same module context.
     */
    constructor(descriptor: ModuleContext) {
        this.kind = 24
        this.tertiary = descriptor
        val entries: Iterable<*> = descriptor.classProto.enumEntryList
        val owner = this.tertiary as ModuleContext
        // The map's initial capacity is taken from the entry count and never drops below 16.
        val capacity = MapCapacity.of(CollectionUtils.sizeOrDefault(entries, 10))
        val initialCapacity = if (capacity < 16) 16 else capacity
        val map = LinkedHashMap<Any?, Any?>(initialCapacity)
        for (entry in entries) {
            val proto = entry as ScopeEntry
            // The key is the name found in the context's name table at the entry's index. Entries
            // sharing a name overwrite each other, and the LinkedHashMap keeps proto order for the
            // rest.
            map[NameLookup.nameOf(owner.context.nameResolver as NameTable, proto.nameIndex)] = entry
        }
        this.quaternary = map

        // primary becomes a lazily computed value and secondary a nullable function, both created
        // by the context's storage manager with callbacks that refer back to this holder.
        val storage = (this.tertiary as ModuleContext).context.storageManager()
        val lambda = DispatchLambda(26, this, this.tertiary as ModuleContext)
        this.primary = (storage as LockedStorageManager).createLazyValue(lambda)

        val storage1 = (this.tertiary as ModuleContext).context.storageManager()
        val factory = TypeLazyFactory(this, 14)
        this.secondary = (storage1 as LockedStorageManager).createNullableFunction(factory)
    }

    /**
     * Kind 23 is the type resolver used by resolveClassType, transformType and transformArrayType.
     * Its eraser in quaternary wraps the same projection computer held in tertiary.
     */
    constructor(c: LazyResolveContext, typeParameterResolver: TypeParamResolver) {
        this.kind = 23
        this.primary = c
        this.secondary = typeParameterResolver
        val computer = RawProjectionComputer()
        this.tertiary = computer
        this.quaternary = UpperBoundEraser(computer)
    }

    /**
     * Kind 25 builds one-time-signature keys. secondary hashes with the parameters' digest, and
     * both digest-size byte arrays are replaced by setSeeds before keys are derived.
     */
    constructor(params: ByteBufferSource) {
        this.kind = 25
        this.primary = params
        val size = params.digestSize
        this.secondary = CacheConfig(size, params.digest as IMDDecryptFactory)
        this.tertiary = ByteArray(size)
        this.quaternary = ByteArray(size)
    }

    /**
     * Kind 17 keeps a one-element blocking queue and a handler bound to its own background
     * thread's looper.
     */
    constructor(core: UtilsLogger) {
        this.kind = 17
        this.secondary = LinkedBlockingQueue<Any?>(1)
        this.primary = OpenInstallSettings.instance.application as Application
        val handlerThread = HandlerThread("EventsHandler")
        // The thread must be started before its looper is read, because HandlerThread only creates
        // the looper once it runs.
        handlerThread.start()
        this.tertiary = EventsLooperHandler(handlerThread.looper, core)
    }

    /**
     * Kind 0 is the install-API client. quaternary stays null until the first sendRequest fills it
     * with the device parameter map.
     */
    constructor(core: UtilsLogger, requester: HttpRequester) {
        this.kind = 0
        this.secondary = ImmutableListCallback(18)
        this.tertiary = core
        this.primary = requester
    }

    /**
     * Kind 28 precomputes, for the ring given by modulus over field, the square of each basis
     * monomial x^i (tertiary) and the inverse of the matrix those squares form (quaternary).
     */
    constructor(field: FiniteField, modulus: InternalName) {
        this.kind = 28
        this.primary = field
        this.secondary = modulus

        // Squares of the basis monomials; those below half the degree need no reduction.
        val degree = modulus.degree()
        this.tertiary = arrayOfNulls<InternalName>(degree)
        var i = 0
        var half: Int
        while (true) {
            // With degree 5, half is 2, so rows 0 and 1 hold x^0 and x^2 unchanged, since 2i stays
            // below the degree.
            half = degree shr 1
            if (i >= half) {
                break
            }
            // The monomial x^(2i) is an array of length 2i+1 whose only nonzero entry, a 1, is at
            // the top index.
            val exponent = i shl 1
            val monomial = IntArray(exponent + 1)
            monomial[exponent] = 1
            (this.tertiary as Array<InternalName?>)[i] = InternalName(this.primary as FiniteField, monomial)
            i++
        }
        // The remaining squares are reduced modulo the ring polynomial.
        var row = half
        // From row half upward 2i reaches the degree; with degree 5, rows 2, 3 and 4 give x^4, x^6
        // and x^8 before reduction.
        while (row < degree) {
            val exponent = row shl 1
            val monomial = IntArray(exponent + 1)
            monomial[exponent] = 1
            val gf = this.primary as FiniteField
            val square = InternalName(gf, monomial)
            val squares = this.tertiary as Array<InternalName?>
            val ring = this.secondary as InternalName
            val dividend = square.coefficients
            val divisor = ring.coefficients
            val divisorDegree = InternalName.computeDegree(divisor)
            // A modulus with no nonzero coefficient has degree -1 and cannot be divided by.
            if (divisorDegree == -1) {
                throw ArithmeticException("Division by zero")
            }
            val length = dividend.size
            var remainder = IntArray(length)
            val leadIndex = InternalName.computeDegree(divisor)
            // The inverse of the modulus's leading coefficient is taken once and reused to scale
            // every division step.
            val leadInverse = gf.inverse(if (leadIndex == -1) 0 else divisor[leadIndex])
            System.arraycopy(dividend, 0, remainder, 0, length)
            // Long division repeats while the remainder's degree is at least the modulus's. Each
            // pass combines the remainder with factor times the modulus shifted up by the degree
            // gap, aimed at its top term.
            while (divisorDegree <= InternalName.computeDegree(remainder)) {
                val topIndex = InternalName.computeDegree(remainder)
                val factor = gf.multiply(if (topIndex == -1) 0 else remainder[topIndex], leadInverse)
                val shift = InternalName.computeDegree(remainder) - divisorDegree
                var divisorLength = InternalName.computeDegree(divisor)
                val shifted: IntArray
                if (divisorLength == -1) {
                    shifted = IntArray(1)
                } else {
                    // The divisor's coefficients are copied starting at index shift, which
                    // multiplies the divisor by x^shift.
                    shifted = IntArray(divisorLength + shift + 1)
                    divisorLength++
                    System.arraycopy(divisor, 0, shifted, shift, divisorLength)
                }
                remainder = square.addCoefficients(square.scaleCoefficients(factor, shifted), remainder)
            }
            squares[row] = InternalName(gf, remainder)
            row++
        }

        // Invert the squaring matrix by Gauss-Jordan elimination.
        val size = (this.secondary as InternalName).degree()
        val rows = arrayOfNulls<InternalName>(size)
        var last = size - 1
        for (index in last downTo 0) {
            rows[index] = InternalName((this.tertiary as Array<InternalName?>)[index]!!)
        }

        // quaternary starts with one row built from each index. Every swap, scaling and row
        // addition applied to rows is repeated on it, so it ends holding the result of those
        // operations.
        this.quaternary = arrayOfNulls<InternalName>(size)
        while (last >= 0) {
            (this.quaternary as Array<InternalName?>)[last] = InternalName(this.primary as FiniteField, last)
            last--
        }
        for (pivot in 0 until size) {
            // A zero pivot is swapped with the first later row that has a nonzero entry in that
            // column. The matching rows of quaternary are swapped too, and if no such row exists
            // the matrix is singular.
            if (rows[pivot]!!.coefficientAt(pivot) == 0) {
                var swapped = false
                for (candidate in pivot + 1 until size) {
                    if (rows[candidate]!!.coefficientAt(pivot) != 0) {
                        val tmp = rows[pivot]; rows[pivot] = rows[candidate]; rows[candidate] = tmp
                        val inverseRows = this.quaternary as Array<InternalName?>
                        val tmpInverse = inverseRows[pivot]; inverseRows[pivot] = inverseRows[candidate]; inverseRows[candidate] = tmpInverse
                        swapped = true
                        break
                    }
                }
                if (!swapped) throw ArithmeticException("Squaring matrix is not invertible.")
            }
            val coefficient = rows[pivot]!!.coefficientAt(pivot)
            val inverse = (this.primary as FiniteField).inverse(coefficient)
            // Scaling the pivot row by the inverse of its pivot entry makes that entry 1.
            rows[pivot]!!.multiplyInPlace(inverse)
            (this.quaternary as Array<InternalName?>)[pivot]!!.multiplyInPlace(inverse)
            // Every other row with a nonzero entry in the pivot column gets factor times the pivot
            // row added to it, and quaternary gets the same update.
            for (other in 0 until size) {
                if (other != pivot) {
                    val factor = rows[other]!!.coefficientAt(pivot)
                    if (factor != 0) {
                        val scaledRow = rows[pivot]!!.multipliedBy(factor)
                        val scaledInverse = (this.quaternary as Array<InternalName?>)[pivot]!!.multipliedBy(factor)
                        rows[other]!!.addInPlace(scaledRow)
                        (this.quaternary as Array<InternalName?>)[other]!!.addInPlace(scaledInverse)
                    }
                }
            }
        }
    }

    /**
     * Kind 16 paints the indicator. tertiary holds the options, secondary the painter built on
     * them, and primary the current animation value set by setDrawer.
     */
    constructor(options: LayoutOptions) {
        this.kind = 16
        this.tertiary = options
        this.secondary = IndicatorDrawer(options)
    }

    /**
     * Kind 21 holds two memoized lookups from the storage manager. quaternary, built on callback
     * variant 0, is the one resolveClass queries.
     */
    constructor(storageManager: DescriptorResolver, module: AnnotationCollection) {
        this.kind = 21
        this.primary = storageManager
        this.secondary = module
        val packageCallback = ScopeHolderCallback(this, 1)
        this.tertiary = (storageManager as LockedStorageManager).createMemoizedFunction(packageCallback)
        val storage = this.primary as DescriptorResolver
        val classCallback = ScopeHolderCallback(this, 0)
        this.quaternary = (storage as LockedStorageManager).createMemoizedFunction(classCallback)
    }

    /**
     * Kind 20 is shared by a batch of websocket writes. secondary is a one-element counter of
     * pending writes, and tertiary is the runnable that write calls when the counter reaches zero.
     */
    constructor(transport: Transport, owner: Transport, counter: IntArray, onDrained: DrainCallback) {
        this.kind = 20
        this.quaternary = transport
        this.primary = owner
        this.secondary = counter
        this.tertiary = onDrained
    }

    /**
     * The measurement listener is registered inside the constructor, so it can start receiving
     * events as soon as this line runs.
     */
    constructor(sdk: AppMeasurementSdk, action: CounterAction) {
        this.kind = 7
        this.secondary = action
        this.tertiary = sdk
        val listener = MeasurementListener(this, 0)
        this.quaternary = listener
        sdk.registerOnMeasurementEventListener(listener)
        this.primary = HashSet<Any?>()
    }

    /**
     * Kind 18 shortcut that passes a null value, a false second flag and a null extra.
     */
    constructor(first: Boolean?) : this(first, null)

    constructor(first: Boolean?, value: Double?) : this(first, value, false, null)

    /**
     * tertiary is the logical AND of both flags, and both must be non-null. For example,
     * ScopeHolder(true) stores true, null, false and null in the four slots.
     */
    constructor(first: Boolean?, value: Double?, second: Boolean?, extra: Double?) {
        this.kind = 18
        this.primary = first
        this.secondary = value
        this.tertiary = first!! && second!!
        this.quaternary = extra
    }

    /**
     * Kind 14 records a throwable's message, class name and stack, trimmed by the strategy. It
     * recurses on the cause, so quaternary holds a chain of holders, one for each cause.
     */
    constructor(throwable: Throwable, strategy: ComparableValue) {
        this.kind = 14
        this.primary = throwable.localizedMessage
        this.secondary = throwable.javaClass.name
        this.tertiary = strategy.trim(throwable.stackTrace)
        val cause = throwable.cause
        this.quaternary = if (cause != null) ScopeHolder(cause, strategy) else null
    }

    /**
     * Kind 11 is a serial task queue. secondary is the tail task, starting as an already completed
     * task, and tertiary is the lock that chainTask and chainTaskWithTask use.
     */
    constructor(executor: Executor, kind: Int) {
        this.kind = kind
        if (kind == 11) {
            this.secondary = Tasks.forResult(null)
            this.tertiary = Any()
            this.quaternary = ThreadLocal<Any?>()
            this.primary = executor
            executor.execute(TaskDispatcher(this, 3))
        } else {
            this.secondary = ArrayList<Any?>()
            this.tertiary = ArrayList<Any?>()
            this.quaternary = Defaults.empty
            this.primary = executor
        }
    }

    /**
     * Targets the current host of the two in ZeroSpec.hosts. A failed response moves hostIndex to
     * the other one (0 becomes 1, 1 becomes 0), so the next call, from either request method,
     * tries the other host.
     */
    fun requestApi(path: String, body: String?): WsResponse {
        val response = sendRequest(buildUrl("api2." + ZeroSpec.hosts[ZeroSpec.hostIndex], path), body, false)
        if (response.isFailed()) {
            ZeroSpec.hostIndex = (ZeroSpec.hostIndex + 1) % 2
        }
        return response
    }

    /**
     * Same host rotation as requestApi with a different subdomain prefix. plainText is passed on
     * so a body is sent with text headers.
     */
    fun requestStat(path: String, body: String?, plainText: Boolean): WsResponse {
        val response = sendRequest(buildUrl("stat2." + ZeroSpec.hosts[ZeroSpec.hostIndex], path), body, plainText)
        if (response.isFailed()) {
            ZeroSpec.hostIndex = (ZeroSpec.hostIndex + 1) % 2
        }
        return response
    }

    /**
     * Builds the query from a cached base map plus per-request install id and timestamp, encodes
     * the body, and posts through HttpRequester. The map is filled once under this object's lock.
     */
    fun sendRequest(url: String, body: String?, plainText: Boolean): WsResponse {
        val base: Map<*, *>
        synchronized(this) {
            // The device parameters are collected once and reused for every request.
            if (this.quaternary as Map<*, *>? == null) {
                this.quaternary = HashMap<Any?, Any?>()
                val device = (this.tertiary as UtilsLogger).deviceInfo()
                val settings = OpenInstallSettings.instance
                val options = settings.options()
                // A valid serial number in the options wins. Otherwise the device serial is added
                // only when serialEnabled is true, and a null setting is first stored as true.
                if (OpenInstallOptions.isValid(options.serialNumber)) {
                    (this.quaternary as MutableMap<Any?, Any?>)["sN"] = options.serialNumber
                } else {
                    if (settings.serialEnabled == null) {
                        settings.serialEnabled = true
                    }
                    if (settings.serialEnabled!!) {
                        (this.quaternary as MutableMap<Any?, Any?>)["sN"] = device.serial()
                    }
                }
                // The android id follows the same preference, but with no flag gating the device
                // value.
                if (OpenInstallOptions.isValid(options.androidId)) {
                    (this.quaternary as MutableMap<Any?, Any?>)["andI"] = options.androidId
                } else {
                    (this.quaternary as MutableMap<Any?, Any?>)["andI"] = device.androidId()
                }
                (this.quaternary as MutableMap<Any?, Any?>)["Pk"] = device.packageName
                (this.quaternary as MutableMap<Any?, Any?>)["cF"] = device.channel()
                (this.quaternary as MutableMap<Any?, Any?>)["ver"] = device.versionName
                (this.quaternary as MutableMap<Any?, Any?>)["verI"] = device.versionCode.toString()
                (this.quaternary as MutableMap<Any?, Any?>)["apV"] = "2.8.2"
            }
            base = this.quaternary as Map<*, *>
        }
        val map = HashMap<Any?, Any?>(base)
        val core = this.tertiary as UtilsLogger
        val state = core.installState as InstallState
        val idStore = core.idStore()
        val appId = OpenInstallSettings.instance.appId
        // The install id comes from the install state, or from the id store for the app id when
        // the state's id is empty.
        map["iI"] = if (TextUtils.isEmpty(state.installId)) idStore.provider.installIdFor(appId) else state.installId
        map["ts"] = System.currentTimeMillis().toString()
        val query = buildQuery(map)
        val headers = HashMap<Any?, Any?>()
        val bytes: ByteArray?
        if (TextUtils.isEmpty(body)) {
            bytes = null
        } else {
            bytes = body!!.toByteArray(CharsetHolder.defaultCharset)
            if (plainText) {
                headers["content-type"] = "text/plain;charset=utf-8"
                headers["content-length"] = bytes.size.toString()
            }
        }
        return HttpRequester.post(url, query, bytes, headers)
    }

    /**
     * Builder-style check in which base address, size and name are required and quaternary is
     * optional. With primary and tertiary null, the message reads "Missing required properties:
     * baseAddress name".
     */
    fun buildBinaryImage(): BinaryImageInfo {
        var missing = ""
        if (this.primary as Long? == null) {
            missing += " baseAddress"
        }
        if (this.secondary as Long? == null) {
            missing += " size"
        }
        if (this.tertiary as String? == null) {
            missing = TextFormatter.concat(missing, " name")
        }
        if (missing.isEmpty()) {
            return BinaryImageInfo(
                this.primary as Long,
                this.secondary as Long,
                this.tertiary as String,
                this.quaternary as String?
            )
        }
        throw IllegalStateException("Missing required properties:$missing")
    }

    /**
     * Strings go out as text frames and byte arrays as binary frames on primary's websocket. The
     * bytes are copied first, so later changes to the caller's array do not affect what is sent.
     */
    override fun write(serializable: Serializable) {
        try {
            if (serializable is String) {
                (this.primary as Transport).webSocket.send(serializable)
            } else if (serializable is ByteArray) {
                val socket: WebSocket = (this.primary as Transport).webSocket
                val copy = Arrays.copyOf(serializable, serializable.size)
                socket.send(ByteBlock(copy))
            }
        } catch (e: IllegalStateException) {
            Transport.LOGGER.fine("websocket closed before we could write")
        }

        // The last pending write runs the completion callback.
        val counter = this.secondary as IntArray
        // With the counter starting at 3, the third write drops it to 0 and runs the callback,
        // whether or not the sends succeeded.
        counter[0]--
        if (counter[0] == 0) {
            (this.tertiary as Runnable).run()
        }
    }

    /**
     * All four fields are required. With only the flag missing, the message ends with "
     * jailbroken", and every missing name gets a leading space.
     */
    fun buildInfo(): OperatingSystemInfo {
        var missing = ""
        if (this.primary as Int? == null) {
            missing += " platform"
        }
        if (this.secondary as String? == null) {
            missing += " version"
        }
        if (this.tertiary as String? == null) {
            missing = TextFormatter.concat(missing, " buildVersion")
        }
        if (this.quaternary as Boolean? == null) {
            missing = TextFormatter.concat(missing, " jailbroken")
        }
        if (missing.isEmpty()) {
            return OperatingSystemInfo(
                this.primary as Int,
                this.secondary as String,
                this.tertiary as String,
                this.quaternary as Boolean
            )
        }
        throw IllegalStateException("Missing required properties:$missing")
    }

    /** Applies [steps] masked hash steps to [startHash]. */
    fun computeChain(startHash: ByteArray, steps: Int, address: OtsAddress): ByteArray {
        // Computes the chain recursively: it first applies steps-1 steps, then one more step whose
        // hash address is steps-1. With steps 2, the first step uses hash address 0 and the second
        // uses hash address 1.
        val size = (this.primary as ByteBufferSource).digestSize
        if (startHash.size != size) {
            throw IllegalArgumentException(TextHelper.concatWith("startHash needs to be ", size, "bytes"))
        }
        address.toBytes()
        val chainEnd = steps + 0
        // The total length cannot exceed the Winternitz parameter minus one; for example, with w
        // 16 at most 15 steps.
        if (chainEnd > (this.primary as ByteBufferSource).winternitz - 1) {
            throw IllegalArgumentException("max chain length must not be greater than w")
        }
        if (steps == 0) {
            return startHash
        }
        // Recursion depth equals steps, and steps 0 returns the input array itself rather than a
        // copy.
        val previous = computeChain(startHash, steps - 1, address)
        val keyBuilder = (OtsAddressBuilder().withLayerAddress(address.layerAddress) as OtsAddressBuilder)
            .withTreeAddress(address.treeAddress) as OtsAddressBuilder
        keyBuilder.otsAddress = address.otsAddress
        keyBuilder.chainAddress = address.chainAddress
        keyBuilder.hashAddress = chainEnd - 1
        // The key and the mask come from the same address, differing only in keyAndMask (0 for the
        // key, 1 for the mask). Both are derived with the public seed held in quaternary.
        val keyAddressBuilder = keyBuilder.withKeyAndMask(0) as OtsAddressBuilder
        val keyAddress = OtsAddress(keyAddressBuilder)
        val key = (this.secondary as CacheConfig).prf(this.quaternary as ByteArray, keyAddress.toBytes())

        val maskBuilder = (OtsAddressBuilder().withLayerAddress(keyAddress.layerAddress) as OtsAddressBuilder)
            .withTreeAddress(keyAddress.treeAddress) as OtsAddressBuilder
        maskBuilder.otsAddress = keyAddress.otsAddress
        maskBuilder.chainAddress = keyAddress.chainAddress
        maskBuilder.hashAddress = keyAddress.hashAddress
        val maskAddressBuilder = maskBuilder.withKeyAndMask(1) as OtsAddressBuilder
        val maskAddress = OtsAddress(maskAddressBuilder)
        val mask = (this.secondary as CacheConfig).prf(this.quaternary as ByteArray, maskAddress.toBytes())

        val masked = ByteArray(size)
        for (i in 0 until size) {
            // The previous chain value is XORed byte by byte with the mask before it is hashed
            // with the key.
            masked[i] = (previous[i].toInt() xor mask[i].toInt()).toByte()
        }
        val hasher = this.secondary as CacheConfig
        val keyLength = key.size
        val digestSize = hasher.digestSize
        // Both the key and the masked input must be exactly one digest long before hashing.
        if (keyLength != digestSize) {
            throw IllegalArgumentException("wrong key length")
        }
        if (size != digestSize) {
            throw IllegalArgumentException("wrong in length")
        }
        return hasher.hash(key, masked, 0)
    }

    /**
     * Maps a Java class type to a Kotlin simple type for one bound of a flexible type, or for a
     * non-flexible use. It returns null only when a type parameter cannot be resolved.
     */
    fun resolveClassType(javaType: ClassifierTypeRef, attr: JavaTypeAttrs, lowerBound: SimpleTypeValue?): SimpleTypeValue? {
        // The lower bound's attributes are reused when one is given; otherwise they are built from
        // the Java type's annotations.
        var attributes: TypeAttributes? = lowerBound?.typeAttributes()
        if (attributes == null) {
            val context = this.primary as LazyResolveContext
            attributes = TypeAttributeUtil.toDefaultAttributes(LazyAnnotations(context, javaType, false))
        }
        val classType = javaType as ReflectJavaClassType
        val classifier = classType.classifier
        if (classifier == null) {
            throwUnsupportedType(javaType)
            throw NullPointerException()
        }
        val isClass = classifier is JavaClassRef
        val outVariance = VarianceKind.OUT_VARIANCE
        val supertype = TypeUsageKind.SUPERTYPE
        val lowerFlexibility = FlexibilityMode.FLEXIBLE_LOWER_BOUND
        val usage = attr.usage
        val flexibility = attr.flexibility
        val forAnnotation = attr.forAnnotationParameter
        val typeCtor: TypeCtor?
        if (isClass) {
            val classRef = classifier as JavaClassRef
            val fqName = (classRef as ReflectClassType).fqName()
                ?: throw AssertionError("Class type should have a FQ name: $classifier")
            var descriptor: ClassDescriptorRef?
            if (forAnnotation && fqName == JavaClassNames.javaLangClass) {
                val reflectionTypes = ((this.primary as LazyResolveContext).components as ComponentContainer).reflectionTypes
                val property = ReflectionTypeTable.properties[0]
                val lookup = reflectionTypes.lookup
                val className = ConversionUtil.capitalize(property.name)
                val typeParameterCount = lookup.typeParameterCount
                val name = IdentifierName.identifier(className)
                val found = (reflectionTypes.memberScope.value as ScopeRef).classifier(name, LookupSource.FROM_REFLECTION)
                descriptor = if (found is ClassDescriptorRef) found else null
                if (descriptor == null) {
                    val reflectPackage = ReflectNames.kotlinReflect
                    val classId = ClassIdentifier(reflectPackage, name)
                    val counts = CountLists.ofSize(typeParameterCount)
                    descriptor = reflectionTypes.notFoundClasses.resolveClass(classId, counts)
                }
            } else {
                descriptor = io.sentry.hints.i.x(
                    io.sentry.hints.i.r,
                    fqName,
                    (this.primary as LazyResolveContext).module().builtIns()
                )
                if (descriptor != null) {
                    ClassMapper.prefix
                    val unsafeName = DescriptorNames.fqNameUnsafe(descriptor)
                    val readOnlyToMutable = ClassMapper.readOnlyToMutable
                    // A read-only collection is replaced by another descriptor in two cases:
                    // always for a flexible lower bound or a supertype, otherwise only when its
                    // first argument is a bounded super-wildcard and the mutable class's first
                    // parameter is not out-variant.
                    if (readOnlyToMutable.containsKey(unsafeName)) {
                        if (flexibility != lowerFlexibility && usage != supertype) {
                            val argument = CollectionsUtils.elementOrNull(classType.typeArguments()) as ArgumentRef?
                            val wildcard = if (argument is ReflectTypeImpl) argument else null
                            val convert: Boolean
                            if (wildcard != null && wildcard.bound() != null && !wildcard.isExtends()) {
                                val readOnlyName = DescriptorNames.fqNameUnsafe(descriptor)
                                ClassMapper.prefix
                                val mutableName = readOnlyToMutable[readOnlyName] as QualifiedName?
                                    ?: throw IllegalArgumentException("Given class $descriptor is not a read-only collection")
                                val mutableClass = DescriptorBuiltIns.builtInsOf(descriptor).classByName(mutableName)
                                val typeParameters = mutableClass.typeConstructor().parameters
                                val first = CollectionsUtils.elementOrNull(typeParameters) as TypeParameter?
                                if (first != null) {
                                    val variance = first.variance
                                    convert = variance != null && variance != outVariance
                                } else {
                                    convert = false
                                }
                            } else {
                                convert = false
                            }
                            if (convert) {
                                descriptor = io.sentry.hints.i.p(descriptor)
                            }
                        } else {
                            descriptor = io.sentry.hints.i.p(descriptor)
                        }
                    }
                }
            }

            // When neither mapping produced a descriptor, the context's class resolver is asked;
            // failing that, the type is reported as unsupported.
            if (descriptor == null) {
                val holder = ((this.primary as LazyResolveContext).components as ComponentContainer).classResolverHolder
                descriptor = holder.resolver.t(classRef)
            }
            if (descriptor == null) {
                throwUnsupportedType(javaType)
                throw NullPointerException()
            }
            typeCtor = descriptor.typeConstructor()
            if (typeCtor == null) {
                throwUnsupportedType(javaType)
                throw NullPointerException()
            }
        } else {
            // Any classifier that is not a class must be a type parameter, which secondary's
            // resolver maps to its Kotlin parameter.
            if (classifier !is JavaTypeParameterRef) {
                throw IllegalStateException("Unknown classifier kind: $classifier")
            }
            val parameter = (this.secondary as TypeParamResolver).resolve(classifier)
            typeCtor = parameter?.typeConstructor()
        }

        if (typeCtor == null) {
            return null
        }

        // Lower bounds are non-nullable. Other uses are nullable unless they belong to an
        // annotation parameter or a supertype; for example, an upper bound in common usage is
        // nullable.
        val nullable = if (flexibility == lowerFlexibility) false else !forAnnotation && usage != supertype

        // On the upper-bound call from transformType, a non-raw type with the same constructor
        // reuses the lower bound, made nullable.
        if (lowerBound != null && lowerBound.typeCtor() == typeCtor && !classType.isRaw() && nullable) {
            return lowerBound.withNullability(true)
        }

        // Raw types and missing arguments get projections built from the declared parameters.
        val useParameters: Boolean = if (!classType.isRaw()) {
            if (classType.typeArguments().isEmpty()) {
                val declared: Collection<*> = typeCtor.parameters
                !declared.isEmpty()
            } else {
                false
            }
        } else {
            true
        }

        val parameters = typeCtor.parameters
        val arguments: List<*>
        if (useParameters) {
            val projections = ArrayList<Any?>(CollectionUtils.sizeOrDefault(parameters, 10))
            arguments = projections
            for (parameter in parameters as List<TypeParameter>) {
                val projection: ProjectionImpl
                // A parameter with a recursive bound becomes a star projection; any other
                // parameter gets a lazily computed erased type.
                if (TypeUtil.hasRecursiveBounds(parameter, null, attr.visitedParameters)) {
                    projection = StarProjections.make(parameter, attr)
                } else {
                    val storage = (this.primary as LazyResolveContext).storageManager()
                    val supplier = ParameterTypeSupplier(this, parameter, attr, typeCtor, classType)
                    val lazyType = LazyTypeWrapper(storage, supplier)
                    val rawAttr = JavaTypeAttrs.copyOf(attr, null, classType.isRaw(), null, null, 59)
                    val eraser = this.quaternary as UpperBoundEraser
                    projection = RawProjectionComputer.computeProjection(parameter, rawAttr, eraser, lazyType)
                }
                projections.add(projection)
            }
        } else if (parameters.size != classType.typeArguments().size) {
            val projections = ArrayList<Any?>(CollectionUtils.sizeOrDefault(parameters, 10))
            val iterator = parameters.iterator()
            while (iterator.hasNext()) {
                val named = iterator.next() as NamedDescriptor
                val kind = ErrorKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER
                val error = ErrorTypeFactory.create(kind, named.name.asString())
                projections.add(ProjectionImpl(error))
            }
            arguments = CollectionsUtils.toList(projections)
        } else {
            val indexed = CollectionsUtils.withIndex(classType.typeArguments())
            val projections = ArrayList<Any?>(CollectionUtils.sizeOrDefault(indexed, 10))
            // Counts match here, so each argument is paired with the parameter at the same index.
            for (indexedValue in indexed as Iterable<IndexedValue<*>>) {
                val index = indexedValue.index
                val argument = indexedValue.value as ArgumentRef
                parameters.size
                val parameter = parameters[index] as TypeParameter
                val common = TypeUsageKind.COMMON
                val commonAttr = TypeAttributeUtil.toAttributes(common, false, false, null, 7)
                val isWildcard = argument is ReflectTypeImpl
                val invariant = VarianceKind.INVARIANT
                val projection: ProjectionImpl
                if (isWildcard) {
                    val wildcard = argument as ReflectTypeImpl
                    val bound = wildcard.bound()
                    val boundVariance = if (wildcard.isExtends()) outVariance else VarianceKind.IN_VARIANCE
                    // A wildcard bound is kept only when the parameter is invariant or has the
                    // same variance. For example, `? super T` on an out parameter becomes a star
                    // projection.
                    if (bound != null && (parameter.variance == invariant || boundVariance == parameter.variance)) {
                        val context = this.primary as LazyResolveContext
                        if (wildcard.bound() == null) {
                            throw IllegalArgumentException("Nullability annotations on unbounded wildcards aren't supported")
                        }
                        // Find the first annotation that is one of the known nullability annotations.
                        val iterator = LazyAnnotations(context, wildcard, false).iterator()
                        var found: Any? = null
                        do {
                            val annotations = iterator as AnnotationIterator
                            if (!annotations.hasNext()) {
                                // Running out of annotations leaves found null, so no nullability
                                // annotation is merged.
                                found = null
                                break
                            }
                            found = annotations.next()
                            val annotation = found as AnnotationRef
                            val names = NullabilityNames.annotationNames
                            var matches = false
                            for (name in names) {
                                if (annotation.fqName() == name) {
                                    matches = true
                                    break
                                }
                            }
                        } while (!matches)
                        val annotation = found as AnnotationRef?
                        var boundType = transformType(bound, TypeAttributeUtil.toAttributes(common, false, false, null, 7))
                        if (annotation != null) {
                            val merged = CollectionsUtils.plus(boundType.annotations, annotation)
                            boundType = TypeUtil.replaceAnnotations(
                                boundType,
                                if (merged.isEmpty()) io.sentry.hints.i.a else AnnotationList(merged, 0)
                            )
                        }
                        projection = TypeUtil.createProjection(boundType, boundVariance, parameter)
                    } else {
                        projection = StarProjections.make(parameter, commonAttr)
                    }
                } else {
                    // A plain type argument becomes an invariant projection of its converted type.
                    val argumentType = transformType(argument, commonAttr)
                    projection = ProjectionImpl(argumentType, invariant)
                }
                projections.add(projection)
            }
            arguments = CollectionsUtils.toList(projections)
        }

        return TypeFactory.simpleType(attributes, typeCtor, arguments, nullable, null)
    }

    /**
     * Kind 15 delegates to its inner painter. Kind 16 paints every item from 0 to count-1,
     * computes its centre, and draws either the selected-item animation or a basic item.
     */
    fun draw(canvas: Canvas) {
        when (this.kind) {
            15 -> {
                (this.secondary as ScopeHolder).draw(canvas)
                return
            }
            else -> {
                val count = (this.tertiary as LayoutOptions).count
                for (position in 0 until count) {
                    val options = this.tertiary as LayoutOptions?
                    val drop = DropCheck.DROP
                    val horizontal = IndicatorOrientation.HORIZONTAL
                    val x: Int
                    if (options == null) {
                        x = 0
                    } else {
                        var offset: Int
                        if (options.orientation() == horizontal) {
                            offset = CoordinatesUtil.coordinateOf(options, position)
                        } else {
                            offset = options.radius
                            if (options.animationType() == drop) {
                                offset *= 3
                            }
                        }
                        x = offset + options.paddingLeft
                    }

                    // y mirrors x: the item coordinate when vertical, otherwise the radius,
                    // tripled for DROP, plus paddingTop.
                    val optionsY = this.tertiary as LayoutOptions?
                    val y: Int
                    if (optionsY == null) {
                        y = 0
                    } else {
                        var offset: Int
                        if (optionsY.orientation() == horizontal) {
                            offset = optionsY.radius
                            if (optionsY.animationType() == drop) {
                                offset *= 3
                            }
                        } else {
                            offset = CoordinatesUtil.coordinateOf(optionsY, position)
                        }
                        y = offset + optionsY.paddingTop
                    }

                    val current = this.tertiary as LayoutOptions
                    val interactive = current.interactive
                    val selected = current.selectedPosition
                    val selecting = current.selectingPosition
                    val lastSelected = current.lastSelectedPosition
                    // Interactive indicators treat the selected and selecting positions as
                    // selected; otherwise the selected and last-selected positions count.
                    val isSelectedItem = (interactive && (position == selected || position == selecting)) or
                        (!interactive && (position == selected || position == lastSelected))
                    val drawer = this.secondary as IndicatorDrawer
                    drawer.position = position
                    drawer.coordinateX = x
                    drawer.coordinateY = y
                    // The animated drawer for the options' animation type is used only for
                    // selected items while an animation value is set; otherwise the basic style is
                    // drawn.
                    if (this.primary as AnimationValue? != null && isSelectedItem) {
                        when (current.animationType().ordinal) {
                            0 -> (this.secondary as IndicatorDrawer).drawBasic(canvas, true)
                            1 -> {
                                val target = this.secondary as IndicatorDrawer
                                val value = this.primary as AnimationValue
                                val colorDrawer = target.colorDrawer
                                colorDrawer?.drawAt(canvas, value, target.position, target.coordinateX, target.coordinateY)
                            }
                            2 -> {
                                val target = this.secondary as IndicatorDrawer
                                val value = this.primary as AnimationValue
                                val scaleDrawer = target.scaleDrawer
                                scaleDrawer?.drawAt(canvas, value, target.position, target.coordinateX, target.coordinateY)
                            }
                            3 -> {
                                val target = this.secondary as IndicatorDrawer
                                val value = this.primary as AnimationValue
                                val wormDrawer = target.wormDrawer
                                wormDrawer?.draw(canvas, value, target.coordinateX, target.coordinateY)
                            }
                            4 -> {
                                val target = this.secondary as IndicatorDrawer
                                val value = this.primary as AnimationValue
                                val slideDrawer = target.slideDrawer
                                slideDrawer?.draw(canvas, value, target.coordinateX, target.coordinateY)
                            }
                            5 -> {
                                val target = this.secondary as IndicatorDrawer
                                val value = this.primary as AnimationValue
                                val fillDrawer = target.fillDrawer
                                if (fillDrawer != null) {
                                    val itemPosition = target.position
                                    val cx = target.coordinateX
                                    val cy = target.coordinateY
                                    if (value is FillValue) {
                                        val fill = value
                                        val indicator = fillDrawer.indicator as LayoutOptions
                                        var color = indicator.itemColor
                                        var radius = indicator.radius.toFloat()
                                        var stroke = indicator.stroke
                                        val selectedIndex = indicator.selectedPosition
                                        val selectingIndex = indicator.selectingPosition
                                        val lastSelectedIndex = indicator.lastSelectedPosition
                                        // The selecting item (interactive) or the selected item
                                        // (non-interactive) takes the forward fill values, and the
                                        // selected or last-selected item takes the reverse ones.
                                        // Other items keep the indicator defaults.
                                        if (indicator.interactive) {
                                            if (itemPosition != selectingIndex) {
                                                if (itemPosition == selectedIndex) {
                                                    color = fill.colorReverse
                                                    radius = fill.radiusReverse.toFloat()
                                                    stroke = fill.strokeReverse
                                                }
                                            } else {
                                                color = fill.color
                                                radius = fill.radius.toFloat()
                                                stroke = fill.stroke
                                            }
                                        } else if (itemPosition != selectedIndex) {
                                            if (itemPosition == lastSelectedIndex) {
                                                color = fill.colorReverse
                                                radius = fill.radiusReverse.toFloat()
                                                stroke = fill.strokeReverse
                                            }
                                        } else {
                                            color = fill.color
                                            radius = fill.radius.toFloat()
                                            stroke = fill.stroke
                                        }

                                        // Two circles are drawn: one at the indicator's own radius
                                        // and stroke, then one with the radius and stroke chosen
                                        // above.
                                        val paint = fillDrawer.paint as Paint
                                        paint.color = color
                                        paint.strokeWidth = indicator.stroke.toFloat()
                                        val centerX = cx.toFloat()
                                        val centerY = cy.toFloat()
                                        canvas.drawCircle(centerX, centerY, indicator.radius.toFloat(), paint)
                                        paint.strokeWidth = stroke.toFloat()
                                        canvas.drawCircle(centerX, centerY, radius, paint)
                                    }
                                }
                            }
                            6 -> {
                                val target = this.secondary as IndicatorDrawer
                                val value = this.primary as AnimationValue
                                val thinWormDrawer = target.thinWormDrawer
                                thinWormDrawer?.draw(canvas, value, target.coordinateX, target.coordinateY)
                            }
                            7 -> {
                                val target = this.secondary as IndicatorDrawer
                                val value = this.primary as AnimationValue
                                val dropDrawer = target.dropDrawer
                                dropDrawer?.draw(canvas, value, target.coordinateX, target.coordinateY)
                            }
                            8 -> {
                                val target = this.secondary as IndicatorDrawer
                                val value = this.primary as AnimationValue
                                val swapDrawer = target.swapDrawer
                                swapDrawer?.drawAt(canvas, value, target.position, target.coordinateX, target.coordinateY)
                            }
                            9 -> {
                                val target = this.secondary as IndicatorDrawer
                                val value = this.primary as AnimationValue
                                val scaleDownDrawer = target.scaleDownDrawer
                                scaleDownDrawer?.drawAt(canvas, value, target.position, target.coordinateX, target.coordinateY)
                            }
                            else -> {}
                        }
                    } else {
                        // Items that are not animated, or all items when no animation value is
                        // set, use the basic drawing with the selected flag.
                        drawer.drawBasic(canvas, isSelectedItem)
                    }
                }
                return
            }
        }
    }

    /** Builds "key=value&..." from the parameters whose keys have a mapped name. */
    fun buildQuery(map: Map<*, *>): String {
        // Keeps only entries whose key has a non-empty mapped name and whose encoded value is
        // non-empty. A list adds one pair for each usable item, so the same name can repeat.
        val builder = StringBuilder()
        for (entry in map.entries) {
            val key = entry.key as String?
            val value = entry.value
            if (key != null && value != null) {
                val mapper = this.secondary as ImmutableListCallback
                val mappedKey: String? = if (TextUtils.isEmpty(key)) {
                    null
                } else {
                    (mapper.keyMap as HashMap<*, *>)[key] as String?
                }
                if (TextUtils.isEmpty(mappedKey)) {
                    continue
                }
                if (value is String) {
                    val encoded = (this.secondary as ImmutableListCallback).encode(value)
                    if (TextUtils.isEmpty(encoded)) {
                        continue
                    }
                    TextHelper.appendAll(builder, mappedKey, "=", encoded, "&")
                    continue
                }
                if (value is List<*>) {
                    for (item in value as List<String>) {
                        val encoded = (this.secondary as ImmutableListCallback).encode(item)
                        if (TextUtils.isEmpty(encoded)) {
                            continue
                        }
                        TextHelper.appendAll(builder, mappedKey, "=", encoded, "&")
                    }
                }
            }
        }
        // Each pair ends with "&", so the last character is dropped. An input with no usable
        // entries yields an empty string.
        if (builder.length > 0) {
            builder.setLength(builder.length - 1)
        }
        return builder.toString()
    }

    /**
     * Queries the memoized lookup in quaternary with the class id and counts wrapped together as
     * the key.
     */
    fun resolveClass(classId: ClassIdentifier, typeParametersCount: List<*>): ClassDescriptorRef {
        return (this.quaternary as MemoizedLookup).invoke(ClassRequest(classId, typeParametersCount)) as ClassDescriptorRef
    }

    /**
     * Builds one full-length chain for each index from 0 to length-1. Each chain address is
     * derived from the previous one with chainAddress set to the index, and each chain starts from
     * the secret seed's output for that index.
     */
    fun buildKeyBundle(address: OtsAddress): ValueSource {
        val keys = arrayOfNulls<ByteArray>((this.primary as ByteBufferSource).length)
        var current = address
        var i = 0
        while (true) {
            val params = this.primary as ByteBufferSource
            if (i >= params.length) {
                return ValueSource(params, keys)
            }
            val builder = (OtsAddressBuilder().withLayerAddress(current.layerAddress) as OtsAddressBuilder)
                .withTreeAddress(current.treeAddress) as OtsAddressBuilder
            builder.otsAddress = current.otsAddress
            builder.chainAddress = i
            builder.hashAddress = current.hashAddress
            val chainBuilder = builder.withKeyAndMask(current.keyAndMask) as OtsAddressBuilder
            val chainAddress = OtsAddress(chainBuilder)
            if (i < 0 || i >= (this.primary as ByteBufferSource).length) {
                break
            }
            // Every chain runs the maximum w-1 steps, so the bundle holds the end of each chain.
            keys[i] = computeChain(
                (this.secondary as CacheConfig).prf(this.tertiary as ByteArray, ConversionUtil.encodeInt(32, i)),
                (this.primary as ByteBufferSource).winternitz - 1,
                chainAddress
            )
            i++
            current = chainAddress
        }
        throw IllegalArgumentException("index out of bounds")
    }

    /**
     * Only the layer, tree and OTS addresses are copied; chain, hash and keyAndMask keep the
     * builder's defaults before the seed is applied.
     */
    fun computeKey(seed: ByteArray, address: OtsAddress): ByteArray {
        val builder = (OtsAddressBuilder().withLayerAddress(address.layerAddress) as OtsAddressBuilder)
            .withTreeAddress(address.treeAddress) as OtsAddressBuilder
        builder.otsAddress = address.otsAddress
        val keyAddress = OtsAddress(builder)
        return (this.secondary as CacheConfig).prf(seed, keyAddress.toBytes())
    }

    /**
     * Both seeds must be exactly one digest long. The secret seed feeds buildKeyBundle, and the
     * public seed feeds computeChain's keys and masks.
     */
    fun setSeeds(secretKeySeed: ByteArray, publicSeed: ByteArray) {
        val size = (this.primary as ByteBufferSource).digestSize
        if (secretKeySeed.size != size) {
            throw IllegalArgumentException("size of secretKeySeed needs to be equal to size of digest")
        }
        if (publicSeed.size != size) {
            throw IllegalArgumentException("size of publicSeed needs to be equal to size of digest")
        }
        this.tertiary = secretKeySeed
        this.quaternary = publicSeed
    }

    /**
     * Kind 15 forwards to its inner painter; every other kind clears quaternary.
     */
    fun reset() {
        when (this.kind) {
            15 -> (this.secondary as ScopeHolder).reset()
            else -> this.quaternary = null
        }
    }

    /** Queues [callable] after the previously queued work. */
    fun chainTask(callable: Callable<*>): Task<*> {
        // Locking on tertiary keeps concurrent callers appending in order. The callable runs after
        // the current tail, and the new tail is a follow-up of it, so the next item waits for this
        // one.
        synchronized(this.tertiary!!) {
            val task = (this.secondary as Task<Any?>).continueWith(
                this.primary as Executor,
                ImmutableListCallback(this, callable, 9)
            )
            // continueWith runs on failure too, so a failing callable does not stop later queued
            // work. The returned task still carries the callable's own result.
            this.secondary = task.continueWith(this.primary as Executor, ScheduleCallback(this, 11))
            return task
        }
    }

    fun chainTaskWithTask(callable: Callable<*>): Task<*> {
        synchronized(this.tertiary!!) {
            // Same queueing as chainTask, but the callable yields a Task, and the queue waits for
            // that inner task to finish.
            val task = (this.secondary as Task<Any?>).continueWithTask(
                this.primary as Executor,
                ImmutableListCallback(this, callable, 9)
            )
            this.secondary = task.continueWith(this.primary as Executor, ScheduleCallback(this, 11))
            return task
        }
    }

    /**
     * Kind 8 inspects the first attempt and falls back to fetching a token only on a missing-token
     * error. Other kinds retry once with a refreshed token on an invalid-token error, and
     * otherwise return the task unchanged.
     */
    override fun then(task: Task<Any?>): Any? {
        var result = task
        when (this.kind) {
            8 -> {
                val action = this.primary as RecaptchaAction
                val auth = this.secondary as FirebaseAuth
                val tenant = this.tertiary as String?
                val continuation = this.quaternary as Continuation<Any?, Task<Any?>>
                val next: Task<Any?>
                if (task.isSuccessful) {
                    next = Tasks.forResult(task.result)
                } else {
                    val exception = Preconditions.checkNotNull(task.exception)
                    zzadz.zzb
                    if (exception is FirebaseAuthException &&
                        exception.errorCode.endsWith("MISSING_RECAPTCHA_TOKEN")
                    ) {
                        if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                            Log.i(
                                "RecaptchaCallWrapper",
                                "Falling back to recaptcha enterprise flow for action " + action.toString()
                            )
                        }
                        if (auth.e() == null) {
                            val created = LazyResolveContext(auth.a, auth)
                            synchronized(auth) {
                                auth.k = created
                            }
                        }
                        val config = auth.e()
                        // The fetched token feeds the continuation, and the kind-9 wrapper then
                        // retries with a forced refresh if that attempt reports an invalid token.
                        val tokenTask = config.obtainToken(tenant, false, action) as Task<Any?>
                        val wrapper = ScopeHolder(9, tenant, config, action, continuation)
                        next = tokenTask.continueWithTask(continuation)
                            .continueWithTask(wrapper as Continuation<Any?, Task<Any?>>)
                    } else {
                        Log.e(
                            "RecaptchaCallWrapper",
                            "Initial task failed for action " + action + "with exception - " + exception.message
                        )
                        // Errors other than a missing token are passed on as a failed task.
                        next = Tasks.forException(exception)
                    }
                }
                return next
            }
            else -> {
                if (!task.isSuccessful) {
                    val exception = Preconditions.checkNotNull(task.exception)
                    zzadz.zzb
                    if (exception is FirebaseAuthException &&
                        exception.errorCode.endsWith("INVALID_RECAPTCHA_TOKEN")
                    ) {
                        if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                            Log.i(
                                "RecaptchaCallWrapper",
                                "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant " +
                                    (this.primary as String?).toString()
                            )
                        }
                        result = ((this.secondary as LazyResolveContext).obtainToken(
                            this.primary as String?,
                            true,
                            this.tertiary as RecaptchaAction
                        ) as Task<Any?>).continueWithTask(this.quaternary as Continuation<Any?, Task<Any?>>)
                    }
                }
                return result
            }
        }
    }

    /**
     * Kind 15 forwards to its inner holder. Otherwise, on an action-up event the quaternary value
     * is handed to TextHelper.consume, and the coordinates read have no other use here.
     */
    fun onTouchEvent(event: MotionEvent?) {
        when (this.kind) {
            15 -> (this.secondary as ScopeHolder).onTouchEvent(event)
            else -> {
                if (event != null && event.action == 1) {
                    event.x
                    event.y
                    TextHelper.consume(this.quaternary)
                }
            }
        }
    }

    /**
     * Primitive component types other than void give the built-in primitive array, flexible with
     * its nullable form unless it is an annotation parameter. Other components give an Array of
     * the converted element type.
     */
    fun transformArrayType(arrayType: ArrayTypeRef, attr: JavaTypeAttrs, covariant: Boolean): UnwrappedTypeRef {
        val componentType = (arrayType as ReflectArrayType).componentType
        val primitiveRef = if (componentType is PrimitiveTypeRef) componentType else null
        val primitive: PrimitiveKind?
        if (primitiveRef != null) {
            val reflectPrimitive = primitiveRef as ReflectPrimitiveType
            val voidClass = Void.TYPE
            val klass = reflectPrimitive.reflectClass
            primitive = if (klass != voidClass) JvmPrimitives.byName(klass.name).primitiveType() else null
        } else {
            primitive = null
        }
        val annotations = LazyAnnotations(this.primary as LazyResolveContext, arrayType, true)
        val forAnnotation = attr.forAnnotationParameter
        if (primitive != null) {
            val primitiveType = (this.primary as LazyResolveContext).module().builtIns().primitiveKotlinType(primitive)
            val unwrapped: UnwrappedTypeRef = primitiveType
            val merged = CollectionsUtils.plusAll(annotations, unwrapped.annotations)
            TypeUtil.replaceAnnotations(unwrapped, if (merged.isEmpty()) io.sentry.hints.i.a else AnnotationList(merged, 0))
            return if (!forAnnotation) TypeFactory.flexibleType(primitiveType, primitiveType.withNullability(true)) else unwrapped
        }
        val elementType = transformType(componentType, TypeAttributeUtil.toAttributes(TypeUsageKind.COMMON, forAnnotation, false, null, 6))
        val outVariance = VarianceKind.OUT_VARIANCE
        val invariant = VarianceKind.INVARIANT
        // In annotation parameters the array is not flexible and is out-variant only when
        // covariant is true.
        if (forAnnotation) {
            val variance = if (!covariant) invariant else outVariance
            return (this.primary as LazyResolveContext).module().builtIns().arrayType(variance, elementType, annotations)
        }
        // Outside annotations the result spans an invariant array as the lower bound to a nullable
        // out-variant array as the upper bound.
        val lower = (this.primary as LazyResolveContext).module().builtIns().arrayType(invariant, elementType, annotations)
        return TypeFactory.flexibleType(
            lower,
            (this.primary as LazyResolveContext).module().builtIns().arrayType(outVariance, elementType, annotations)
                .withNullability(true)
        )
    }

    /**
     * Dispatches on the Java type form: primitives (void becomes Unit), class types, arrays and
     * wildcards. A null type or an unbounded wildcard becomes the default bound, and any other
     * form throws.
     */
    fun transformType(type: ArgumentRef?, attr: JavaTypeAttrs): KotlinTypeRef {
        val isPrimitive = type is PrimitiveTypeRef
        var primitive: PrimitiveKind? = null
        val result: KotlinTypeRef
        if (isPrimitive) {
            val reflectPrimitive = type as ReflectPrimitiveType
            val voidClass = Void.TYPE
            val klass = reflectPrimitive.reflectClass
            if (klass != voidClass) {
                primitive = JvmPrimitives.byName(klass.name).primitiveType()
            }
            val builtIns = (this.primary as LazyResolveContext).module().builtIns()
            result = if (primitive != null) builtIns.primitiveType(primitive) else builtIns.unitType()
        } else {
            if (type is ClassifierTypeRef) {
                var flexibleUsage = false
                // A class type is flexible unless it belongs to an annotation parameter or a
                // supertype; for example, a field of type String gives a flexible String type.
                if (!attr.forAnnotationParameter) {
                    val supertype = TypeUsageKind.SUPERTYPE
                    if (attr.usage != supertype) {
                        flexibleUsage = true
                    }
                }
                val classType = type as ReflectJavaClassType
                val raw = classType.isRaw()
                if (!raw && !flexibleUsage) {
                    val simple = resolveClassType(classType, attr, null)
                    if (simple != null) {
                        return simple
                    }
                } else {
                    // The upper bound is resolved with the lower bound passed in, so
                    // resolveClassType can reuse it made nullable. Raw types get the raw flexible
                    // variant.
                    val lower = resolveClassType(classType, attr.withFlexibility(FlexibilityMode.FLEXIBLE_LOWER_BOUND), null)
                    if (lower != null) {
                        val upper = resolveClassType(classType, attr.withFlexibility(FlexibilityMode.FLEXIBLE_UPPER_BOUND), lower)
                        if (upper != null) {
                            if (raw) {
                                return RawFlexibleType(lower, upper)
                            }
                            return TypeFactory.flexibleType(lower, upper)
                        }
                    }
                }
                // Reached when either bound fails to resolve, so the caller gets an error type
                // rather than null.
                return errorType(classType)
            }
            if (type is ArrayTypeRef) {
                return transformArrayType(type, attr, false)
            }
            // A wildcard is converted through its bound, and an unbounded one falls through to the
            // default bound below.
            if (type is ReflectTypeImpl) {
                val bound = type.bound()
                if (bound != null) {
                    return transformType(bound, attr)
                }
            } else if (type != null) {
                throw UnsupportedOperationException("Unsupported type: $type")
            }
            result = (this.primary as LazyResolveContext).module().builtIns().defaultBound()
        }
        return result
    }

    /**
     * Stores the animation value that draw uses for selected items, and a null value makes every
     * item draw in the basic style. Kind 15 forwards it to its inner painter.
     */
    fun setDrawer(value: AnimationValue?) {
        when (this.kind) {
            15 -> (this.secondary as ScopeHolder).setDrawer(value)
            else -> {
                this.primary = value
            }
        }
    }
}
