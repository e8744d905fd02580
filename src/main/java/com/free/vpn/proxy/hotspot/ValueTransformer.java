package com.free.vpn.proxy.hotspot;

/**
 * Interface mapping a value to another object given a SeparatorItem as context.
 */
public interface ValueTransformer {
    Object transform(SeparatorItem separatorItem, Object value);
}
