/*
 * Reports a conflict mode and builds a conflict report from two view items and a header.
 */
package com.free.vpn.proxy.hotspot;

public interface Factory {
  public ConflictReportMode getSpec();

  public ConflictReport createInstance(ConcreteViewItem first, ConcreteViewItem second, HeaderItem header);
}
