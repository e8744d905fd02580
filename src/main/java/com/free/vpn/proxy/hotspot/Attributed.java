/*
 * Joins four descriptor roles and adds an attribute list and an emptiness check.
 */
package com.free.vpn.proxy.hotspot;

import java.util.List;

public interface Attributed extends ClassifierDescriptor, HasVisibility, MemberDeclaration, Substitutable {
    List getAttributes();

    boolean isEmpty();
}
