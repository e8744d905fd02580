/*
 * Implements a provider that builds one of three object kinds, chosen by caseId. Each constructor
 * argument is taken from one of five stored Provider3 factories, and get builds a new object on
 * every call.
 */
package com.free.vpn.proxy.hotspot;

import java.util.concurrent.Executor;

public final class SwitchingProvider2 implements Provider2 {
    public final Provider3 factoryA;
    public final Provider3 factoryB;
    public final Provider3 factoryC;
    public final Provider3 factoryD;
    public final int caseId;

    /**
     * All fields are final, so any one instance always builds the same kind of object.
     */
    public SwitchingProvider2(Provider3 factoryA, Provider3 factoryB, Provider3 factoryC, Provider3 factoryD, Provider3 factoryE,
            int caseId) {
        this.caseId = caseId;
        this.factoryA = factoryA;
        this.factoryB = factoryB;
        this.factoryC = factoryC;
        this.factoryD = factoryD;
        this.factoryE = factoryE;
    }
    public final Provider3 factoryE;

    @Override
    public final Object get() {

        // A value of 0 builds a Session and 1 builds a Worker; any other value builds an
        // ActionQueue.
        switch (caseId) {
            case 0:
                return new Session(
                        (Context2) factoryA.get(), (Context2) factoryB.get(),
                        (Settings2) factoryC.get(), (Repository) factoryD.get(), (Dispatcher) factoryE.get());
            case 1:
                return new Worker(
                        (Executor) factoryA.get(), (Client) factoryB.get(),
                        (Scheduler2) factoryC.get(), (Store) factoryD.get(), (Monitor) factoryE.get());
            default:
                // This branch calls only four factories and passes factoryE itself, not a value
                // taken from it.
                return new ActionQueue((Context2) factoryA.get(),
                        (Context2) factoryB.get(), (Engine) factoryC.get(),
                        (Handler2) factoryD.get(), factoryE);
        }
    }
}
