/*
 * Holds a limit, a count, a source and target, start and stop handlers and a listener, passing
 * null and true to the parent.
 */
package com.free.vpn.proxy.hotspot;

public final class ViewStateHolder extends StateHolder {
    public final int count;

    public final int limit;

    public final FiniteField source;
    public final Handler3 startHandler;
    public final Handler3 stopHandler;
    public final FieldDescriptor target;
    public final Listener listener;

    /**
     * Limit comes before count in the parameters. Once all fields are set, the pair goes to
     * PackageInfoWrapper.validate, then a ScopeHolder is built over the same source and target.
     */
    public ViewStateHolder(int limit, int count, FiniteField source, FieldDescriptor target, Handler3 startHandler, Handler3 stopHandler, Listener listener) {
        super(null, true);
        this.count = count;
        this.limit = limit;
        this.source = source;
        this.target = target;
        this.listener = listener;
        this.startHandler = startHandler;
        this.stopHandler = stopHandler;
        PackageInfoWrapper.validate(source, target);
        new ScopeHolder(this.source, this.target);
    }
}
