/*
 * Ticket categories. Gson reads and writes each constant as its lowercase @SerializedName string
 * rather than its Kotlin name.
 */
package com.free.vpn.proxy.hotspot.data.model.zendesk

import com.google.gson.annotations.SerializedName

enum class TicketType {
    @SerializedName("problem")
    Problem,
    @SerializedName("incident")
    Incident,
    @SerializedName("question")
    Question,
    @SerializedName("task")
    Task
}
