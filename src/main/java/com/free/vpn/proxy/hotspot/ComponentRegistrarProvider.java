/*
 * Contract for listing the components of a ComponentRegistrar, plus one shared EmptyConsumer
 * constant.
 */
package com.free.vpn.proxy.hotspot;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentRegistrarProvider {
    EmptyConsumer FACTORY = new EmptyConsumer(29);

    List getComponents(ComponentRegistrar componentRegistrar);
}
