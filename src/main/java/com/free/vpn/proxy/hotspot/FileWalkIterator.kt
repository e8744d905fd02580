/*
 * Walks one directory level bottom-up: the first call asks onEnter whether to go on and lists the
 * children, later calls return each child in turn, then the directory itself once, then fire
 * onLeave and return null.
 */
package com.free.vpn.proxy.hotspot

import java.io.File
import kotlin.io.AccessDeniedException

internal class FileWalkIterator(
    private val walker: FileTreeWalkIterator,
    rootDir: File
) : FileTreeNode(rootDir) {

    private var children: Array<File>? = null
    private var childIndex: Int = 0
    private var rootVisited = false
    private var failed = false

    override fun computeNext(): File? {
        if (!failed && children == null) {
            val enterOk = walker.walker.onEnter?.invoke(file) ?: true
            if (!enterOk) return null
            children = file.listFiles()
            if (children == null) {
                walker.walker.onFail?.invoke(file, AccessDeniedException(file = file, reason = "Cannot list files in a directory"))
                // Keeps later calls from listing again, so the walk goes straight on to returning
                // the directory itself.
                failed = true
            }
        }

        val ch = children
        if (ch != null && childIndex < ch.size) {
            return ch[childIndex++]
        }

        if (!rootVisited) {
            rootVisited = true
            return file
        }

        walker.walker.onLeave?.invoke(file)
        return null
    }
}
