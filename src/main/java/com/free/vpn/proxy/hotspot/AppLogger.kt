package com.free.vpn.proxy.hotspot

/**
 * The app's log forest: the planted trees (TimberInitializer plants them) and the tree that hands
 * every call on to each of them (BroadcastLogTree). With no tree planted, calls are dropped.
 */
object AppLogger {
    @JvmField
    val trees: MutableList<Logger4> = ArrayList()

    /** A snapshot of trees, rebuilt by whoever plants a tree. */
    @JvmField
    @Volatile
    var treeArray: Array<Logger4> = emptyArray()

    @JvmField
    val treeOfSouls: Logger4 = BroadcastLogTree()

    @JvmStatic
    val tree: Logger4
        get() = treeOfSouls

    @JvmStatic
    fun log(message: String) = treeOfSouls.d(message)

    @JvmStatic
    fun warn(message: String) = treeOfSouls.w(message)

    @JvmStatic
    fun error(message: String) = treeOfSouls.e(message)

    @JvmStatic
    fun logError(t: Throwable) = treeOfSouls.e(t)

    @JvmStatic
    fun logException(t: Throwable) = treeOfSouls.e(t)
}
