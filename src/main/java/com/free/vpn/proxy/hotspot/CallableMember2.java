/*
 * Describes a reflectively callable member: its Member, return type, parameter list, and a call
 * method that takes an argument array.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface CallableMember2 {

    abstract Member getMember();

    abstract Type getReturnType();

    abstract List getParameters();

    /**
     * Declares the reflection exceptions that an invocation may throw.
     */
    abstract Object call(Object[] param) throws IllegalAccessException, InstantiationException, InvocationTargetException;

}
