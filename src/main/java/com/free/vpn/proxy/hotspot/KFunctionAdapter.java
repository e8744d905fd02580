/*
 * Abstract KFunction base whose flags come from the subclass's getContainerImpl and getDescriptor.
 * Bound state comes from the container, and external and inline come from the descriptor cast to
 * FunctionInfoImpl. isInfix, isOperator and isSuspend always return false.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.reflect.KFunction;

public abstract class KFunctionAdapter extends CallableBase implements KFunction, PropertyProvider {

    @Override
    public final DeclarationContainer getOwnerContainer() {
        return this.getContainerImpl().declarationContainer;
    }

    @Override
    public final CallableMember2 getContainer() {
        return null;
    }

    public abstract CallableOwner getContainerImpl();

    public abstract FunctionInfo getDescriptor();

    @Override
    public final boolean isBoundCallable() {
        return this.getContainerImpl().isBound();
    }

    @Override
    public final boolean isExternal() {
        // Throws ClassCastException if the descriptor is not a FunctionInfoImpl.
        return ((FunctionInfoImpl) this.getDescriptor()).external;
    }

    @Override
    public final boolean isInfix() {
        // The getClass call throws NullPointerException when getDescriptor returns null, before
        // false can be returned.
        this.getDescriptor().getClass();
        return false;
    }

    @Override
    public final boolean isInline() {
        return ((FunctionInfoImpl) this.getDescriptor()).inline;
    }

    @Override
    public final boolean isOperator() {
        this.getDescriptor().getClass();
        return false;
    }

    @Override
    public final boolean isSuspend() {
        this.getDescriptor().getClass();
        return false;
    }
}
