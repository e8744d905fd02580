/*
 * Routes toolbar clicks by action. Actions 0 and 1 call the fragment's showInfoCallback with the
 * view, but only if both the fragment and the callback are non-null. Any other action runs
 * TaskLambda(owner, 14) with the owner's activity.
 */
package com.free.vpn.proxy.hotspot

import android.view.View

class ToolbarClickListener(
    private val owner: ToolbarController,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> owner.fragment?.showInfoCallback?.invoke(view)
            1 -> owner.fragment?.showInfoCallback?.invoke(view)
            else -> ContextUtils.runWith(
                owner.activity,
                TaskLambda(owner, 14),
            )
        }
    }
}
