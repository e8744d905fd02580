/*
 * Adapts a one-argument function into a LiveData Observer; equals and hashCode go by the wrapped
 * function alone and ignore tag, so wrappers of the same function compare equal.
 */
package com.free.vpn.proxy.hotspot

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val handler: Function1<Any?, Any?>, val tag: Int) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(obj: Any?) {
        handler.invoke(obj)
    }

    override fun equals(obj: Any?): Boolean {
        return obj is Observer<*> && obj is FunctionAdapter &&
                this.handler == (obj as FunctionAdapter).functionDelegate
    }

    override fun hashCode(): Int {
        return handler.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = this.handler
}
