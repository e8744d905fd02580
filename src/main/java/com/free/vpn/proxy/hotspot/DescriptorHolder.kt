/*
 * Holds three untyped slots (primary, secondary and extra) whose meaning depends on which
 * constructor built the object. Each method casts those slots to the types its own role expects.
 * Depending on the role, it posts dated events to an EventBus, moves matching events from a queue
 * into a list, collects removed element nodes that a matcher accepts, gathers task results until a
 * shared counter reaches zero, or pairs a task with an executor. A method called on an object
 * built for another role fails at its casts, so constructor and method must be used together.
 */
package com.free.vpn.proxy.hotspot

import android.content.Intent
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import kotlin.ranges.IntRange

class DescriptorHolder : ListChangeListener<Node2>, Resolvable, TypeProvider, ChangeListener {
    @JvmField
    var secondary: Any? = null
    @JvmField
    var primary: Any? = null
    @JvmField
    var extra: Any? = null

    constructor(classifierDescriptor: Attributed, arguments: List<*>, c: DescriptorHolder?) {
        primary = classifierDescriptor
        secondary = arguments
        extra = c
    }

    constructor(resolver: NodeResolver, kotlinClassFinder: KotlinBinaryClassFinder) {
        primary = resolver
        secondary = kotlinClassFinder
        extra = ConcurrentHashMap<Any, Any>()
    }

    constructor(node: ElementNode?, matcher: NodeMatcher?) {
        secondary = null
        primary = node
        extra = matcher
    }

    /**
     * drainMatching reads secondary as the queue, extra as the accepted types and primary as the
     * output list, which starts empty here.
     */
    constructor(source: Source2?, vararg comments: CommentType) {
        secondary = SourceWrapper(source)
        extra = comments
        primary = ArrayList<Any>()
    }

    /**
     * extra is built from the factory once, at construction, so it reflects the factory's state at
     * that moment.
     */
    constructor(factory: Factory2) {
        primary = factory
        extra = factory.build()
        secondary = Store2()
    }

    constructor(arg: Any?, hub: Any?, mem: Any?) {
        primary = arg
        secondary = hub
        extra = mem
    }

    /**
     * Fills the slots exactly as the three-argument constructor does; variant is not stored and
     * only gives this overload its own signature.
     */
    constructor(mem: Any?, arg: Any?, hub: Any?, variant: Int) {
        extra = mem
        primary = arg
        secondary = hub
    }

    constructor(argumentRange: IntRange, unbox: Array<Method>, method: Method?) {
        secondary = argumentRange
        extra = unbox
        primary = method
    }

    /**
     * Wraps the pair in a ResponseOptionClickedEvent stamped with a date from the delegate in
     * secondary, then posts it to the bus in primary.
     */
    override fun onChange(pair: NameValuePair) {
        (primary as EventBus).onEvent((secondary as DelegateHolder).let { ResponseOptionClickedEvent(pair, newDate(it.delegate)) })
    }

    // Moves queued events of kind 2 whose type is one of the given types into the list, stopping at the first other one.
    fun drainMatching() {
        while (true) {
            var matches: Boolean
            // peek leaves the head in place, so the first non-matching event stays queued.
            val peek = (secondary as Queue<Any?>).peek() as EventBase?
            if (peek != null && peek.kind() == 2) {
                val typedEvent = peek as TypedEvent
                val types = (extra as Array<CommentType>)
                matches = false
                for (type in types) {
                    // Types are compared by identity, so an equal but distinct type object does
                    // not match.
                    if (typedEvent.eventType === type) {
                        matches = true
                        break
                    }
                }
            } else {
                matches = false
            }
            if (!matches) break
            (primary as MutableList<ItemWrapper>).add(ItemWrapper((secondary as Queue<Any?>).poll() as TypedEvent))
        }
    }

    override fun onInserted(node: Node2, i: Int) {}

    /**
     * Only removals are handled; an element node is kept when the matcher accepts it against the
     * node in primary, which may be null.
     */
    override fun onRemoved(node: Node2, i: Int) {
        if (node is ElementNode) {
            val element = node
            if ((extra as NodeMatcher).matches(primary as ElementNode?, element)) (secondary as NodeCollection).add(element)
        }
    }

    override val type: Type
        get() = primary as Type

    /**
     * The finally block swaps in a new empty list after the current one is chosen as the return
     * value, so each batch is handed out once and the caller keeps the old list.
     */
    fun takeList(): List<TaskResult>? {
        try {
            return primary as List<TaskResult>?
        } finally {
            primary = ArrayList<TaskResult>()
        }
    }

    /**
     * Successes go into this holder's list, but reporting reads the owner's lists; with the shared
     * counter at 3, only the third call reaches zero and delivers.
     */
    fun onTaskDone(result: TaskResult, success: Boolean) {
        if (success) (primary as MutableList<TaskResult>).add(result)
        if ((secondary as CounterHolder).let {
                (it.counter as AtomicInteger).decrementAndGet() == 0
            }) {
            // Reports the first successful result, or the first other one when none succeeded.
            with(((secondary as CounterHolder).owner as DescriptorHolder)) {
                val shared = Callback3.shared
                if (ContextUtils.hasItems(primary as List<TaskResult>?)) {
                    (extra as Callback3).deliver((primary as List<TaskResult>)[0])
                } else {
                    (extra as Callback3).deliver((secondary as List<TaskResult>)[0])
                }
            }
        }
    }

    /**
     * A ConfigItem in secondary yields a SuccessEvent; anything else, null included, yields a
     * FailureEvent, both dated from the delegate in extra.
     */
    fun notifyListener() {
        (secondary as DatedItem?).let {
            when(it) {
                is ConfigItem -> {
                    (primary as EventBus).onEvent(SuccessEvent((it), newDate((extra as DelegateHolder).delegate)))
                }
                else -> {
                    (primary as EventBus).onEvent(FailureEvent(it, newDate((extra as DelegateHolder).delegate)))
                }
            }
        }
    }

    /**
     * With no executor in secondary, the task comes back unchanged; otherwise it is returned
     * inside an ExecutorTask together with that executor.
     */
    override fun wrapTask(task: Task2): Any {
        return (secondary as Executor?)?.let {
            ExecutorTask(it, task)
        } ?: task
    }

    companion object {
        @JvmStatic
        fun createOpenDocumentIntent(mimeType: String?, allowMultiple: Boolean, mimeTypes: List<String?>?): Intent {
            logInfo("Belvedere", "Gallery Intent, using 'ACTION_OPEN_DOCUMENT'")
            val intent = Intent("android.intent.action.OPEN_DOCUMENT")
            intent.setType(mimeType)
            intent.addCategory("android.intent.category.OPENABLE")
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", allowMultiple)
            // A null or empty list skips the MIME_TYPES extra, leaving only the single type set
            // from mimeType.
            if (!(mimeTypes == null || mimeTypes.isEmpty())) {
                intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes.toTypedArray())
            }
            return intent
        }
    }

}
