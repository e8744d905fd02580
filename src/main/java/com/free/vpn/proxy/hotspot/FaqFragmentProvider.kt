/*
 * Lazily supplies one of two objects for a FAQ fragment, chosen by kind: 0 builds a FaqAdapter
 * from the view model's locale, a click reference and its changeStatus callback; any other kind
 * returns the system ClipboardManager.
 */
package com.free.vpn.proxy.hotspot

import android.content.ClipboardManager
import androidx.core.content.ContextCompat
import com.free.vpn.proxy.hotspot.ui.faq.FaqAdapter
import com.free.vpn.proxy.hotspot.ui.faq.FaqFragment

internal class FaqFragmentProvider(
    private val fragment: FaqFragment,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> FaqAdapter(
            fragment.vm.getLocale(),
            FaqOptionClickReference(fragment),
            fragment.vm::changeStatus
        )
        else -> fragment.requireContext().let { context ->
            ContextCompat.getSystemService(
                context,
                ClipboardManager::class.java
            )
        }
    }
}
