package com.free.vpn.proxy.hotspot;

/**
 * Declares no members, so it carries exactly the contract of BaseContract under its own type name.
 */
public interface ExtendedInterface extends BaseContract {
}
