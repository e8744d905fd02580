package com.free.vpn.proxy.hotspot.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import com.free.vpn.proxy.hotspot.ChatGptOption

/** The options offered over a held message; with none left the popup is closed and [onClosed] runs. */
@Composable
fun chatOptionsView(options: List<ChatGptOption>, onClosed: () -> Unit) {
    if (options.isEmpty()) {
        SideEffect { onClosed() }
        return
    }
    Column {
        options.forEach { Text(it.name) }
    }
}
