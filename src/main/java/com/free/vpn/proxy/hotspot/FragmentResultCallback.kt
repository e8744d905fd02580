package com.free.vpn.proxy.hotspot

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class FragmentResultCallback(
    private val fragment: Fragment,
    private val handler: PayStatusHandler,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        val bundle = result as Bundle
        // A null or non-Bundle result throws here. The work runs in the fragment's lifecycleScope,
        // so it is cancelled when the fragment is destroyed.
        fragment.lifecycleScope.launch(block = FragmentBundleDelayedCallback(fragment, handler, bundle))
    }
}
