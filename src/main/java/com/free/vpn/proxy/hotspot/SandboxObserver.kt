/*
 * One observer type serves three fragment streams, picked by kind: 0 handles sandbox events, 1
 * supplies adapter items, and any other kind toggles loading views. Each branch casts the value to
 * the type its stream must carry. A value of the wrong type for the kind throws
 * ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import android.view.View
import android.widget.Toast
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxFragment
import kotlin.jvm.internal.Lambda

class SandboxObserver(private val fragment: SandboxFragment, private val kind: Int) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val et = value as SandboxEvent
                // Only a MessageEvent shows a long toast; other events are ignored.
                when (et) {
                    is MessageEvent -> {
                        Toast.makeText(fragment.requireContext(), et.text, Toast.LENGTH_LONG).show()
                    }

                    else -> {}
                }
            }

            1 -> {
                val list = value as List<SandboxItem>
                fragment.adapter.items = list
            }

            else -> {
                // Overlay and progress indicator are always shown or hidden together.
                val booleanValue = value as Boolean
                fragment.vb.loadingOverlay.visibility = if (booleanValue) View.VISIBLE else View.GONE
                fragment.vb.loadingProgress.visibility = if (booleanValue) View.VISIBLE else View.GONE
            }
        }
        return Unit
    }
}
