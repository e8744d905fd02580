/*
 * Holds handlers grouped by event class, each group a concurrent map from handler to an associated
 * object, together with an executor and a pending-event queue. registerDefaultHandler files
 * ServiceStopper.DEFAULT_HANDLER under SubscribedEvent with CoroutineUtils.INSTANCE as its value.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class EventDispatcher2 implements EventSubscriber, EventPublisher {
    public final HashMap handlersByType = new HashMap<>();
    public final Executor executor;

    public ArrayDeque pendingQueue = new ArrayDeque<>();

    public final void registerDefaultHandler() {
        CoroutineUtils coroutineUtils = CoroutineUtils.INSTANCE;
        ServiceStopper serviceStopper = ServiceStopper.DEFAULT_HANDLER;
        // The outer HashMap is not thread-safe, so the lock keeps two callers from each creating
        // the inner map and losing one entry.
        synchronized (this) {
            if (!handlersByType.containsKey(SubscribedEvent.class)) {
                handlersByType.put(SubscribedEvent.class, new ConcurrentHashMap<>());
            }
            ((ConcurrentHashMap) handlersByType.get(SubscribedEvent.class)).put(serviceStopper, coroutineUtils);
        }
    }

    public EventDispatcher2(Executor executor) {
        this.executor = executor;
    }
}
