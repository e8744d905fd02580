package com.free.vpn.proxy.hotspot;

public interface ForwardingSubscriber2 extends Subscriber {
}
