/*
 * Abstract KotlinType whose u0 returns the object itself, and whose three abstract setters each
 * return a BuilderBase so calls can be chained.
 */
package com.free.vpn.proxy.hotspot;

public abstract class BuilderBase extends KotlinType {
    @Override
    public final BuilderBase u0() {
        return this;
    }

    public abstract BuilderBase setEnabled(boolean z);

    public abstract BuilderBase setListener(KotlinTypeRefiner kotlinTypeRefiner);

    public abstract BuilderBase setOptions(TypeAttributes typeAttributes);
}
