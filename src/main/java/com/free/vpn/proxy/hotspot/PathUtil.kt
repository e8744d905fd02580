package com.free.vpn.proxy.hotspot

import okio.Buffer

object PathUtil {
    @JvmField
    val slash: ByteString = CommonUtils.encodeUtf8("/")
    @JvmField
    val backslash: ByteString = CommonUtils.encodeUtf8("\\")
    @JvmField
    val slashes: ByteString = CommonUtils.encodeUtf8("/\\")
    @JvmField
    val dot: ByteString = CommonUtils.encodeUtf8(".")
    @JvmField
    val dotDot: ByteString = CommonUtils.encodeUtf8("..")

    /**
     * Returns the root prefix length, or -1 for an empty or relative path. "/a" gives 1,
     * "\\srv\share" gives 5, "C:\x" gives 3.
     */
    @JvmStatic
    fun rootLength(
        path: PathRef,
    ): Int {
        if (path.bytes.size == 0) return -1

        if (path.bytes[0] == '/'.code.toByte()) {
            // Absolute POSIX path.
            return 1
        }

        if (path.bytes[0] == '\\'.code.toByte()) {
            // Absolute Windows path.
            if (path.bytes.size <= 2 ||
                path.bytes[1] != '\\'.code.toByte()
            ) {
                // Path is like \abc.
                return 1
            } else {
                // Path is like \\server\share\abc.
                val index = path.bytes.indexOf(
                    backslash,
                    2
                )
                return if (index == -1) {
                    path.bytes.size // Path is like \\abc.
                } else {
                    index // Path is like \\server\abc or \\server\share\abc.
                }
            }
        }

        // A drive letter without a following backslash, like "C:x" or "C:/x", counts as relative
        // here.
        if (path.bytes.size > 2 &&
            path.bytes[1] == ':'.code.toByte() &&
            path.bytes[2] == '\\'.code.toByte()
        ) {
            // Absolute Windows path.
            val c = path.bytes[0].toInt().toChar()
            if (c in 'a'..'z' || c in 'A'..'Z') {
                return 3
            }
        }

        return -1
    }

    /**
     * Resolve `child` relative to `path`.
     *
     * @param child Child path to resolve against this path.
     * @param normalize True to also normalize the result.
     * @return The result of resolving child relative to this path.
     */
    @JvmStatic
    fun resolve(
        path: PathRef,
        child: PathRef,
        normalize: Boolean
    ): PathRef {
        // If the child is absolute then return it directly.
        if (rootLength(child) != -1 ||
            child.volumeLetter() != null
        ) {
            return child
        }

        // Prefer the slash type of the parent for the resolved path.
        var resolvedSlash = getRootSeparator(path)
        if (resolvedSlash == null) {
            // If the parent path doesn't contain any slashes, check the child.
            resolvedSlash = getRootSeparator(child)
            if (resolvedSlash == null) {
                // If the child doesn't contain any slashes either, use the default.
                resolvedSlash = stringToSeparator(PathRef.DIRECTORY_SEPARATOR)
            }
        }

        // The separator is added only after a non-empty parent, so resolving "b" against "" gives
        // "b", not "/b".
        val buffer = Buffer()
        buffer.write(path.bytes)
        if (buffer.size > 0) {
            buffer.write(resolvedSlash)
        }
        buffer.write(child.bytes)
        // Even with normalize false the result is rebuilt: "." and empty segments are dropped and
        // ".." at a root is discarded. "a/b" plus "../c" gives "a/c" normalized, "a/b/../c"
        // otherwise.
        return normalizeBuffer(
            buffer,
            normalize
        )
    }


    /**
     * A slash anywhere wins over a backslash, so "a\b/c" reports slash.
     */
    @JvmStatic
    fun getRootSeparator(path: PathRef): ByteString? {
        // Try to detect a slash type. Prefer the slash, then the backslash.
        if (path.bytes.indexOf(slash) != -1) return slash
        if (path.bytes.indexOf(backslash) != -1) return backslash

        // If the path doesn't contain any slashes, we don't know the slash type.
        return null
    }

