/*
 * Gathers every Point2D passed to accept into an in-memory list. Separately, it wraps a
 * SentryEventInput in an EventInputWrapper inside a new io.sentry.o2.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;

public class SentryEventCollector implements ResultCallback2 {
	/**
	 * Entries are kept in arrival order and are never removed here.
	 */
	public final ArrayList events = new ArrayList();
	public final BarcodeReader hub;

	public SentryEventCollector(MultiFormatReader multiFormatReader) {
		this.hub = multiFormatReader;
	}

	public io.sentry.o2 createEventWrapper(SentryEventInput sentryEventInput) {
		return new io.sentry.o2(new EventInputWrapper(sentryEventInput));
	}

	@Override
	public final void accept(Point2D resultPoint) {
		this.events.add(resultPoint);
	}
}
