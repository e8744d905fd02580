/*
 * Implements a traversal handler whose behaviour is chosen by mode; each callback casts argument
 * and state to the types that mode expects and writes its outcome into state, which result() reads
 * afterwards. In mode 0 and the flag modes onEnter does the work, while mode 1 tests nodes in
 * onLeave and uses onEnter only to report whether a match is still missing.
 */
package com.free.vpn.proxy.hotspot

import java.io.Serializable
import kotlin.jvm.internal.Ref

// Mode 0: looks up a member's visibility by its signature,
// mode 1: finds the first node matching the predicate,
// any other mode: records whether any node matches the predicate.
@Suppress("UNCHECKED_CAST")
class FilterVisitor : TraversalHandler {

    val mode: Int
    val argument: Any?
    val state: Serializable

    /**
     * The caller picks the mode and must pass a matching state: an object ref for modes 0 and 1, a
     * boolean array for the rest.
     */
    constructor(argument: Serializable, state: Serializable, mode: Int) : super() {
        this.mode = mode
        this.argument = argument
        this.state = state
    }

    constructor(found: Ref.ObjectRef<*>, predicate: Function1<*, *>) : super() {
        this.mode = 1
        this.state = found
        this.argument = predicate
    }

    override fun onLeave(node: Any?) {
        when (mode) {
            1 -> {
                val current = node as CallableNode
                val found = state as Ref.ObjectRef<Any?>
                // Only the first match is kept, because later nodes are tested only while found is
                // still null.
                if (found.element == null && (argument as Function1<Any?, Boolean>).invoke(current)) {
                    found.element = current
                }
            }
            else -> {}
        }
    }

    override fun onEnter(node: Any?): Boolean {
        return when (mode) {
            0 -> {
                val name = SignatureUtils.buildSignature(node as JavaClassNode, argument as String)
                val result = state as Ref.ObjectRef<Any?>
                when (name) {
                    in BuiltInSignatures.hiddenSignatures -> result.element = Visibility.HIDDEN
                    in BuiltInSignatures.visibleSignatures -> result.element = Visibility.VISIBLE
                    in BuiltInSignatures.dropSignatures -> result.element = Visibility.DROP
                }
                // Returns true until one of the three signature sets assigns a visibility.
                result.element == null
            }
            1 -> (state as Ref.ObjectRef<*>).element == null
            else -> {
                val flag = state as BooleanArray
                if ((argument as Function1<Any?, Boolean>).invoke(node)) {
                    flag[0] = true
                }
                !flag[0]
            }
        }
    }

    override fun result(): Any? {
        return when (mode) {
            // No matching signature gives NOT_CONSIDERED instead of null.
            0 -> (state as Ref.ObjectRef<*>).element as Visibility? ?: Visibility.NOT_CONSIDERED
            1 -> (state as Ref.ObjectRef<*>).element as CallableNode?
            else -> (state as BooleanArray)[0]
        }
    }
}
