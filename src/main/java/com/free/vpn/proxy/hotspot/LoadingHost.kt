package com.free.vpn.proxy.hotspot

/**
 * An activity that shows a loading overlay; NewBaseFragment.isLoading reads and sets it through
 * this.
 */
interface LoadingHost {
    var loading: Boolean
}
