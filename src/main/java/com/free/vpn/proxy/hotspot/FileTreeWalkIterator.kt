/*
 * Lazily walks a file tree, yielding one file at a time from a stack of per-directory nodes. The
 * init seeds the stack with a directory node chosen by walk direction or a single-use node for a
 * plain file. If the root is neither, iteration is marked done at once. computeNext pulls from the
 * top node, pops exhausted nodes and descends into subdirectories.
 */
package com.free.vpn.proxy.hotspot

import java.io.File
import java.util.ArrayDeque

internal class FileTreeWalkIterator(val walker: FileWalkSequence) : AbstractReadyIterator<File>() {

    val stack = ArrayDeque<FileTreeNode>()

    init {
        val root = walker.root
        when {
            root.isDirectory -> {
                stack.push(createNode(root))
            }
            root.isFile -> {
                stack.push(SingleUseRootFile(root))
            }
            else -> {
                state = IterationState.Done
            }
        }
    }

    fun createNode(root: File) = when (walker.direction) {
        WalkDirection.TOP_DOWN -> TopDownDirectoryNode(this, root)
        WalkDirection.BOTTOM_UP -> FileWalkIterator(this, root)
    }

    override fun computeNext() {
        // Descend into subdirectories until a file can be returned or the depth limit is reached
        while (true) {
            // An empty stack means every node is exhausted, so the walk ends.
            val topNode = stack.peek() ?: break
            val file = topNode.next()
            if (file == null) {
                stack.pop()
            } else if (file == topNode.root || !file.isDirectory || stack.size >= walker.maxDepth) {
                nextValue = file
                state = IterationState.Ready
                return
            } else {
                // A subdirectory below maxDepth gets its own node, and the loop continues inside
                // it.
                stack.push(createNode(file))
            }
        }
        state = IterationState.Done
    }
}
