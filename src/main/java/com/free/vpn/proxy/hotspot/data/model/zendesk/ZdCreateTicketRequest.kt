/*
 * Builds the flat parameter map for a ticket-creation request from a ticket type, subject, tag
 * array, description and a nested comment. getRequestParams reads the comment's user id and
 * message and calls buildTagString so that all tags travel as one string value.
 */
package com.free.vpn.proxy.hotspot.data.model.zendesk

import android.text.TextUtils

class ZdCreateTicketRequest(

    val type: TicketType,
    val subject: String,
    val tags: Array<String>,
    val description: String,
    val comment: ZdCommentRequest

) {
    /**
     * Makes an object-shaped string keyed by position, e.g. tags ["vpn","slow"] give
     * {"0":"vpn","1":"slow"}; an empty array gives {}.
     */
    private fun buildTagString(): String {
        val str = StringBuilder()
        str.append("{")
        var i = 0
        for (tag in tags) {
            str.append("\"$i\":\"$tag\"")
            if (i != tags.lastIndex) {
                str.append(",")
            }
            i++
        }
        str.append("}")
        return str.toString()
    }

    fun getRequestParams(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()

        // A user id made only of digits is sent as a phone number, anything else as an e-mail
        params[if (TextUtils.isDigitsOnly(comment.userId)) "phone" else "email"] = comment.userId

        // The enum constant's name is sent lowercased.
        params["type"] = type.name.lowercase()
        params["subject"] = subject
        params["tags"] = buildTagString()
        params["description"] = description
        params["comment"] = comment.message
        return params
    }
}
