/*
 * Sends each session event at default priority through a JSON-encoded transport named
 * FIREBASE_APPQUALITY_SESSION, taken fresh from the provider on every call.
 */
package com.free.vpn.proxy.hotspot

class SessionEventLogger(val transportFactoryProvider: Provider<TransportFactory>) : EventLogger {
    fun logSessionEvent(sessionEvent: SessionEvent) {
        val transport = (transportFactoryProvider.get() as TransportFactoryImpl).getTransport("FIREBASE_APPQUALITY_SESSION", EncodingName("json"), TransportTransformer(this, 23))
        transport.send(PrioritizedEvent(sessionEvent, TaskPriority.DEFAULT), ScheduleCallback(15))
    }
}
