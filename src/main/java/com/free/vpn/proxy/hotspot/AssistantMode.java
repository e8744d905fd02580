package com.free.vpn.proxy.hotspot;

/**
 * Four assistant mode constants with no fields or behavior attached.
 */
public enum AssistantMode {
    Default,
    GPT,
    Web,
    Email
}
