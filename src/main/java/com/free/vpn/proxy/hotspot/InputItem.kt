/*
 * Models an input row with a title, an optional description and the callback run with the entered
 * text, exposed through the InputItemModel interface.
 */
package com.free.vpn.proxy.hotspot

internal class InputItem(
    title: MessageText,
    description: MessageText?,
    val onInputCommit: (String) -> Unit
) : InputItemModel {
    /**
     * The constructor takes MessageText but exposes the values typed as LoadingMessage, so
     * MessageText must be a LoadingMessage subtype.
     */
    override val title: LoadingMessage = title
    override val description: LoadingMessage? = description

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputItem) return false
        val that = other
        if (this.title != that.title) return false
        if (this.description != that.description) return false
        // Function values without their own equals compare by identity, so two items built with
        // separately created callbacks are unequal even with the same title and description.
        if (this.onInputCommit != that.onInputCommit) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null description contributes 0.
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + onInputCommit.hashCode()
        return result
    }

    override fun toString(): String {
        return "InputItem(" +
                "title=" + title + ", " +
                "description=" + description + ", " +
                "onInputCommit=" + onInputCommit + ")"
    }
}
