package com.free.vpn.proxy.hotspot

/** Firebase's component container, named apart from this package's own ComponentContainer (the reflection resolver's parts). */
typealias FirebaseContainer = com.google.firebase.components.ComponentContainer
