/*
 * Adds the silent tree to the logger's tree list, and refuses null or the logger's own root tree.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.data.model.log.TimberSilentTree

class TimberInitializer : AppInitializer3 {
    override fun plantTimber(application: PandaApp) {
        val tree: Logger4? = TimberSilentTree
        if (tree == null) {
            throw NullPointerException("tree == null")
        }
        if (tree === AppLogger.treeOfSouls) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        val trees = AppLogger.trees
        // Holding the list's lock for both the add and the array rebuild keeps two concurrent
        // plants from losing an entry between those steps.
        synchronized(trees) {
            trees.add(tree)
            AppLogger.treeArray = trees.toTypedArray()
        }
    }

}
