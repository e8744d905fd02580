/*
 * Request body that Gson serializes as a single ticket_id field.
 */
package com.free.vpn.proxy.hotspot.data.model.zendesk

import com.google.gson.annotations.SerializedName

data class TicketIdRequestBody(
    @SerializedName("ticket_id")
    val ticketId: Long
)
