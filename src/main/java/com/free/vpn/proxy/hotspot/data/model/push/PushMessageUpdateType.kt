/*
 * Kinds of change a PushMessageUpdateDTO can report for one message.
 */
package com.free.vpn.proxy.hotspot.data.model.push

enum class PushMessageUpdateType {
    NEW, UPDATED, DELETED, CHECK
}
