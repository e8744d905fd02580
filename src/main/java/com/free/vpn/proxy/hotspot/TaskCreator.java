/*
 * A single-method factory that gives a ClassDescriptor2 for a ClassId.
 */
package com.free.vpn.proxy.hotspot;

public interface TaskCreator {
    ClassDescriptor2 create(ClassId classId);
}
