package com.free.vpn.proxy.hotspot

import java.io.File

/**
 * Deletes children before their parents and keeps going after a failure; returns true only if
 * every entry is gone afterwards.
 */
fun File.deleteRecursively(): Boolean =
    walkBottomUp().fold(true) { res, it -> (it.delete() || !it.exists()) && res }

/*
 * Resolves [relative] against this file; a path that has a root is returned as it is.
 */
fun File.resolve(relative: String): File {
    val rp = File(relative)
    val il = StringUtils2.indexOfChar(rp.path, File.separatorChar, 0)
    val start = if (il == 0) {
        if (rp.path.length > 1 && rp.path[1] == File.separatorChar) {
            // Double separator: the root spans the next two path parts
            val idx = StringUtils2.indexOfChar(rp.path, File.separatorChar, 2)
            if (idx >= 0) {
                val idx2 = StringUtils2.indexOfChar(rp.path, File.separatorChar, idx + 1)
                if (idx2 >= 0) idx2 + 1 else rp.path.length
            } else 1
        } else 1
    } else if (il > 0 && rp.path[il - 1] == ':') {
        // A drive-style prefix such as "C:\x" gives a root ending just after the separator.
        il + 1
    } else if (il == -1 && StringUtils2.endsWithChar(rp.path, ':')) {
        rp.path.length
    } else 0

    // A nonzero root length means [relative] is absolute, so it replaces this file entirely.
    if (start > 0) return rp
    val base = this.toString()
    // A separator is inserted only when base is non-empty and lacks one, e.g. "a" + "b" gives
    // "a/b".
    return if (base.isNotEmpty() && !StringUtils2.endsWithChar(base, File.separatorChar)) {
        File(base + File.separatorChar + rp)
    } else File(base + rp)
}
