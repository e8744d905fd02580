/*
 * Builds a coroutine block that suspends until the fragment's lifecycle is at least STARTED, then
 * navigates up once.
 */
package com.free.vpn.proxy.hotspot

import androidx.fragment.app.Fragment
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope

fun Fragment.navigateUpCoroutine(): suspend CoroutineScope.() -> Unit = {
    lifecycle.withStarted {
        findNavController().navigateUp()
    }
}
