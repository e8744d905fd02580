package com.free.vpn.proxy.hotspot;

/**
 * The source element Task3.DEFAULT stands for: no source.
 */
public final class NoSourceElement {
}
