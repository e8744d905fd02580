package com.free.vpn.proxy.hotspot

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class FragmentResultCallback(
    private val fragment: Fragment,
    private val handler: ProcessingManagerImpl,
) : ActivityResultCallback<Bundle> {
    override fun onActivityResult(result: Bundle) {
        val bundle = result
        // The work runs in the fragment's lifecycleScope,
        // so it is cancelled when the fragment is destroyed.
        fragment.lifecycleScope.launch { FragmentBundleDelayedCallback(fragment, handler, bundle).invoke() }
    }
}
