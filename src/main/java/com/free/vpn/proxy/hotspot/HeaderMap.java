/*
 * Keeps headers in insertion order in a LinkedHashMap, which starts either empty or built from a
 * Parameters' entries.
 */
package com.free.vpn.proxy.hotspot;

import java.util.LinkedHashMap;

public final class HeaderMap {
  public final LinkedHashMap headers;

  public HeaderMap(Parameters parameters) {
    this.headers = MapFactory.toLinkedMap(parameters.entries);
  }

  public HeaderMap() {
    this.headers = new LinkedHashMap();
  }
}
