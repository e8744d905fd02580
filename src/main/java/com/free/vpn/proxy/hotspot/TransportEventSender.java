/*
 * Sends one event through a configured transport. send copies the sender's context, name,
 * transformer and encoding into a request builder, throwing NullPointerException with the field's
 * name for any that is null. It then builds an EventRecord stamped with the engine's event and
 * uptime clocks, with the payload converted to bytes by the transformer and tagged with the
 * encoding. Finally it hands a ScheduleTask with the caller's callback to the scheduler's
 * executor.
 */
package com.free.vpn.proxy.hotspot;

import java.util.HashMap;

public final class TransportEventSender {
    public final TransportTarget transportContext;
    public final String transportName;
    public final EncodingName encoding;
    public final ValueMapper2 transformer;
    /**
     * Cast to TransportEngine in send, so the object passed in must be one, and its clocks and
     * scheduler must also be of the types cast there.
     */
    public final EventTransport componentFactory;

    public TransportEventSender(TransportTarget transportContext, String transportName, EncodingName encoding, ValueMapper2 transformer, EventTransport componentFactory) {
        this.transportContext = transportContext;
        this.transportName = transportName;
        this.encoding = encoding;
        this.transformer = transformer;
        this.componentFactory = componentFactory;
    }

    public final void send(TransportEvent event, ScheduleCallback callback) {
        // Each property is checked for null before it is stored, so a missing one fails at once
        // and names itself.
        LazyResolveContext request = new LazyResolveContext(2);
        TransportTarget transportContext = this.transportContext;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        request.transportContext = transportContext;
        request.event = event;
        String transportName = this.transportName;
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        request.transportName = transportName;
        ValueMapper2 transformer = this.transformer;
        if (transformer == null) {
            throw new NullPointerException("Null transformer");
        }
        request.transformer = transformer;
        EncodingName encoding = this.encoding;
        if (encoding == null) {
            throw new NullPointerException("Null encoding");
        }
        request.encoding = encoding;
        EncodingName requestEncoding = (EncodingName) request.encoding;
        String missing = "";
        if (requestEncoding == null) {
            missing = StringUtil.concat("", " encoding");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        TransportTarget requestContext = (TransportTarget) request.transportContext;
        String requestName = (String) request.transportName;
        TransportEvent requestEvent = (TransportEvent) request.event;
        ValueMapper2 requestTransformer = (ValueMapper2) request.transformer;
        EncodingName payloadEncoding = (EncodingName) request.encoding;
        TransportEngine engine = (TransportEngine) this.componentFactory;
        // The destination given to the scheduler comes from withPriority on the stored context,
        // using the event's priority.
        TransportTarget target = requestContext.withPriority(requestEvent.priority);
        EventBuilder builder = new EventBuilder(3);
        builder.metadata = new HashMap<>();
        builder.eventMillis = ((TimeSource) engine.eventClock).getTime();
        builder.uptimeMillis = ((TimeSource) engine.uptimeClock).getTime();
        builder.setTransportName(requestName);
        // The transformer must return a byte array; its result is cast and wrapped with the chosen
        // encoding as the record's payload.
        builder.setEncodedPayload(new EncodedPayload(payloadEncoding, (byte[]) requestTransformer.apply(requestEvent.payload)));
        builder.code = null;
        EventRecord record = builder.build();
        EventScheduler scheduler = (EventScheduler) engine.scheduler;
        ScheduleTask task = new ScheduleTask(0, scheduler, target, callback, record);
        // The task runs on the scheduler's executor, so when delivery happens depends on that
        // executor.
        scheduler.executor.execute(task);
    }
}
