/*
 * Lazy file-tree walk from a root: each iterator() call creates a new FileTreeWalkIterator that
 * reads this object's direction, callbacks and depth limit.
 */
package com.free.vpn.proxy.hotspot

import java.io.File
import java.io.IOException
import kotlin.io.FileWalkDirection

class FileWalkSequence(
    val root: File,
    val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    val onEnter: ((File) -> Boolean)?,
    val onLeave: ((File) -> Unit)?,
    val onFail: ((File, IOException) -> Unit)?,
    val maxDepth: Int = Int.MAX_VALUE
) : Sequence<File> {
    override fun iterator(): Iterator<File> = FileTreeWalkIterator(this)
}
