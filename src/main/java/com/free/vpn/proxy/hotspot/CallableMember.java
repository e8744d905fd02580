/*
 * Extends ArgumentPair with flag queries for declaration modifiers, a visibility getter, and copy
 * methods that return adjusted CallableMember instances, one of them driven by a TypeSubstitutor.
 */
package com.free.vpn.proxy.hotspot;

public interface CallableMember extends ArgumentPair {
    CallableMember copyWithoutModifiers();

    CallableMember copyNormalized();

    CallableMember copyWithSubstitution(TypeSubstitutor substitutor);

    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();

    boolean isExpect();

    SubstitutorBase getVisibility();

    boolean isActual();
}
