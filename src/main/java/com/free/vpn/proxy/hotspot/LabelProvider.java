package com.free.vpn.proxy.hotspot;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

/**
 * Adds a label getter to SourceElement.
 */
public interface LabelProvider extends SourceElement {
    String getLabel();
}
