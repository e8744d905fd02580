package com.free.vpn.proxy.hotspot

/** Pooled string builders and whitespace normalising for HTML text. */
object StringHelper {
    private const val MAX_CACHED_BUILDER_SIZE = 8 * 1024
    private const val MAX_IDLE_BUILDERS = 8
    private val builders = ThreadLocal.withInitial { ArrayDeque<StringBuilder>() }

    @JvmStatic fun borrowBuilder(): StringBuilder = builders.get().removeLastOrNull() ?: StringBuilder(MAX_CACHED_BUILDER_SIZE)

    /** The builder's text; the builder goes back to the pool, emptied. */
    @JvmStatic fun releaseBuilder(sb: StringBuilder): String {
        val string = sb.toString()
        if (sb.length > MAX_CACHED_BUILDER_SIZE) {
            sb.setLength(0)
            sb.trimToSize()
        } else {
            sb.setLength(0)
        }
        val pool = builders.get()
        if (pool.size < MAX_IDLE_BUILDERS) pool.addLast(sb)
        return string
    }

    private fun isActuallyWhitespace(c: Int) = c == ' '.code || c == '\t'.code || c == '\n'.code || c == 12 || c == '\r'.code || c == 160

    /** Appends [string] with each whitespace run as one space; [stripLeading] drops a leading run. */
    @JvmStatic fun appendNormalisedWhitespace(string: String, accum: StringBuilder, stripLeading: Boolean) {
        var lastWasWhite = false
        var reachedNonWhite = false
        var i = 0
        while (i < string.length) {
            val c = string.codePointAt(i)
            if (isActuallyWhitespace(c)) {
                if (!(stripLeading && !reachedNonWhite) && !lastWasWhite) {
                    accum.append(' ')
                    lastWasWhite = true
                }
            } else if (c != 8203 && c != 173) {
                accum.appendCodePoint(c)
                lastWasWhite = false
                reachedNonWhite = true
            }
            i += Character.charCount(c)
        }
    }

    /** Whitespace runs collapsed to one space, ends trimmed. */
    @JvmStatic fun normalize(string: String): String {
        val sb = borrowBuilder()
        appendNormalisedWhitespace(string, sb, true)
        return releaseBuilder(sb).trim()
    }

    @JvmStatic fun join(first: String, second: String): String = first + second
}
