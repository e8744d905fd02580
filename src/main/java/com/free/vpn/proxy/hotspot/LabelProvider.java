package com.free.vpn.proxy.hotspot;

/**
 * Adds a label getter to SourceElement.
 */
public interface LabelProvider extends SourceElement {
    String getLabel();
}
