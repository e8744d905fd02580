/*
 * Extends the Reactive Streams Subscriber interface without adding any methods.
 */
package com.free.vpn.proxy.hotspot;

import org.reactivestreams.Subscriber;

public interface ForwardingSubscriber2 extends Subscriber {
}
