/*
 * Each invoke builds a new ServiceEntry from the registry, observable and config captured at
 * construction, so no two calls share an entry.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory2 implements Function0 {
  public final ServiceRegistry owner;
  public final Observable2 first;
  public final ServiceConfig second;

  public ServiceFactory2(ServiceRegistry registry, Observable2 observable, ServiceConfig config) {
    this.owner = registry;
    this.first = observable;
    this.second = config;
  }

  @Override
  public final Object invoke() {
    return new ServiceEntry(this.owner, this.first, this.second);
  }
}
