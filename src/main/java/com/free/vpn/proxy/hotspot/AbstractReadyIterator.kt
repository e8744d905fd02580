/*
 * Turns a computeNext() producer into an Iterator: hasNext() computes only when no value is
 * pending, and next() hands out that value.
 */
package com.free.vpn.proxy.hotspot

internal abstract class AbstractReadyIterator<T : Any> : Iterator<T> {

    enum class State {
        Ready, NotReady, Done, Failed
    }

    // Set by computeNext() implementations together with the next value
    var state = State.NotReady
    var value: T? = null

    override fun hasNext(): Boolean {
        require(state != State.Failed)
        return when (state) {
            State.Ready -> true
            State.Done -> false
            else -> {
                // Failed is set first, so a computeNext() that throws, or sets neither Ready nor
                // Done, blocks later use through the require above.
                state = State.Failed
                computeNext()
                state == State.Ready
            }
        }
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        // Makes the next hasNext() compute a fresh value.
        state = State.NotReady
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    protected abstract fun computeNext()
}
