package com.free.vpn.proxy.hotspot

import android.os.Bundle
import androidx.navigation.NavDirections

/** From the servers screen to one country's city list (cityServersFragment, its "country" argument). */
class ServerDetailsDirections(val country: String) : NavDirections {
    override val actionId: Int = R.id.cityServersFragment

    override val arguments: Bundle
        get() = Bundle().apply { putString("country", country) }
}
