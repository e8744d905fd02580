package com.free.vpn.proxy.hotspot

import kotlin.sequences.SequenceScope

/**
 * Walks the children of [start], keeping the visited entries on a stack.
 */
suspend fun SequenceScope<PathRef>.walkTree(
    start: PathRef,
    childrenProvider: ChildrenProvider,
    recursive: Boolean,
) {
    val list = ArrayDeque<PathRef>()
    // start is pushed first, so every walk call receives the shared deque already holding it.
    list.addLast(start)
    childrenProvider.list(start).forEach { child ->
        walk(
            childrenProvider,
            list,
            child,
            recursive,
            false
        )
    }
}
