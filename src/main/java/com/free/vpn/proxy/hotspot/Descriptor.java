package com.free.vpn.proxy.hotspot;

import java.util.Map;

/**
 * Implementers must supply all four accessors, since none has a default.
 */
public interface Descriptor {

  KotlinType getType();

  Map getAttributes();

  QualifiedName getConfig();

  SourceElement getSource();
}