    /**
     * Consumes buff completely. Leading separators collapse to one, or to two for a backslash UNC
     * root, so "//a" becomes "/a".
     */
    @JvmStatic
    fun normalizeBuffer(
        buff: Buffer,
        normalize: Boolean
    ): PathRef {
        val result = Buffer()

        // Get the root and put it in the output.
        var rootSeparator: ByteString? = null
        var rootSeparatorCount = 0
        while (true) {
            if (buff.rangeEquals(0L, slash)
                || buff.rangeEquals(0L, backslash)
            ) {
                val rootSeparatorByte = buff.readByte()
                // The first leading separator sets the root type even if later ones differ.
                if (rootSeparator == null) {
                    rootSeparator = byteToSeparator(rootSeparatorByte)
                }
                rootSeparatorCount++
            } else {
                break
            }
        }

        // A leading [backslash, backslash] is a UNC root.
        val isUnc = rootSeparatorCount >= 2 &&
                rootSeparator == backslash

        // Put all the roots of the path in the output.
        if (isUnc) {
            result.write(rootSeparator!!)
            result.write(rootSeparator)
        } else if (rootSeparatorCount > 0) {
            result.write(rootSeparator!!)
        } else {
            // Either no root separator was detected, or a Windows drive root.
            val indexOfSlash = buff.indexOfElement(slashes)
            if (rootSeparator == null) { // No root separator was detected.
                // A relative path is joined with its first separator, or the platform default if
                // it has none.
                rootSeparator = if (indexOfSlash == -1L) {
                    stringToSeparator(PathRef.DIRECTORY_SEPARATOR)
                } else {
                    byteToSeparator(buff[indexOfSlash])
                }
            }

            // A drive prefix is recognised only when backslash is the separator; "C:/x" keeps "C:"
            // as an ordinary segment.
            if (
                rootSeparator == backslash
                && buff.size >= 2L && buff[1L] == ':'.code.toByte()
            ) { // A Windows drive.
                val c = buff[0L].toInt().toChar()
                if (c in 'a'..'z' || c in 'A'..'Z') {
                    if (indexOfSlash == 2L) {
                        result.write(buff, 3L) // Include the root separator.
                    } else {
                        result.write(buff, 2L) // Exclude the root separator.
                    }
                }
            }
        }

        // Also true for a bare drive prefix like "C:", so a leading ".." after it is dropped.
        val hasRoot = result.size > 0L

        // Get the segments that make up the rest of the path.
        val segments = ArrayList<ByteString>()
        while (!buff.exhausted()) {
            val nextSlash = buff.indexOfElement(slashes)
            val segment = if (nextSlash == -1L) {
                buff.readByteString()
            } else {
                val segment2 = buff.readByteString(nextSlash)
                buff.readByte() // Skip the slash.
                segment2
            }

            // With normalize, ".." removes the previous segment unless that one is also ".."; a
            // relative path keeps its leading "..". "a/../../b" gives "../b".
            if (segment == dotDot) {
                if (hasRoot && segments.isEmpty()) {
                    // Don't move up a directory if we're already at the root.
                    continue
                } else if (normalize &&
                    (hasRoot || (!segments.isEmpty() && segments[segments.lastIndex] != dotDot))
                ) {
                    if (isUnc && segments.size == 1) {
                        // Don't remove the remaining segment of a UNC path.
                        continue
                    } else if (segments.isEmpty()) {
                        continue
                    } else {
                        segments.removeAt(segments.lastIndex)
                        continue
                    }
                }
            } else if (segment == dot || segment == ByteString.EMPTY) {
                // Ignore empty segments.
                continue
            }

            segments.add(segment)
        }

        // Put the segments in the output and use slashes as separators.
        for (i in segments.indices) {
            if (i > 0) {
                result.write(rootSeparator!!)
            }
            result.write(segments[i])
        }

        // An empty path, or one made only of "." segments, becomes "." rather than empty.
        if (result.size == 0L) {
            result.write(dot)
        }

        return PathRef(result.readByteString())
    }

    @JvmStatic
    fun byteToSeparator(slash: Byte): ByteString {
        return when (slash) {
            '/'.code.toByte() -> PathUtil.slash
            '\\'.code.toByte() -> backslash
            else -> throw IllegalArgumentException("not a directory separator: $slash")
        }
    }

    @JvmStatic
    fun stringToSeparator(slash: String): ByteString {
        return when (slash) {
            "/" -> PathUtil.slash
            "\\" -> backslash
            else -> throw IllegalArgumentException("not a directory separator: $slash")
        }
    }
}
