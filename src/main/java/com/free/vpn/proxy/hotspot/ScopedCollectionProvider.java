/*
 * Scope giving collections looked up by name and location through primary or secondary lookups,
 * plus id, name and tag sets.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Collection;
import java.util.Set;

public interface ScopedCollectionProvider extends ScopeBase {
  EmptyOptions KEY_TYPE = EmptyOptions.INSTANCE;

  Collection getByPrimary(DescriptorName name, rs2 location);

  Collection getBySecondary(DescriptorName name, rs2 location);

  Set getIds();

  Set getNames();

  Set getTags();
}
