package com.free.vpn.proxy.hotspot;

/**
 * Declares no members, so it carries exactly the contract of BaseMarker under its own type name.
 */
public interface ExtraInterface extends BaseMarker {
}
