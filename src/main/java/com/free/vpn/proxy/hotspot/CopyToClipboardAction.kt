/*
 * Puts the given text on the system clipboard as plain text, using the login fragment's context to
 * reach ClipboardManager.
 */
package com.free.vpn.proxy.hotspot

import android.content.ClipData
import android.content.ClipboardManager
import androidx.core.content.ContextCompat
import com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginFragment

class CopyToClipboardAction(private val fragment: LoginFragment, private val text: String) {

    suspend fun invoke() {

        // requireContext throws if the fragment is not attached, and !! throws if the service
        // lookup returns null.
        val clipboard = ContextCompat.getSystemService(fragment.requireContext(), ClipboardManager::class.java)!!
        clipboard.setPrimaryClip(
            ClipData.newPlainText("test", this@CopyToClipboardAction.text)
        )
    }
}
