/*
 * Ranks this visibility: equal to itself, incomparable (null) with InternalDispatcher, above
 * PrivateToThisVisibility and PackagePrivateVisibility, below every other visibility; it
 * normalizes to ProtectedVisibility.
 */
package com.free.vpn.proxy.hotspot

object ProtectedAndPackageVisibility : Visibility2("protected_and_package", true) {
    override val displayName: String
        get() = "protected/*protected and package*/"

    override val normalize: Visibility2
        get() = ProtectedVisibility

    override fun compareTo(other: Visibility2): Int? {
		if (this == other) return 0
		if (other == InternalDispatcher) return null
		return if (other == PrivateToThisVisibility || other == PackagePrivateVisibility) 1 else -1
    }
}
