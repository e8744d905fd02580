/*
 * Runs one of three MetricEventSender static calls on a stored list as an RxJava Action. Index 0
 * completes, 1 stores and any other value discards the events. The sender and list are fixed at
 * construction, so each instance performs exactly one of these calls.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.functions.Action;

import java.util.List;

public final class TaskAction implements Action {
    public final int index;
    public final MetricEventSender handler;
    public final List items;

    public TaskAction(MetricEventSender metricEventSender, List list, int i) {
        this.index = i;
        this.handler = metricEventSender;
        this.items = list;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int i = this.index;
        List list = this.items;
        MetricEventSender metricEventSender = this.handler;
        switch (i) {
            case 0:
                MetricEventSender.completeEvents(metricEventSender, list);
                return;
            case 1:
                MetricEventSender.storeEvents(metricEventSender, list);
                return;
            default:
                MetricEventSender.discardEvents(metricEventSender, list);
                return;
        }
    }
}
