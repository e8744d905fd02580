package com.free.vpn.proxy.hotspot;

/**
 * Turns a classifier descriptor into text, rendered according to the given options.
 */
public interface ValueFormatter {

    /**
     * Formats the given descriptor using the provided format options.
     */
    String format(ClassifierDescriptor classifierDescriptor, FormatOptions options);
}
